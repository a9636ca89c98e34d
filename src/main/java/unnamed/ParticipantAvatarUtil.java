/*
 * Builds the short text shown in a participant's avatar from their name, following a style set
 * globally through setAvatarStyle. If no style has been set, or the name is blank, it logs the
 * problem and returns an empty string.
 */
package unnamed;

import android.text.TextUtils;

public class ParticipantAvatarUtil {
    private static final String TAG = "gg5";

    /**
     * This style is shared by all callers and stays null until setAvatarStyle runs; nothing
     * synchronizes access to it.
     */
    private static AvatarTheme avatarStyle = null;

    public static AvatarTheme getAvatarStyle() {
        return avatarStyle;
    }

    /**
     * 描述 获取与会人员头像显示信息
     *
     * @return name
     */
    public static String getParticipantAvatarName(String name) {
        if (avatarStyle == null) {
            ErrorLogHelper.logError(TAG, " ParticipantAvatarUtil.getParticipantAvatarName() error, avatarStyle is null ");
            return "";
        }
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
            String avatarName = "";
            int codePointAt = name.trim().codePointAt(0);
            // Under FIRST_LETTER, the first character of the uppercased PinyinConverter result is
            // kept only if it is an ASCII letter or digit; otherwise "#" is used.
            if (avatarStyle.getNameStyle() == AvatarTheme.NameStyle.FIRST_LETTER) {
                char charAt = PinyinConverter.toPinyin(name.trim()).toUpperCase().charAt(0);
                if (isAlphanumeric(charAt)) {
                    avatarName = String.valueOf(charAt);
                } else {
                    avatarName = "#";
                }
            } else if (codePointAt > 0xFFFF && name.trim().toUpperCase().length() >= 2) {
                avatarName = name.trim().toUpperCase().substring(0, 2);
            } else {
                avatarName = String.valueOf(name.trim().toUpperCase().charAt(0));
            }
            return avatarName;
        } else {
            ErrorLogHelper.logError(TAG, " name is empty or name.trim() is empty ");
            return "";
        }
    }

    /**
     * 描述 是否是字母或者数字
     *
     * @return Boolean
     */
    private static boolean isAlphanumeric(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static void setAvatarStyle(AvatarTheme avatarTheme) {
        avatarStyle = avatarTheme;
    }
}
