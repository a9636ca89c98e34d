/*
 * Calendar arithmetic and text for recurring conferences. It counts the occurrences of a daily,
 * weekly or monthly cycle, computes an end timestamp six intervals after a start, and builds
 * descriptions, picker options and summaries. Each cycle is given by a CycleType, an interval and
 * a comma-separated "list points" string. parseListPoints is the shared parser that turns that
 * string into a sorted integer list for the counting, end-time and description methods.
 * CycleConfParam timestamps are in seconds and are multiplied by 1000 before use. Text comes from
 * string resources through AppContextUtils, so the application context must already be available.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CycleUtils {

    /**
     * Used only for the fatal log in getCycleUnitText.
     */
    private static final String TAG = "ej1";

    /**
     * Counts occurrences from the later of now and the cycle start up to the end, inclusive. Both
     * bounds are cut to local midnight so the walk works in whole days. Daily example: base at
     * midnight of day 1, end at midnight of day 10, interval 3 gives days 1, 4, 7 and 10, so the
     * count is 4.
     */
    public static int countCycleOccurrences(CycleConfParam param, int maxOccurrences) {
        long nowTime = System.currentTimeMillis();
        // Seconds become milliseconds; taking the max skips occurrences already in the past.
        long base = Math.max(nowTime, param.getStartTimeStamp() * 1000L);
        long endTime = param.getEndTimeStamp() * 1000L;

        Calendar base_calendar = Calendar.getInstance();
        base_calendar.setTimeInMillis(base);
        base_calendar.set(Calendar.HOUR_OF_DAY, 0);
        base_calendar.set(Calendar.MINUTE, 0);
        base_calendar.set(Calendar.SECOND, 0);
        base_calendar.set(Calendar.MILLISECOND, 0);

        Calendar end_calendar = Calendar.getInstance();
        end_calendar.setTimeInMillis(endTime);
        end_calendar.set(Calendar.HOUR_OF_DAY, 0);
        end_calendar.set(Calendar.MINUTE, 0);
        end_calendar.set(Calendar.SECOND, 0);
        end_calendar.set(Calendar.MILLISECOND, 0);

        CycleType cycleType = param.getCycleType();
        // The type is only checked after both calendars are built; with no type the count is 0.
        if (cycleType == null) {
            return 0;
        }

        int lastCount = 0;
        switch (cycleType) {
            case CYCLE_TYPE_DAY:{
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(base_calendar.getTimeInMillis());
                while (calendar.getTimeInMillis() <= end_calendar.getTimeInMillis()) {
                    lastCount++;
                    calendar.add(Calendar.DAY_OF_MONTH, param.getInterval());
                }
            }
            break;
            case CYCLE_TYPE_WEEK:
               lastCount = countWeeklyOccurrences(param,end_calendar.getTimeInMillis(),base_calendar);
                break;
            case CYCLE_TYPE_MONTH:
              lastCount =  countMonthlyOccurrences(param,end_calendar.getTimeInMillis() , base_calendar);
                break;
            default:
                break;
        }
        return lastCount;
    }

    /**
     * Sums, over every weekday in the list points, the dates from that weekday up to endTime,
     * stepping by interval weeks. A point p becomes Calendar day p + 1, so point 0 maps to
     * Calendar.SUNDAY (1). If that weekday lies before the base in the base's week, the first
     * occurrence moves one interval forward. Example: base on a Wednesday, point 1 (Monday),
     * interval 2 gives a first hit on the Monday two weeks later.
     */
    private static int countWeeklyOccurrences(CycleConfParam param, long endTime, Calendar baseCalendar) {
        int weeklyOccurrences = 0;
        List<Integer> listPoints = parseListPoints(param.getListPoints());
        for (Integer weekPoint : listPoints) {
            Calendar calendar = Calendar.getInstance();
            long baseTime = baseCalendar.getTimeInMillis();
            calendar.setTimeInMillis(baseTime);
            calendar.set(Calendar.DAY_OF_WEEK, weekPoint + 1);
            if (calendar.getTimeInMillis() < baseTime) {
                calendar.add(Calendar.WEEK_OF_YEAR, param.getInterval());
            }

            while (calendar.getTimeInMillis() <= endTime) {
                weeklyOccurrences++;
                calendar.add(Calendar.WEEK_OF_YEAR, param.getInterval());
            }
        }

        return weeklyOccurrences;
    }

    /**
     * Sums, over every day-of-month point, the monthly dates from the base up to endTime, stepping
     * by interval months. Calendar is lenient by default, so setting day 31 in a 30-day month
     * rolls over into the next month. A date that lands before the base moves forward one
     * interval.
     */
    private static int countMonthlyOccurrences(CycleConfParam param, long endTime, Calendar baseCalendar) {
        int monthlyOccurrences = 0;
        long baseTime = baseCalendar.getTimeInMillis();
        List<Integer> listPoints = parseListPoints(param.getListPoints());
        // Shared across all list points, so a short month counts only once even when several
        // points fall past its end. For example, points 30 and 31 in February together add one
        // occurrence.
        List outOfInterval = new ArrayList<>();
        for (Integer listPoint : listPoints) {
            int dayOfMonth = listPoint.intValue();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(baseTime);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (calendar.getTimeInMillis() < baseTime) {
                calendar.add(Calendar.MONTH, param.getInterval());
            }

            boolean postClamped = false;
            for (long timeInMillis = calendar.getTimeInMillis(); timeInMillis <= endTime; timeInMillis = calendar.getTimeInMillis()) {
                int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // The day exists in this month, so it counts normally. Otherwise the calendar sits
                // on the month's last day and counts only if this month is not yet recorded.
                if (dayOfMonth <= maxDay) {
                    monthlyOccurrences++;
                } else {
                    // year * 12 + month gives a distinct integer for each calendar month, used as
                    // the key in outOfInterval.
                    int month = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
                    if (!outOfInterval.contains(month)) {
                        monthlyOccurrences++;
                        outOfInterval.add(month);
                    }
                }

                // Calendar.add pins the day to the target month's length, so Jan 31 plus one month
                // becomes Feb 28. postClamped records that the day was cut short.
                calendar.add(Calendar.MONTH, param.getInterval());
                maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // After a clamped month, the next month gets the wanted day back if it fits (Feb
                // 28 to Mar 31) and stays on the month's end if it does not.
                if (postClamped) {
                    if (dayOfMonth > maxDay) {
                        calendar.set(Calendar.DAY_OF_MONTH, maxDay);
                    } else {
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        postClamped = false;
                    }
                }

                if (dayOfMonth > maxDay) {
                    postClamped = true;
                }
            }
        }

        return monthlyOccurrences;
    }

    /**
     * Returns, in seconds clamped to int, the point six intervals after startTime, for example
     * twelve days later for a daily interval of 2. With no parameters it falls back to the current
     * time in milliseconds passed through clampToInt.
     */
    public static int getCycleEndTime(CycleConfParam cycleConfParam, Date startTime) {
        if (cycleConfParam == null) {
            return clampToInt(new Date().getTime());
        }
        long base = startTime.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(base);

        switch (cycleConfParam.getCycleType()) {
            case CYCLE_TYPE_DAY:
                for (int i = 0; i < 6; i++) {
                    calendar.add(Calendar.DAY_OF_MONTH, cycleConfParam.getInterval());
                }
                break;
            case CYCLE_TYPE_WEEK:
                List weekPoints = parseListPoints(cycleConfParam.getListPoints());
                // A weekly cycle with no weekdays returns the start itself.
                if (weekPoints == null || weekPoints.size() < 1) {
                    return clampToInt(calendar.getTimeInMillis() / 1000);
                }
                for (int i1 = 0; i1 < 6; i1++) {
                    calendar.add(Calendar.WEEK_OF_YEAR, cycleConfParam.getInterval());
                }
                break;
            case CYCLE_TYPE_MONTH:
                List monthWeekPoints = parseListPoints(cycleConfParam.getListPoints());
                // The start's day of month is saved before moving, so the result keeps that day.
                // For example, a start on the 31st that lands in a 30-day month ends on the 30th.
                int customDate = calendar.get(Calendar.DAY_OF_MONTH);
                if (monthWeekPoints == null || monthWeekPoints.size() < 1) {
                    return clampToInt(calendar.getTimeInMillis() / 1000);
                }
                for (int i2 = 0; i2 < 6; i2++) {
                    calendar.add(Calendar.MONTH, cycleConfParam.getInterval());
                }
                int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(customDate, maxDate));
                break;
        }

        return clampToInt(calendar.getTimeInMillis() / 1000);
    }

    /**
     * Builds the interval text. Weekly cycles then get a full-width bracketed list of weekday
     * names joined by "、". Monthly cycles get the day list from appendMonthDays. Daily cycles, and
     * cycles with no points, return the interval text alone.
     */
    public static String buildCycleDescription(CycleType cycleType, int cycleInterval, String cycleListPoints) {
        if (cycleType == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        text.append(buildIntervalText(cycleType, cycleInterval));

        List listPoints = CycleUtils.parseListPoints(cycleListPoints);
        if (cycleType == CycleType.CYCLE_TYPE_WEEK) {
            if (listPoints.size() <= 0) {
                return text.toString();
            }
            text.append("（");
            for (int i = 0; i < listPoints.size(); i++) {
                if (i == 0) {
                    // Separators go between the weekdays, not before the first.
                    text.append(DateUtil.formatWeekDay((Integer) listPoints.get(i)));
                } else {
                    text.append(DateUtil.formatWeekDay((Integer) listPoints.get(i)));
                }
                if (i != listPoints.size() - 1) {
                    text.append("、");
                }
            }
            text.append("）");
        } else if (cycleType == CycleType.CYCLE_TYPE_MONTH) {
            if (listPoints.size() <= 0) {
                return text.toString();
            }
            appendMonthDays(text, listPoints);
        }
        return text.toString();
    }

    /**
     * Compares locale strings to test for Simplified Chinese. In Chinese each day is followed by
     * the day resource text and joined by "、" inside full-width brackets. Otherwise points [1, 15]
     * give " ( day 1, 15)".
     */
    private static void appendMonthDays(StringBuilder text, List listPoints) {
        Locale currentLocale = LanguageUtil.getSelectedLocale(AppContextUtils.getApplication());
        boolean isChineseLocale = currentLocale.toString().equals(Locale.SIMPLIFIED_CHINESE.toString());
        if (!isChineseLocale) {
            text.append(" ( day ");
        } else {
            text.append("（");
        }
        for (int i = 0; i < listPoints.size(); i++) {
            if (isChineseLocale) {
                text.append(listPoints.get(i));
                text.append(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_day1));
                if (i != listPoints.size() - 1) {
                    text.append("、");
                }
            } else {
                text.append(listPoints.get(i));
                if (i != listPoints.size() - 1) {
                    text.append(", ");
                }
            }
        }
        if (isChineseLocale) {
            text.append("）");
        } else {
            text.append(")");
        }
    }

    /**
     * An interval of 1 or less uses the plain "every day/week/month" string. Larger values are
     * formatted into the numbered resource; for example, 3 with a weekly type fills the
     * every-num-week string with 3.
     */
    private static String buildIntervalText(CycleType cycleType, int cycleInterval) {
        String intervalText = "";
        if (cycleType == null) {
            return "";
        }

        switch (cycleType) {
            case CYCLE_TYPE_DAY:
                if (cycleInterval <= 1) {
                    intervalText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_every_day);
                } else {
                    intervalText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_every_num_day),
                            cycleInterval);
                }
                break;
            case CYCLE_TYPE_WEEK:
                if (cycleInterval <= 1) {
                    intervalText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_every_week);
                } else {
                    intervalText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_every_num_week),
                            cycleInterval);
                }
                break;
            case CYCLE_TYPE_MONTH:
                if (cycleInterval <= 1) {
                    intervalText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_every_month);
                } else {
                    intervalText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_every_num_month),
                            cycleInterval);
                }
                break;
            default:
                break;
        }
        return intervalText;
    }

    /**
     * Maps each cycle type to its name resource; any other type gives "".
     */
    public static String getCycleTypeName(CycleType cycleType) {
        String name = "";
        switch (cycleType) {
            case CYCLE_TYPE_DAY:
                name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_daily);
                break;
            case CYCLE_TYPE_WEEK:
                name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_weekly);
                break;
            case CYCLE_TYPE_MONTH:
                name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_monthly);
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Picker choices "1" up to a per-type maximum: 15 for daily, 5 for weekly, 3 for monthly. A
     * null type gives an empty list.
     */
    public static List getCycleNumberOptions(CycleType cycleType) {
        List options = new ArrayList();
        if (cycleType == null) {
            return options;
        }

        int maxNum = 0;
        switch (cycleType) {
            case CYCLE_TYPE_DAY:
                maxNum = 15;
                break;
            case CYCLE_TYPE_WEEK:
                maxNum = 5;
                break;
            case CYCLE_TYPE_MONTH:
                maxNum = 3;
                break;
            default:
                break;
        }
        for (int i = 1; i <= maxNum; i++) {
            options.add(String.valueOf(i));
        }
        return options;
    }

    /**
     * Formats the start date with the date-format resource in the system locale, then appends a
     * space and the total-count text filled with totalCount.
     */
    public static String formatCycleSummary(Calendar startTime, int totalCount) {
        if (startTime.getTime() == null) {
            return "";
        }
        String result = "";
        String dateFormat = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_date_format_five);
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, LanguageUtil.getSystemLocale(AppContextUtils.getContext()));
        result += format.format(startTime.getTime());
        result += " " + String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_num_sum),
                totalCount);
        return result;
    }

    /**
     * Sorts the caller's list in place, then joins it with bare commas; [3, 1, 2] becomes "1,2,3",
     * the form parseListPoints reads back.
     */
    public static String joinSortedDays(List selectedDays) {
        Collections.sort(selectedDays);
        StringBuilder pointStr = new StringBuilder();
        for (int i = 0; i < selectedDays.size(); i++) {
            pointStr.append(selectedDays.get(i));
            if (i != selectedDays.size() - 1) {
                pointStr.append(",");
            }
        }
        return pointStr.toString();
    }

    public static boolean isCycleConference(ConfBaseInfo info) {
        if (info != null) {
            ConferenceType type = info.getConferenceType();
            if (type == ConferenceType.CONF_TYPE_CYCLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty input gives a new empty list. Otherwise each comma-separated token goes
     * through StringHelper.parseInt and the result is sorted ascending, so "5,1,3" gives [1, 3,
     * 5].
     */
    public static List parseListPoints(String listPoints) {
        if (TextUtils.isEmpty(listPoints)) {
            return new ArrayList<>();
        }

        String[] points = listPoints.split(",");
        List pointList = new ArrayList();
        for (int i = 0; i < points.length; i++) {
            pointList.add(StringHelper.parseInt(points[i]));
        }
        Collections.sort(pointList);
        return pointList;
    }

    /**
     * Keeps scanning after a match, so it returns the last equal entry. When nothing matches it
     * returns 0, which selects the first option; for example, ["1","2","3"] with "4" gives 0.
     */
    public static int indexOfValue(List options, String value) {
        int index = 0;
        for (int i = 0; i < options.size(); i++) {
            if (((String) options.get(i)).equals(value)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Saturates instead of wrapping: 3000000000L becomes 2147483647, and values below the int
     * range become -2147483648.
     */
    public static int clampToInt(long value) {
        return (int) Math.max(Math.min(2147483647L, value), -2147483648L);
    }

    /**
     * Returns null when the info is missing, it has no sub-conference list, or the index is
     * outside that list.
     */
    public static SubCycleConfParam getSubCycleParam(ConfBaseInfo confBaseInfo, int index) {
        if (confBaseInfo == null || confBaseInfo.getSubConfParam() == null) {
            return null;
        }
        if (index < 0 || index >= confBaseInfo.getSubConfParam().size()) {
            return null;
        }
        return confBaseInfo.getSubConfParam().get(index);
    }

    public static void showCyclePicker(Context context, List options, String cycleRate, int selectIndex, CycleType cycleType,
                                       PickerDialog.OnPickListener listener) {
        // The unit text is singular when the first option or no option (-1) is selected. A
        // selection of -1 opens the dialog on index 0.
        String cycleUnit = getCycleUnitText(cycleType, selectIndex <= 0);
        new MessageDialogBuilder(context, options, selectIndex == -1 ? 0 : selectIndex, listener)
                .withNotice(cycleRate)
                .withTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_every))
                .withMessage(cycleUnit)
                .show();
    }

    /**
     * isSingle picks the "one" or the "other" plural resource. A non-null type outside the three
     * cases logs a fatal error and returns "".
     */
    public static String getCycleUnitText(CycleType cycleType, boolean isSingle) {
        String text = "";

        if (cycleType == null) {
            return "";
        }
        switch (cycleType) {
            case CYCLE_TYPE_DAY:
                int dayResId = isSingle ? HwmconfStringIds.hwmconf_recurring_day2_one : HwmconfStringIds.hwmconf_recurring_day2_other;
                text = AppContextUtils.getContext().getString(dayResId);
                break;
            case CYCLE_TYPE_WEEK:
                int weekResId = isSingle ? HwmconfStringIds.hwmconf_recurring_week_one : HwmconfStringIds.hwmconf_recurring_week_other;
                text = AppContextUtils.getContext().getString(weekResId);
                break;
            case CYCLE_TYPE_MONTH:
                int monthResId = isSingle ? HwmconfStringIds.hwmconf_recurring_month_one : HwmconfStringIds.hwmconf_recurring_month_other;
                text = AppContextUtils.getContext().getString(monthResId);
                break;
            default:
                ErrorLogHelper.logFatal(TAG, "Invalid cycle type");
                break;
        }
        return text;
    }

    /**
     * Entry 0 is the no-reminder text, followed by "1" to "7", so the list has 8 entries and index
     * i (from 1 on) stands for the value i.
     */
    public static List getReminderOptions() {
        List reminds = new ArrayList();
        reminds.add(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_no_notice));
        for (int i = 1; i <= 7; i++) {
            reminds.add(String.valueOf(i));
        }
        return reminds;
    }

}
