package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Today's calendar fields and time-zone conversion of date strings.
 */
public final class DateUtil {
    private DateUtil() {
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Today's day of the week, 1 for Sunday to 7 for Saturday.
     */
    public static int getDayOfWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The moment the given number of days before now.
     */
    public static Date getPastDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTime();
    }

    /**
     * Reads the date in one zone and writes the same moment in another, both in the pattern.
     * A date that does not parse is returned as it is.
     */
    public static String convertTimeZone(String date, TimeZone from, TimeZone to, String pattern) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.ROOT);
        in.setTimeZone(from);
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.ROOT);
        out.setTimeZone(to);
        try {
            return out.format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
