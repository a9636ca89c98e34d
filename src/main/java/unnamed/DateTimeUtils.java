/*
 * Static date and time helpers around SimpleDateFormat, Calendar and the device locale. Each parse
 * or format call creates a new SimpleDateFormat with the system locale from LanguageUtil and,
 * unless a zone is given, the default time zone. Day arithmetic, meaning daysBetween and the
 * methods built on it, works on calendar fields in the default zone. nextHalfHour and
 * roundToQuarterHour compute rounded start times through addOneDay, which moves the calendar it is
 * given. Several entry points return "", null, 0 or false on empty or unparseable input instead of
 * throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtils {

    private static final String TAG = "xq";

    /**
     * Returns "" when the date is null or the pattern is empty; otherwise formats in the default
     * time zone.
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null || TextUtils.isEmpty(pattern)) {
            return "";
        }
        SimpleDateFormat dateFormat =
            new SimpleDateFormat(pattern, LanguageUtil.getSystemLocale(AppContextUtils.getContext()));
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Works like formatDate but in the given zone, and a null zone also yields "".
     */
    public static String formatDateInZone(Date date, String pattern, TimeZone timeZone) {
        if (date == null || TextUtils.isEmpty(pattern) || timeZone == null) {
            return "";
        }
        SimpleDateFormat dateFormat =
            new SimpleDateFormat(pattern, LanguageUtil.getSystemLocale(AppContextUtils.getContext()));
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    /**
     * Returns null for empty input, and also for text that does not match the pattern, after
     * logging a warning with that pattern.
     */
    public static Date parseDate(String dateTime, String pattern) {
        if (TextUtils.isEmpty(dateTime) || TextUtils.isEmpty(pattern)) {
            return null;
        }

        SimpleDateFormat dateFormat =
            new SimpleDateFormat(pattern, LanguageUtil.getSystemLocale(AppContextUtils.getContext()));
        dateFormat.setTimeZone(TimeZone.getDefault());
        Date date;
        try {
            date = dateFormat.parse(dateTime);
        } catch (ParseException e) {
            ErrorLogHelper.logWarning(TAG, "convertStringToDate err " + e + " pattern: " + pattern);
            date = null;
        }

        return date;
    }

    /**
     * Unlike parseDate there is no empty check, and a parse failure returns the current time in
     * milliseconds rather than an error value.
     */
    public static long parseTimeMillis(String dateTime, String pattern, TimeZone timeZone) {
        SimpleDateFormat dateFormat =
            new SimpleDateFormat(pattern, LanguageUtil.getSystemLocale(AppContextUtils.getContext()));
        dateFormat.setTimeZone(timeZone);
        Date date;
        try {
            date = dateFormat.parse(dateTime);
        } catch (ParseException e) {
            ErrorLogHelper.logWarning(TAG, "convertStringToDate err " + e + " pattern: " + pattern);
            date = new Date();
        }

        return date.getTime();
    }

    /**
     * 计算两个日期中间的天数
     *
     * @return 相差天数
     */
    public static int daysBetween(Date smdate, Date bdate) {
        // Counts calendar days and ignores time of day: the result is bdate's day minus smdate's,
        // negative when bdate is earlier.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(smdate);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(bdate);
        int time1 = cal1.get(Calendar.DAY_OF_YEAR);
        int time2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // Across years, the whole years from the earlier one up to the later are summed with the
        // Gregorian leap rule, then the day-of-year difference is added. For example, day 365 of a
        // non-leap year to day 1 of the next gives 365 + (1 - 365) = 1.
        if (year1 != year2) {
            int days = 0;
            for (int year = Math.min(year1, year2); year < Math.max(year1, year2); year++) {
                if ((year % 4 == 0
                    && year % 100 != 0)
                    || year % 400 == 0) {
                    days += 366;
                } else {
                    days += 365;
                }
            }
            return (year1 < year2 ? days : -days) + (time2 - time1);
        } else {
            return time2 - time1;
        }
    }

    /**
     * 将一种格式的日期字符串转换为另一种格式的日期字符串
     *
     * @return 日期字符串
     */
    public static String reformatDateString(String dateStr, String origPattern, String targetPattern) {
        // Empty input gives null, but an unparseable dateStr gives "", because parseDate returns
        // null and formatDateWithPattern maps that to "".
        if (TextUtils.isEmpty(dateStr) || TextUtils.isEmpty(origPattern) || TextUtils.isEmpty(targetPattern)) {
            return null;
        }

        Date date = parseDate(dateStr, origPattern);
        return formatDateWithPattern(date, targetPattern);
    }

    /**
     * No time zone is set, so the formatter keeps the default zone as formatDate does; only a null
     * date is checked.
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat logFormat =
            new SimpleDateFormat(pattern, LanguageUtil.getSystemLocale(AppContextUtils.getContext()));
        return logFormat.format(date);
    }

    /**
     * Splits the seconds into hours, minutes and seconds, and the hour part appears only when
     * nonzero. For example, 3725 gives 1, 2 and 5, formatted " 1: 2: 5" and padded to "01:02:05",
     * while 125 gives "02:05".
     */
    public static String formatDuration(long durationInSeconds) {
        final int hours = safeParseInt(durationInSeconds / 60 / 60);
        final int minutes = safeParseInt(durationInSeconds % 3600 / 60);
        final int seconds = safeParseInt(durationInSeconds % 60);

        String durationFormat;
        if (hours > 0) {
            durationFormat = "%2d:%2d:%2d";
        } else {
            durationFormat = "%2d:%2d";
        }

        String result;
        if (hours > 0) {
            result = String.format(durationFormat, hours, minutes, seconds);
        } else {
            result = String.format(durationFormat, minutes, seconds);
        }

        // "%2d" pads with spaces, which are turned into zeros here. Values of 100 or more are not
        // cut, so 360000 seconds shows as "100:00:00".
        return result.replace(' ', '0');
    }

    /**
     * Mutates and returns the same Calendar. The lenient default calendar rolls a day past month
     * end into the next month, so day 31 of a 31-day month becomes day 1 of the next.
     */
    private static Calendar addOneDay(Calendar calendar) {
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, currentDay + 1);
        return calendar;
    }

    /**
     * Both sides are parsed with "yyyy-MM-dd HH:mm", and a side that fails to parse prints as "",
     * giving for example "09:00-".
     */
    public static String formatTimeRange(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return "";
        }

        String pattern = "yyyy-MM-dd HH:mm";
        Date startDate = parseDate(start, pattern);
        Date endDate = parseDate(end, pattern);
        String hoursAndMinutes = "HH:mm";
        return formatDate(startDate, hoursAndMinutes) + "-" + formatDate(endDate, hoursAndMinutes);
    }

    /**
     * 获取下一个半点时间
     *
     * @return 日期
     */
    public static Date nextHalfHour() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // tomorrow is the same object as calendar, so calendar now points a day ahead; that is why
        // every date field is set back explicitly below.
        Calendar tomorrow = addOneDay(calendar);

        // Minutes 0 to 29 go to :30 of this hour, and minutes 30 to 59 go to :00 of the next hour.
        // From 23:30 on, the hour wraps to 0 on tomorrow's date, so 10:12 gives 10:30 and 23:45
        // gives 00:00 the next day. Seconds and milliseconds are not reset.
        if (minute >= 30) {
            minute = 0;
            hour += 1;
            if (hour == 24) {
                hour = 0;
                year = tomorrow.get(Calendar.YEAR);
                month = tomorrow.get(Calendar.MONTH) + 1;
                day = tomorrow.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            minute = 30;
        }
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);

        return calendar.getTime();
    }

    /**
     * 获取本地时间
     *
     * @return 本地时间
     */
    public static String formatLocalTime(TimeZone timeZone, String strFormat, long timestamp) {
        // The Calendar round trip keeps the same instant, so the zone matters only in
        // formatDateInZone.
        Date time = new Date(timestamp);
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(time);

        return formatDateInZone(calendar.getTime(), strFormat, timeZone);
    }

    /**
     * 计算两个字符串日期的时间间隔
     *
     * @param start 起始日期
     * @param end 终止日期
     * @return 相差天数
     */
    public static int daysBetweenStrings(String start, String end) {
        // Returns 0 for empty or unparseable input.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return 0;
        }

        String pattern = "yyyy-MM-dd HH:mm";
        Date startDate = parseDate(start, pattern);
        Date endDate = parseDate(end, pattern);
        if (startDate == null || endDate == null) {
            return 0;
        }
        // Returns end's calendar day minus start's, so an end on an earlier day gives a negative
        // count.
        return daysBetween(startDate, endDate);
    }

    /**
     * 获取时间向上取整到下一个15分钟的时间
     *
     * @return 日期
     */
    public static Date roundToQuarterHour(long time) {
        // Non-positive times give null.
        if (time <= 0) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        Calendar tomorrow = addOneDay(calendar);
        // Rounds up to the next quarter hour: minute 0 stays, 1 to 15 become 15, 16 to 30 become
        // 30, 31 to 45 become 45, and 46 to 59 become :00 of the next hour, crossing to tomorrow's
        // date from hour 23. For example, 10:31 gives 10:45 and 23:50 gives 00:00 the next day.
        if (minute <= 0 || minute > 15) {
            if (minute > 15 && minute <= 30) {
                minute = 30;
            } else if (minute > 30 && minute <= 45) {
                minute = 45;
            } else {
                if (minute > 45) {
                    if (hour == 23) {
                        hour = 0;
                        year = tomorrow.get(Calendar.YEAR);
                        month = tomorrow.get(Calendar.MONTH) + 1;
                        day = tomorrow.get(Calendar.DAY_OF_MONTH);
                    } else {
                        hour += 1;
                    }
                }
                minute = 0;
            }
        } else {
            minute = 15;
        }
        // As in nextHalfHour, tomorrow is the same object as calendar, so all fields are written
        // back here.
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return calendar.getTime();
    }

    /**
     * 判断两个是否是同一天
     *
     * @param date1 date1
     * @param date2 date2
     * @return boolean
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Compares calendar days in the default zone through daysBetween, so two times on the same
        // day match.
        return daysBetween(date1, date2) == 0;
    }

    /**
     * 判断两个日期是否是同一年
     *
     * @param date1 date1
     * @param date2 date2
     * @return true/false
     */
    public static boolean isSameYear(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    /**
     * 判断是否是当前时间的未来天
     *
     * @param value yyyy-MM-dd HH:mm
     * @return true/false
     */
    public static boolean isFutureDay(String value) {
        long now;
        int dayOfYear;
        long timeMillis;
        // Empty or unparseable text gives false.
        Date date = parseDate(value, "yyyy-MM-dd HH:mm");
        if (date == null) {
            return false;
        }
        int currentDayOfYear;
        Calendar calendar = Calendar.getInstance();

        now = calendar.getTimeInMillis();
        currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(date);
        timeMillis = calendar.getTimeInMillis();
        dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // True only if the time is after now and its day of year differs from today's; the year
        // itself is not compared.
        return timeMillis > now && currentDayOfYear != dayOfYear;
    }

    private static int safeParseInt(long value) {
        int result;
        try {
            // Converts through the decimal string, so any value outside int range yields 0 instead
            // of a wrapped number.
            result = Integer.parseInt(String.valueOf(value));
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    public static String formatUnixTime(long timeSeconds, String scheme) {
        String format = scheme;
        // A null or empty scheme falls back to "yyyy-MM-dd HH:mm:ss".
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // This formatter uses the default locale and time zone, not LanguageUtil's system locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timeSeconds * 1000)); // 时间戳*1000
    }
}
