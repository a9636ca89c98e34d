/*
 * Compares two dot-separated numeric version strings part by part. compareVersion parses each
 * string into an int array. If either is null, empty or has a non-numeric part, it returns
 * INCOMPARABLE. Otherwise compareVersionParts walks to the longer length, treating missing parts
 * as 0. It returns LESS or GREATER at the first differing part, or EQUAL if none differ.
 */
package unnamed;

import android.text.TextUtils;

public class VersionUtils {
    private static final String TAG = "pa7";

    /**
     * versionStr1 与 versionStr2 比较返回结果
     */
    public enum VersionResult {
        INCOMPARABLE, LESS, EQUAL, GREATER
    }

    /**
     * 版本号比较
     *
     * @param versionStr1 : versionStr1
     * @param versionStr2 : versionStr2
     * @return VersionResult
     */
    public static VersionResult compareVersion(String versionStr1, String versionStr2) {
        ErrorLogHelper.logError(TAG, " compareVersion versionStr1 : " + versionStr1 + " , versionStr2 : " + versionStr2);

        int[] versionParts1 = parseVersion(versionStr1);
        int[] versionParts2 = parseVersion(versionStr2);

        if (versionParts1 == null || versionParts1.length == 0
                || versionParts2 == null || versionParts2.length == 0) {
            return VersionResult.INCOMPARABLE;
        }

        int partsLength1 = versionParts1.length;
        int partsLength2 = versionParts2.length;
        // Padding to the longer length with zeros makes "1.2" and "1.2.0" EQUAL. "1.2" vs "1.10"
        // is LESS because parts compare as numbers, 2 < 10.
        int maxLength = Math.max(partsLength1, partsLength2);

        return compareVersionParts(versionParts1, versionParts2, maxLength);
    }

    private static VersionResult compareVersionParts(int[] versionParts1, int[] versionParts2, int maxLength)  {
        int parts1;
        int parts2;

        try {
            for (int i = 0; i < maxLength; i++) {
                parts2 = getPartOrZero(versionParts2, i);
                parts1 = getPartOrZero(versionParts1, i);

                if (parts1 < parts2) {
                    return VersionResult.LESS;
                }

                if (parts1 > parts2) {
                    return VersionResult.GREATER;
                }
            }
        } catch (NumberFormatException e) {
            ErrorLogHelper.logWarning(TAG, " compareVersion error : " + e);
            return VersionResult.INCOMPARABLE;
        }

        return VersionResult.EQUAL;
    }

    private static int[] parseVersionParts(String[] parts) {
        int[] result = new int[parts.length];

        try {
            for (int i = 0; i < parts.length; i++) {
                // Any part parseInt rejects makes the whole result null, so compareVersion returns
                // INCOMPARABLE. Examples are "2a", the empty part in "1..2", or a value beyond int
                // range.
                result[i] = Integer.parseInt(parts[i]);
            }
        } catch (NumberFormatException e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
            return null;
        }

        return result;
    }

    private static String[] splitVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return null;
        }

        // The dot is escaped because split takes a regex. Trailing empty pieces are dropped, so
        // "1.2." parses like "1.2", and "." gives no pieces and returns null.
        String[] versionParts = version.split("\\.");
        if (versionParts == null || versionParts.length == 0) {
            return null;
        }

        return versionParts;
    }

    private static int getPartOrZero(int[] versionParts, int index) {
        if (index < versionParts.length) {
            return versionParts[index];
        }

        return 0;
    }

    private static int[] parseVersion(String version) {
        String[] parts = splitVersion(version);
        if (parts == null) {
            return null;
        }

        return parseVersionParts(parts);
    }
}
