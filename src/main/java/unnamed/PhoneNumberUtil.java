/*
 * Checks and trims phone-number strings: one method tests for the +99 prefix followed only by
 * digits, the other drops an @ suffix.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 电话号码工具类
 *
 */
public class PhoneNumberUtil {
    /**
     * 电话前缀
     */
    private static final String PREFIX = "+99";

    /**
     * 判断电话号合法
     *
     * @param phoneNum 电话号
     * @return 电话号合法结果
     */
    public static boolean isValidPlus99Number(String phoneNum) {
        // Requires at least one character after the prefix, so "+99" fails and "+991" passes; a
        // null argument throws NullPointerException.
        if (phoneNum.length() <= PREFIX.length() || !phoneNum.startsWith(PREFIX)) {
            return false;
        }
        for (int i = PREFIX.length(); i < phoneNum.length(); i++) {
            if (phoneNum.charAt(i) < '0' || phoneNum.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * 删除号码结尾的 "@" 后缀
     *
     * @param phoneNumber phoneNumber
     * @return String
     */
    public static String stripAtSuffix(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        } else if (phoneNumber.indexOf("@") > 0) {
            return phoneNumber.split("@")[0];
        } else {
            return phoneNumber;
        }
    }
}
