package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseTextUtils {

    public static int countChineseCharacters(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int count = 0;
        Matcher matcher = Pattern.compile("[\u4E00-\u9FA5]").matcher(str);
        while (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count += 1;
            }
        }
        return count;
    }

    public static boolean isChineseText(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        return Pattern.matches("[\u4E00-\u9FA5]+", str);
    }

}
