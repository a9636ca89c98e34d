/*
 * Formats a duration by treating it as a UTC instant counted from the epoch.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats a media duration in milliseconds as elapsed time, e.g. 75000 with "mm:ss" gives "01:15".
 */
public final class TimeFormatUtil {
    private TimeFormatUtil() {
    }

    public static String formatTime(long millis, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // UTC keeps the device zone from shifting the result. With "mm:ss", minutes wrap every
        // hour, so 3725000 ms formats as "02:05" and gains the prefix "01:".
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String text = formatter.format(new Date(millis));
        return "mm:ss".equals(pattern) && millis >= 3600000L
                ? String.format(Locale.ENGLISH, "%02d:%s", millis / 3600000L, text) : text;
    }
}
