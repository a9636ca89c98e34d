/*
 * Static helpers for three jobs. They mask contact data, URLs, account names and ID numbers for
 * display or logs. They parse integers, hex values and marker-delimited values leniently, falling
 * back to a default when the text doesn't fit. They also check formats such as digits, emails,
 * domains, Chinese phone numbers and UTF-8 length. Most methods deal with null or empty input
 * first, usually returning "", false or a default. maskContact chooses among the maskers, and both
 * maskUrl and maskMiddle fall back to maskGeneric.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class StringHelper {
    private static final String TAG = "lq6";

    //单个字符
    public static final Pattern ONE_CHAR_PATTERN = Pattern.compile(".{1}");
    //非数字
    public static final Pattern NON_DIGIT_PATTERN = Pattern.compile("[^0-9]");
    //所有字符
    public static final Pattern ANY_CHAR_PATTERN = Pattern.compile(".");

    private static final String RANDOM_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final SecureRandom RANDOM = new SecureRandom();

    private StringHelper() {
    }

    /**
     * A string of the given length drawn from letters and digits by a secure random source, for
     * ids that must not be guessed.
     */
    public static String generateRandomString(int length) {
        // A length of zero gives an empty string, and a negative length throws from the
        // StringBuilder constructor. Each character is one of the 62 in RANDOM_CHARS, chosen
        // uniformly.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }


    public static String maskUrl(String src) {
        String maskUrl = src;
        try {
            // A null src makes trim throw, and the catch turns that into maskGeneric(null), which
            // is "".
            maskUrl = maskUrl.trim();
            if (TextUtils.isEmpty(maskUrl)) {
                return "";
            }
            //只保留host及之前的部分
            URL url = new URL(maskUrl);
            String host = url.getHost();
            if (TextUtils.isEmpty(host)) {
                // Without a host, the scheme separator serves as the marker, so everything after
                // "://" gets masked.
                host = "://";
            }
            return maskAfterHost(maskUrl, host);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " maskUrl error : " + e);
            // An unparsable URL, such as one without a known scheme, is masked by length through
            // maskGeneric instead.
            return maskGeneric(maskUrl);
        }
    }

    private static String maskAfterHost(String str, String host) {
        int index = str.indexOf(host);
        if (index == -1) {
            //没有host的处理方法
            return str;
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {

            if (i < index + host.length()) {
                //host和前面的不处理
                result.append(str.charAt(i));
                continue;
            }
            result.append("*");
        }
        return result.toString();
    }


    public static boolean isDigits(String s) {
        if (s == null || "".equals(s.trim())) {
            return false;
        }
        // 判断字符串是否是数字
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(s).matches();
    }

    public static boolean isAlphanumeric(String s) {
        if (s == null || "".equals(s.trim())) {
            return false;
        }
        String patternStr = "([a-z]|[A-Z]|[0-9])*";
        Pattern pattern = Pattern.compile(patternStr);
        return pattern.matcher(s).matches();
    }


    public static String getJsonString(JSONObject jsonObj, String key, String defaultValue) {
        if (null == jsonObj) {
            return defaultValue;
        }

        // A missing key gives defaultValue from optString. A blank value, or one that reads as the
        // text "null", also ends in defaultValue through isInvalid.
        String ret = jsonObj.optString(key, defaultValue);

        return isInvalid(ret) ? defaultValue : ret;
    }


    /**
     * 支持，;分割
     *
     * @param value 包含;也包含,
     * @return String[] 按照;进行分割
     */
    public static String[] splitMultiValue(String value) {
        if (isInvalid(value)) {
            return null;
        }

        String temp = value;
        // Commas become semicolons so both act as separators: "a,b;c" gives [a, b, c].
        // String.split drops trailing empty parts.
        if (value.contains(",")) {
            temp = value.replaceAll(",", ";");
        } else {
            ErrorLogHelper.logError(TAG, "value not contains ,");
        }
        String[] split = temp.split(";");
        return split;
    }


    public static int parseInt(String src) {
        return parseIntOrDefault(src, 0);
    }

    public static long parseLong(String src) {
        return parseLongOrDefault(src, 0);
    }

    public static int parseIntOrDefault(String src, int defaultValue) {
        if (TextUtils.isEmpty(src)) {
            return defaultValue;
        }
        try {
            // Integer.parseInt accepts a leading + or - but no spaces or hex, so " 5" and "0x5"
            // give defaultValue.
            return Integer.parseInt(src);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 将字符串转换为int值，支持0x开头的16进制
     *
     * @param str          待转换的字符串
     * @param defaultValue 默认值，如果转换出错，使用该默认值
     * @return 转换后的int值
     */
    public static int parseIntWithHex(String str, int defaultValue) {
        int ret = defaultValue;

        if ((null == str) || "".equals(str)) {
            return ret;
        }
        try {
            // Text before "0x" is ignored, and the sign goes with it: "abc0x1F" gives 31 and
            // "-0x10" gives 16. Only lowercase 0x is recognized. A value beyond Integer.MAX_VALUE,
            // such as 0xFFFFFFFF, fails and leaves defaultValue.
            if (str.contains("0x")) {
                int pos = str.indexOf("0x");
                String subStr = str.substring((pos + 2)); //把0x后面的值取出来
                ret = (Integer.valueOf(subStr, 16)).intValue(); //16进制转换
            } else {
                ret = Integer.parseInt(str); //如果没有0x不用特意转换
            }
        } catch (Exception e) { //如果出错使用默认值
            ErrorLogHelper.logWarning(TAG, "stringToInt failed excp.");
        }

        return ret;
    }


    public static long parseLongOrDefault(String src, long defaultValue) {
        if (TextUtils.isEmpty(src)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(src);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String normalizePhoneNumber(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        //简单处理，不处理特殊字段了
        String digits = src.replaceAll("[^\\d]", "");
        if (src.trim().startsWith("+")) {
            return "+" + digits;
        }
        return digits;
    }


    public static boolean isEmail(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        String patterm =
            "^[A-Za-z0-9_\\-\\.!#\\$%&'\\*\\+\\-\\/=\\?\\^_`{\\|}~]+\\@[A-Za-z0-9_\\-\\"
                + ".]+\\.[A-Za-z]{2,8}$";
        return Pattern.matches(patterm, str);
    }


    public static int extractIntOrDefault(String str, String prefix, String suffix, int defaultValue) {
        // A missing marker makes extractBetween return null, which parseIntWithHex maps to
        // defaultValue; "<v>0x10</v>" with "<v>" and "</v>" gives 16.
        String retStr = extractBetween(str, prefix, suffix);

        return parseIntWithHex(retStr, defaultValue);
    }

    /**
     * 截取xml中start和end之间的值
     *
     * @param xml   deviceCmd 中xml
     * @param start 起始标记
     * @param end   结束标记
     * @return 提取到的值
     */
    public static String extractBetween(String xml, String start, String end) {
        return extractBetweenOrDefault(xml, start, end, null);
    }


    /**
     * xml、start或end为null时返回默认值
     */
    public static String extractBetweenOrDefault(String xml, String start, String end, String defaultValue) {
        if ((null == xml) || (null == start) || (null == end)) {
            return defaultValue;
        }
        String ret = defaultValue;
        // Only the first occurrence of start counts, and end is searched from that position
        // onward: "<n>42</n>" with "<n>" and "</n>" gives "42".
        int startIndex = xml.indexOf(start);
        int endIndex = xml.indexOf(end, startIndex);

        if ((-1 != startIndex) && (-1 != endIndex) && (endIndex > startIndex)) {
            int len = start.length();
            ret = xml.substring(startIndex + len, endIndex);
        }
        return ret;
    }


    /**
     * 对邮箱、手机、账号脱敏
     *
     * @param str 脱敏
     * @return 脱敏后的字符串
     */
    public static String maskContact(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Checks run in the order email, then phone, then anything else; anything else keeps only
        // its first character.
        if (isEmail(str)) {
            return maskEmail(str);
        }
        if (PhoneNumberFormatter.isValidPhoneNumber(str)) {
            return maskMiddle(str);
        }
        return maskAllButFirst(str);
    }

    public static String formatWithSpaces(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Adds a space after each full group of three characters: "1234567" gives "123 456 7", and
        // "123456" gives "123 456 " with a trailing space.
        return str.replaceAll("(.{3})", "$1 ");
    }

    public static String ellipsizeMiddle(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        if (str.length() > 5) {
            // Keeps the first three and last two characters: "abcdefg" gives "abc...fg". Five or
            // fewer characters are returned as they are.
            stringBuilder.replace(3, str.length() - 2, "...");
        }
        return stringBuilder.toString();
    }


    public static String maskEmail(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        Matcher matcher = ANY_CHAR_PATTERN.matcher(str);
        //@特殊处理
        int index = 0;
        while (matcher.find()) {
            if (!"@".equals(str.substring(index, index + 1))) {
                matcher.appendReplacement(stringBuffer, "*");
            }
            index++;
        }
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }


    /**
     * 账号处理
     *
     * @param str 可能包含;以及:
     */
    public static String maskMultiValue(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        //防止账号中包含多个分号，可能类型为账号1:域1;账号2:域2
        if (str.contains(";")) {
            // Each ;-separated entry is masked on its own: "alice:dom1;bob:dom2" gives
            // "al***:dom1;b**:dom2".
            String[] split = str.split(";");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                if (i > 0) {
                    stringBuilder.append(";");
                }
                stringBuilder.append(maskAccount(split[i]));
            }
            return stringBuilder.toString();
        }
        return maskAccount(str);
    }

    /**
     * 处理除了第一个字符以外的所有字符
     *
     * @param str 脱敏
     * @return 脱敏后的字符串
     */
    public static String maskAllButFirst(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        Matcher matcher = ONE_CHAR_PATTERN.matcher(str);
        int index = 0;
        while (matcher.find()) {
            index++;
            // The first match is skipped so that character stays: "hello" gives "h****".
            if (index == 1) {
                continue;
            }
            matcher.appendReplacement(stringBuffer, "*");
        }
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }


    /**
     * 将第4到第7位替换为*
     *
     * @param str 脱敏
     * @return 脱敏后的手机号
     */
    public static String maskMiddle(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        //防止下标出现异常
        if (str.length() >= 7) {
            stringBuilder.replace(3, 7, "****");
        } else {
            return maskGeneric(str);
        }
        return stringBuilder.toString();
    }

    /**
     * 屏蔽中间数字替换*
     *
     * @param idNumber 证件号码
     * @return 屏蔽后的证件号码
     */
    public static String maskPartial(String idNumber) {
        if (TextUtils.isEmpty(idNumber)) {
            return "";
        }
        int len = idNumber.length();
        // One to five characters keep only the first character plus **, which hides the length.
        // Longer input keeps two leading and three trailing characters: "110101199001011234" gives
        // "11**234".
        if (len > 0 && len < 6) {
            return idNumber.substring(0, 1) + "**";
        }
        return idNumber.substring(0, 2) + "**" + idNumber.substring(len - 3);
    }

    /**
     * 账号处理
     *
     * @param str 可能包含:
     */
    private static String maskAccount(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String account = str;
        String domain = "";
        // Only the part before the first colon is masked, and the second part is kept as the
        // domain; anything after a second colon is dropped.
        if (str.contains(":")) {
            String[] split = str.split(":");
            if (split.length > 0) {
                account = split[0];
            }
            if (split.length > 1) {
                domain = ":" + split[1];
            }
        }
        int len = account.length();
        if (len == 0) {
            return "";
        }
        //不一定刚好是3的整数倍，只处理后三个字符
        if (len > 3) {
            return account.substring(0, len - 3) + "***" + domain;
        }
        return account.substring(0, 1) + "**" + domain;
    }

    /**
     * 通用脱敏方案
     *
     * @param message 脱敏
     * @return 脱敏后的message
     */
    public static String maskGeneric(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        int lenNum = message.length();
        StringBuffer strb = new StringBuffer();
        strb.append(message);
        // Masking depends on length. 1 to 2 characters replace the last one ("ab" to "a*"), and 3
        // to 5 replace the second to last ("abcd" to "ab*d"). 6 to 7 replace three characters
        // ending two before the end ("abcdef" to "a***ef"), and 8 to 10 replace four such
        // characters ("abcdefgh" to "ab****gh"). Over 10 replace all but the first three and last
        // two ("abcdefghijk" to "abc******jk").
        if (lenNum > 0 && lenNum < 3) {
            strb.deleteCharAt(lenNum - 1);
            strb.insert(lenNum - 1, '*');
        } else if (lenNum > 2 && lenNum < 6) {
            strb.deleteCharAt(lenNum - 2);
            strb.insert(lenNum - 2, '*');
        } else if (lenNum > 5 && lenNum < 8) {
            strb.delete(lenNum - 5, lenNum - 2);
            strb.insert(lenNum - 5, "***");
        } else if (lenNum > 7 && lenNum < 11) {
            strb.delete(lenNum - 6, lenNum - 2);
            strb.insert(lenNum - 6, "****");
        } else if (lenNum > 10) {
            //保留前三位和后两位
            int lastLength = lenNum - 2;
            StringBuffer tempBuffer = new StringBuffer();
            for (int i = 0; i < lenNum - 5; i++) {
                tempBuffer.append('*');
            }
            strb.delete(3, lastLength);
            strb.insert(3, tempBuffer.toString());
        } else {
            ErrorLogHelper.logError(TAG, "lenNum: " + lenNum);
        }

        return strb.toString();
    }

    public static String removeParentheses(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Only ASCII round parentheses are removed.
        return str.replace("(", "").replace(")", "");
    }

    /**
     * 脱掉中间的部分
     *
     * @param str 要脱敏的字符串
     * @return 脱敏后的字符串
     */
    public static String maskTruncated(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        int prefixLen = 2;

        int totalLen = str.length();
        // Under three characters the input is returned unmasked. Otherwise the first two
        // characters plus *** are kept. For 38 or 39 characters the tail from index 37 follows;
        // from 40 on, the three characters at indexes 37 to 39 follow, then ***.
        if (totalLen < 3) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str.substring(0, prefixLen));
        builder.append("***");

        if (totalLen < 38) {
            return builder.toString();
        }
        if (totalLen < 40) {
            builder.append(str.substring(37));
        } else {
            builder.append(str.substring(37, 40));
            builder.append("***");
        }
        return builder.toString();
    }

    /**
     * 生成长度为<code>size</code>的数字字符串
     */
    public static String generateRepeated(int size) {
        StringBuilder builder = new StringBuilder();
        if (size <= 0) {
            return "";
        }
        for (int i = 0; i < size; i++) {
            builder.append(NumberUtils.getRandomNumber(10));
        }
        return builder.toString();
    }

    public static int sumCodePoints(String password) {
        if (TextUtils.isEmpty(password)) {
            return 0;
        }
        int sum = 0;
        int len = password.length();
        // The loop steps by char, so a character outside the BMP adds its full code point at the
        // high surrogate and then its low surrogate value at the next index: "a😀" sums 97, 0x1F600
        // and 0xDE00.
        for (int i = 0; i < len; ++i) {
            // 如果字符是特殊字符(emoji), codePointAt, 返回相应的unicode码(大于65535)
            int unicode = password.codePointAt(i);
            sum += unicode;
        }
        return sum;
    }

    /**
     * 是否空字符串。
     *
     * @param str str
     * @return boolean
     */
    public static boolean isBlank(String str) {
        return ((null == str) || (0 == str.length()) || "".equals(str.trim()));
    }


    /**
     * 判断是否中国区号前缀
     *
     * @param prefix 前缀
     * @return 前缀为+86返回true，否则返回false
     */
    public static boolean isChinaPrefix(String prefix) {
        if (TextUtils.isEmpty(prefix)) {
            return false;
        }
        return "+86".equals(prefix);
    }


    /**
     * 判断是否中国手机号
     *
     * @param prefix      手机号前缀
     * @param phoneNumber 原始手机号
     * @return boolean 是中国手机号返回true，否则返回false
     */
    public static boolean isChinaPhone(String prefix, String phoneNumber) {
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        // Only the exact prefix "+86" and an 11-character number are checked, not whether the
        // number is all digits.
        return isChinaPrefix(prefix)
            && phoneNumber.length() == 11;
    }


    /**
     * 字符串非法性校验。
     *
     * @param str str
     * @return boolean
     */
    public static boolean isInvalid(String str) {
        // The "null" match is case-sensitive, so "NULL" counts as valid.
        return ((null == str) || (0 == str.length())
            || (0 == str.trim().length())
            || "null".equals(str));
    }


    /**
     * 字符串非法性校验 ,增强非法字段排查。
     *
     * @param str str
     * @return boolean
     */
    public static boolean isInvalidOrNull(String str) {
        return isInvalid(str) || "null".equals(str);
    }


    /**
     * utf-8 编码的length是否不超过len
     *
     * @param str 字符串字段
     * @return utf-8 编码的length不超过len返回true
     */
    public static boolean isUtf8WithinLimit(String str, int len) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Counts encoded bytes, not characters: "中a" is 4 bytes, since the Chinese character takes
        // 3. Null or empty input returns false.
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        return bytes.length <= len;
    }

    /**
     * 字符串校验。
     *
     * @param str str
     * @return boolean
     */
    public static boolean isValid(String str) {
        return !isInvalid(str);
    }


    /**
     * 判断域名是否符合规则
     *
     * @param m 域名
     * @return 返回是否符合规则
     */
    public static boolean isValidDomain(String m) {
        if (TextUtils.isEmpty(m)) {
            return false;
        }
        String pattern = "^([a-z]|[A-Z]|[0-9]|-)+\\.([a-z]|[A-Z]|[0-9])+\\.([a-z]|[A-Z]|[0-9])+(\\.([a-z]|[A-Z]|[0-9])+)*";
        //域名包含整体域名
        if (m.matches(pattern)) {
            return true;
        }
        return IpAddressValidator.isValidIpv4(m) || IpAddressValidator.isValidIpv6(m);
    }

    /**
     * URL-encodes the text as UTF-8; null stays null.
     */
    public static String encodeText(String s) {
        // Form encoding: a space becomes + and other reserved characters become %XX.
        return s == null ? null : java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    public static String decodeText(String s) {
        // Reverses encodeText: + becomes a space, and a malformed % sequence throws
        // IllegalArgumentException.
        return s == null ? null : java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /**
     * Escapes the text for showing in HTML.
     */
    public static String formatText(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    /**
     * SHA-256 of the UTF-8 text as lower-case hex; null stays null.
     */
    public static String hashText(String s) {
        return s == null ? null : FileUtil.sha256Hex(s.getBytes(StandardCharsets.UTF_8));
    }
}
