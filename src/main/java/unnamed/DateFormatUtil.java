package unnamed;

import android.content.res.Resources;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {
	public static boolean isGapOverThreeMinutes(Timestamp timestamp, Timestamp timestamp2) {
		if (timestamp == null || timestamp2 == null) {
			return false;
		}
		// The gap is first minus second, strictly above 180000 ms (3 minutes). A negative gap
		// returns false.
		return timestamp.getTime() - timestamp2.getTime() > 180000;
	}

	public static synchronized String formatDate(Date date, String str) {
		SimpleDateFormat simpleDateFormat;
		simpleDateFormat = new SimpleDateFormat();
		simpleDateFormat.applyPattern(str);
		return simpleDateFormat.format(date);
	}

	public static String formatRelativeTime(Resources resources, Date date, boolean z) {
		String strFormatDate;
		if (date == null) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Fields 1 and 6 are YEAR and DAY_OF_YEAR.
		int i = calendar.get(1);
		int i2 = calendar.get(6);
		calendar.setTime(date);
		int i3 = calendar.get(1);
		if (i == i3) {
			int i4 = calendar.get(6);
			if (i2 == i4) {
				strFormatDate = formatDate(date, z ? "HH:mm:ss" : "HH:mm");
			} else if (i2 == i4 + 1) {
				StringBuilder sb = new StringBuilder();
				sb.append(resources.getString(HwmconfStringIds.hwmconf_yesterday));
				sb.append(" ");
				sb.append(formatDate(date, z ? "HH:mm:ss" : "HH:mm"));
				strFormatDate = sb.toString();
			} else {
				strFormatDate = formatDate(date, z ? "yyyy/MM/dd HH:mm:ss" : "yyyy/MM/dd HH:mm");
			}
		} else {
			strFormatDate = formatDate(date, z ? "yyyy/MM/dd HH:mm:ss" : "yyyy/MM/dd HH:mm");
		}
		return strFormatDate;
	}
}
