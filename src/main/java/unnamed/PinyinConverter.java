/*
 * Converts text to pinyin one character at a time. Characters in the CJK range are looked up in
 * PinyinCharMap first and, failing that, through their GBK bytes in three tables; all other
 * characters pass through unchanged. Results are upper-cased with the English locale. Unseparated
 * results are kept in an LRU cache that clearCache empties. Every public method routes through
 * toPinyinWithSeparator, which returns null or empty input unchanged.
 */
package unnamed;

import android.util.LruCache;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class PinyinConverter {
    private static final String TAG = "tn2";

    private static boolean toUpperCase = true;

    /**
     * Keys are input strings. Only conversions without a separator are stored, because the
     * separator changes the result.
     */
    private static LruCache cache = new LruCache(10000);

    public static void clearCache(){
        cache.evictAll();
    }

    /**
     * 内部实现
     *
     * @param chinese  中文汉字
     * @param separate 分隔符
     * @return 拼音
     */
    private static String convertWithSeparator(String chinese, String separate) {
        // Returns the stored result for this input if one exists and no separator is given.
        String value = (null == separate || separate.length() == 0) ? (String) cache.get(chinese) : null;
        if (null != value) {
            return value;
        }

        String res = "";
        StringBuilder sb = new StringBuilder();
        char[] charArray = chinese.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            char ch = charArray[i];
            String singleChar = String.valueOf(ch);
            if (isChinese(ch)) {
                String pinyinPerChar = getPinyinForToken(singleChar);
                sb.append(pinyinPerChar);

            } else {
                sb.append(ch);
            }
            // The separator goes between characters but never after the last one; for example,
            // "ab" with "-" becomes "A-B".
            if (i != charArray.length - 1) {
                sb.append(separate);
            }
        }

        if (toUpperCase) {
            res = sb.toString().toUpperCase(Locale.ENGLISH);
        } else {
            res = sb.toString();
        }
        if (null == separate || separate.length() == 0) {
            // Inputs of 100 characters or more are never cached.
            if (chinese.length() < 100) {
                cache.put(chinese, res);
            }
        }

        return res;
    }

    private PinyinConverter() {

    }

    private static String getPinyinForToken(String token) {
        char a = token.charAt(0);
        String chAscii = "" + a;
        // Only the first character of the token is used, and the direct map wins over the GBK
        // lookup.
        if (PinyinCharMap.map.containsKey((int) a)) {
            chAscii = PinyinStrings2.values[(Integer) PinyinCharMap.map.get((int) a)];
        } else {
            try {
                byte[] resstr = token.getBytes("gbk");

                // A character that doesn't encode to one or two GBK bytes is returned as it is.
                if (resstr == null || resstr.length > 2 || resstr.length <= 0) {
                    ErrorLogHelper.logWarning(TAG, "illegal resource string ");
                    return token;
                }

                if (resstr.length == 1) {
                    chAscii = token;
                } else if (resstr.length == 2) {
                    int area = (int) resstr[0];
                    int pos = (int) resstr[1];

                    // Shifts the signed bytes to table indices, which must fall in 0..125 for area
                    // and 0..190 for pos; out of range returns the character. Area rows 0-41 come
                    // from PinyinTableA, 42-83 from PinyinTableB and 84-125 from PinyinTableC, so
                    // area 50 reads row 8 of PinyinTableB.
                    area += 0x7f;
                    pos += 0xc0;

                    if (area >= 0 && area < 126 && pos >= 0 && pos < 191) {
                        int chNum;
                        if (area < 42) {
                            chNum = PinyinTableA.table[area][pos];
                        } else if (area < 84) {
                            chNum = PinyinTableB.table[area - 42][pos];
                        } else {
                            chNum = PinyinTableC.table[area - 84][pos];
                        }
                        chAscii = PinyinStrings.values[chNum];
                    } else {
                        chAscii = token;
                    }
                }
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, "ERROR:ChineseSpelling.class-getChsAscii(String chs)" + e);
                chAscii = token;
            } catch (UnsupportedEncodingException e) {
                ErrorLogHelper.logWarning(TAG, "ERROR:ChineseSpelling.class-getChsAscii(String chs)" + e);
                chAscii = token;
            }
        }
        return chAscii;
    }

    /**
     * 判断是否为中文
     */
    public static boolean isChinese(char c) {
        // Only U+4E00 through U+9FA5 count; other Han code points pass through unconverted.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /**
     * 转拼音
     *
     * @param chinese 汉字
     * @return 拼音
     */
    public static String charToPinyin(char chinese) {
        return toPinyinWithSeparator(String.valueOf(chinese), "");
    }

    /**
     * 转拼音
     *
     * @param chinese 汉字
     * @return 拼音
     */
    public static String toPinyin(String chinese) {
        return toPinyinWithSeparator(chinese, "");
    }

    /**
     * 转拼音
     *
     * @param chinese   中文汉字
     * @param separator 分隔符
     * @return 拼音
     */
    public static String toPinyinWithSeparator(String chinese, String separator) {
        if (null == chinese || chinese.length() == 0) {
            return chinese;
        }
        return convertWithSeparator(chinese, separator);
    }
}
