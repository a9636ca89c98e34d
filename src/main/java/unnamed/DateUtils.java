/*
 * Converts between epoch milliseconds and date strings of the form yyyy-MM-dd, optionally followed
 * by HH:mm, using the Chinese locale in both directions.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String TAG = "tl1";

    private static String getDatePattern(boolean withTime) {
        return withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
    }

    /**
     * A new SimpleDateFormat is made on each call, so it uses the default time zone at that
     * moment.
     */
    private static String formatDate(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    public static String formatTimestamp(long timestamp, boolean withTime) {
        return formatDate(timestamp, getDatePattern(withTime));
    }

    /**
     * Any parse failure, including text that doesn't match the pattern, is logged and returns 0L,
     * the epoch instant.
     */
    private static long parseDate(String dateStr, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr).getTime();
        } catch (Throwable throwable) {
            ErrorLogHelper.logWarning(TAG, "[str2Long]: " + throwable.toString());
            return 0L;
        }
    }

    public static long parseTimestamp(String dateStr, boolean withTime) {
        return parseDate(dateStr, getDatePattern(withTime));
    }
}
