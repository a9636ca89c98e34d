package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Today's calendar fields, time-zone conversion of date strings and the date labels of the
 * meeting lists.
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

    private static final String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

    private static String format(Date date, String pattern, Locale locale) {
        return date == null ? "" : new SimpleDateFormat(pattern, locale).format(date);
    }

    private static Date parseMinutes(String dateTime) {
        try {
            return new SimpleDateFormat(MINUTE_PATTERN, Locale.ENGLISH).parse(dateTime);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** "2024-05-01" */
    public static String formatDatePart(Date date) {
        return format(date, "yyyy-MM-dd", Locale.ENGLISH);
    }

    /** "14:05" */
    public static String formatTimePart(Date date) {
        return format(date, "HH:mm", Locale.ENGLISH);
    }

    /** "May 1, 2024 14:05" in the current language */
    public static String formatFullDateTime(Date date) {
        return format(date, "MMM d, yyyy HH:mm", Locale.getDefault());
    }

    /** "5月1日" */
    public static String getDisplayDate(Date date) {
        return format(date, "M月d日", Locale.CHINESE);
    }

    /** "May 1" in the current language */
    public static String getMonthDay(Date date) {
        return format(date, "MMM d", Locale.getDefault());
    }

    /** The weekday name in the current language. */
    public static String getWeekday(Date date) {
        return format(date, "EEEE", Locale.getDefault());
    }

    /** The weekday name of a "yyyy-MM-dd HH:mm" time; "" when it does not parse. */
    public static String getWeekday(String dateTime) {
        return getWeekday(parseMinutes(dateTime));
    }

    /** The weekday name of a week point, 0 for Sunday to 6 for Saturday. */
    public static String formatWeekDay(int weekPoint) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, weekPoint + 1);
        return getWeekday(calendar.getTime());
    }

    /** Day label of a "yyyy-MM-dd HH:mm" time in Chinese: "2024年5月1日". */
    public static String formatChineseDate(String dateTime) {
        return format(parseMinutes(dateTime), "yyyy年M月d日", Locale.CHINESE);
    }

    /** Day label of a "yyyy-MM-dd HH:mm" time in other languages: "May 1, 2024". */
    public static String formatDefaultDate(String dateTime) {
        return format(parseMinutes(dateTime), "MMM d, yyyy", Locale.getDefault());
    }

    /**
     * Length between two "yyyy-MM-dd HH:mm" times as DateTimeUtils.formatDuration writes it; ""
     * when either does not parse or the end is before the start.
     */
    public static String formatTimeLength(String start, String end) {
        Date startDate = parseMinutes(start);
        Date endDate = parseMinutes(end);
        if (startDate == null || endDate == null || endDate.before(startDate)) {
            return "";
        }
        return DateTimeUtils.formatDuration((endDate.getTime() - startDate.getTime()) / 1000);
    }
}
