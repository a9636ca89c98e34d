/*
 * Display helpers for times: a three-minute gap test and a formatter. The formatter shows only the
 * time for today, adds the localized "yesterday" string for the day before, and uses the full date
 * otherwise.
 */
package unnamed;

import android.content.res.Resources;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {
	/**
	 * True only when the first timestamp is more than 180000 ms after the second. An exact
	 * three-minute gap, a reversed order or a null argument gives false.
	 */
	public static boolean isGapOverThreeMinutes(Timestamp timestamp, Timestamp timestamp2) {
		if (timestamp == null || timestamp2 == null) {
			return false;
		}
		return timestamp.getTime() - timestamp2.getTime() > 180000;
	}

	public static synchronized String formatDate(Date date, String pattern) {
		SimpleDateFormat simpleDateFormat;
		simpleDateFormat = new SimpleDateFormat();
		simpleDateFormat.applyPattern(pattern);
		return simpleDateFormat.format(date);
	}

	public static String formatRelativeTime(Resources resources, Date date, boolean withSeconds) {
		String strFormatDate;
		if (date == null) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		int nowYear = calendar.get(Calendar.YEAR);
		int nowDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		calendar.setTime(date);
		int dateYear = calendar.get(Calendar.YEAR);
		// Yesterday is detected by day of year within one year. So a date on the last day of the
		// previous year, viewed on the first day of a new year, falls to the full-date form.
		if (nowYear == dateYear) {
			int dateDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
			if (nowDayOfYear == dateDayOfYear) {
				strFormatDate = formatDate(date, withSeconds ? "HH:mm:ss" : "HH:mm");
			} else if (nowDayOfYear == dateDayOfYear + 1) {
				StringBuilder sb = new StringBuilder();
				sb.append(resources.getString(HwmconfStringIds.hwmconf_yesterday));
				sb.append(" ");
				sb.append(formatDate(date, withSeconds ? "HH:mm:ss" : "HH:mm"));
				strFormatDate = sb.toString();
			} else {
				strFormatDate = formatDate(date, withSeconds ? "yyyy/MM/dd HH:mm:ss" : "yyyy/MM/dd HH:mm");
			}
		} else {
			strFormatDate = formatDate(date, withSeconds ? "yyyy/MM/dd HH:mm:ss" : "yyyy/MM/dd HH:mm");
		}
		return strFormatDate;
	}
}
