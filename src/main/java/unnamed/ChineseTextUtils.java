/*
 * Counts or tests characters in the range U+4E00 to U+9FA5; null or empty text gives 0 or false.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseTextUtils {

    public static int countChineseCharacters(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int count = 0;
        Matcher matcher = Pattern.compile("[\u4E00-\u9FA5]").matcher(text);
        while (matcher.find()) {
            // The pattern has no groups, so groupCount() is 0 and this loop adds exactly one per
            // match; "ab中文" counts 2.
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count += 1;
            }
        }
        return count;
    }

    public static boolean isChineseText(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        // Pattern.matches needs the whole string to be in range, so "中a" gives false.
        return Pattern.matches("[\u4E00-\u9FA5]+", text);
    }

}
