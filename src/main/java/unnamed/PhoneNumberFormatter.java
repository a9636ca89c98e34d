/*
 * Checks and formats phone numbers with static helpers and no mutable state. Validation strips an
 * optional "+86" prefix and then requires an 11-digit number matching 1[3-9] followed by nine
 * digits. formatPhoneNumber finds the longest country code from the resource list that prefixes
 * the number and prints code, a 3-digit group and 4-digit groups. formatInput rebuilds typed text
 * as 3-4-4 through insertSpaces, then applyFormattedText writes it back and moves the cursor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberFormatter {
    private static final String TAG = "ji5";

    /**
     * 是否有效电话号码
     *
     * @param phoneNumber 电话号码
     * @return true表示有效电话号码；false表示无效电话号码
     */
    public static boolean isValidPhoneNumber(final String phoneNumber) {
        if (isEmptyPhoneNumber(phoneNumber)) {
            return false;
        }
        // 11位、1开头且第二位为3-9的手机号码
        return isMobileNumber(phoneNumber);
    }

    /**
     * 是否有效China电话号码
     *
     * @param phoneNumber China电话号码
     * @return True表示有效电话号码；false表示无效电话号码
     */
    public static boolean isValidChinaPhoneNumber(final String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        String validPhoneNumber;
        // Only the "+86" prefix is removed: "+8613912345678" becomes "13912345678" and passes,
        // while "+4413912345678" keeps its prefix and fails the 11-character check.
        if (phoneNumber.startsWith("+86")) {
            validPhoneNumber = phoneNumber.substring("+86".length());
        } else {
            validPhoneNumber = phoneNumber;
        }
        return isValidPhoneNumber(validPhoneNumber);
    }

    /**
     * 格式化电话号码
     *
     * @param context 上下文
     * @param code    电话号码
     * @return 格式化后电话号码
     */
    public static String formatPhoneNumber(final Context context, final String code) {
        return PhoneNumberFormatter.formatPhoneNumber(context, code, false);
    }

    /**
     * 格式化电话号码
     *
     * @param isTwoSpace 是否带两个空格
     */
    public static String formatPhoneNumber(final Context context, final String phoneNumber, boolean isTwoSpace) {
        // A number rejected by StringHelper.isInvalid, or a missing context, is returned unchanged
        // with no formatting.
        if (StringHelper.isInvalid(phoneNumber) || context == null) {
            return phoneNumber;
        }

        StringBuilder stringBuilder = new StringBuilder();

        // 获取国家码列表
        String[] countryData = context.getResources().getStringArray(
            ConfResourceIds.hwmconf_country_code_list);

        int maxLength = 0;
        String temCountryCode = "";
        // Each entry is split on '*' and its second field is taken as the code. With codes "1" and
        // "1425", the number "14255550100" keeps "1425", because a shorter match is skipped once a
        // longer one is stored, in either list order.
        for (String countryElement : countryData) {
            String[] item = countryElement.split("\\*");
            if (item.length >= 2) {
                String countryCode = item[1].trim();
                if (phoneNumber.startsWith(countryCode)) {
                    // 错误匹配,比如1和1425，1425和1425641，取最长的匹配
                    if (maxLength >= countryCode.length()) {
                        continue;
                    }
                    maxLength = countryCode.length();
                    temCountryCode = countryCode;
                }
            }
        }

        String isoCode = temCountryCode;
        // replace drops each occurrence of the matched code anywhere in the number, not only the
        // leading one.
        String endPhone = phoneNumber.replace(isoCode, "");
        if (isTwoSpace) {
            endPhone = StringHelper.maskMiddle(endPhone);
        }

        if (!TextUtils.isEmpty(isoCode)) {
            stringBuilder.append(isoCode);
        }

        // With a matched code "+86" and remainder "13912345678", the area group is "139", and the
        // regex adds a space after each full group of four: "1234 5678 ". trim then yields "+86
        // 139 1234 5678". A remainder shorter than 3 characters is appended whole.
        if (!TextUtils.isEmpty(endPhone) && endPhone.length() >= 3) {
            String areaCode = endPhone.substring(0, 3);
            stringBuilder.append(" ").append(areaCode);
            endPhone = endPhone.substring(3)
                .replaceAll("(.{4})", "$1 ");
        }

        // 首尾多余的空格由trim去掉
        stringBuilder.append(" ").append(endPhone);

        return stringBuilder.toString().trim();
    }

    /**
     * 插入空格
     */
    private static StringBuilder insertSpaces(CharSequence s) {
        StringBuilder stringBuilder = new StringBuilder();
        final int stringBuilderLimit1 = 4;
        final int stringBuilderLimit2 = 9;
        final int spaceInsertInterval1 = 3;
        final int spaceInsertInterval2 = 8;
        if (s == null || s.length() == 0) {
            ErrorLogHelper.logWarning(TAG, " CharSequence is null or \"\"");
            return stringBuilder;
        }

        // Spaces in the input are dropped, except those at input index 3 or 8, so existing
        // separators at the 3-4-4 positions survive.
        for (int i = 0; i < s.length(); i++) {
            if (!(i == spaceInsertInterval1 || i == spaceInsertInterval2) && s.charAt(i) == ' ') {
                ErrorLogHelper.logError(TAG, "find space");
                continue;
            }

            stringBuilder.append(s.charAt(i));
            // Once the builder reaches length 4 or 9 with a non-space last character, a space goes
            // before that character. For "13912345678": "1391" becomes "139 1", "139 12345"
            // becomes "139 1234 5", and the end result is "139 1234 5678".
            if ((stringBuilder.length() == stringBuilderLimit1 || stringBuilder.length() == stringBuilderLimit2)
                && stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                // 按3-4-4格式在第4位和第9位前插入空格
                stringBuilder.insert(stringBuilder.length() - 1, ' ');
            }
        }
        return stringBuilder;
    }

    /**
     * 辨别是否为手机号码
     */
    private static boolean isMobileNumber(String phoneNumber) {
        if (phoneNumber.length() != 11) {
            return false;
        }
        Pattern pattern = Pattern.compile("^1[3-9][\\d]{9}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * 判断电话号码是否为空
     *
     * @param phoneNumber phoneNumber
     *                    电话号码
     * @return True表示电话号码为空；false表示电话号码为非空
     */
    private static boolean isEmptyPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ErrorLogHelper.logError(TAG, "empty phone num");
            return true;
        }
        return false;
    }

    /**
     * 对输入框中的号码按3-4-4格式插入空格
     */
    public static void formatInput(EditText editText, CharSequence charSequence, int start, int count) {
        if (editText == null) {
            return;
        }
        // insertSpaces returns an empty builder for null or empty input, so the text then differs
        // from a non-empty input only if that input was non-empty.
        StringBuilder stringBuilder = insertSpaces(charSequence);
        applyFormattedText(editText, charSequence, start, count, stringBuilder);
    }

    private static void applyFormattedText(EditText editText, CharSequence charSequence, int start, int count,
        StringBuilder stringBuilder) {
        // 格式化后的内容与输入不同时才更新输入框
        if (!stringBuilder.toString().equals(charSequence.toString())) {
            // The cursor starts at start. It moves two places when the formatted char there is a
            // space and count is 0, moves one place when that char is not a space and count is not
            // 1, and otherwise stays.
            int index = start;
            // A start outside the formatted text only logs a warning; the field is left unchanged,
            // because charAt(start) would throw.
            if (start < 0 || start >= stringBuilder.length()) {
                ErrorLogHelper.logWarning(TAG, " The StringIndexOutOfBoundsException will occur, length:"
                    + stringBuilder.length() + " ,start:" + start);
                return;
            }
            if (stringBuilder.charAt(start) == ' ') {
                if (count == 0) {
                    // 为空格，向右移两格
                    index += 2;
                }
            } else {
                if (count != 1) {
                    // 非空格，向右移一格
                    index++;
                }
            }
            // The text is set before the selection, because the new index is measured against the
            // formatted string.
            editText.setText(stringBuilder.toString());
            DisplayUtils.setSafeSelection(editText, index);
        }
    }
}
