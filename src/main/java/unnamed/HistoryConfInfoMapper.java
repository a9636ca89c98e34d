/*
 * Turns a raw list of HistoryConfInfo into a display list. Start times in "yyyy-MM-dd HH:mm" are
 * read as UTC and rewritten in place as epoch-millisecond strings. The list is sorted newest
 * first, and groupByDate then inserts a date label String before each run of entries that share
 * that label. The result mixes String labels with HistoryConfInfo items, and the caller's list and
 * its objects are modified.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.HistoryConfInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class HistoryConfInfoMapper {
    /**
     * Each label comes from the local-time form of the millisecond start time, in Chinese or
     * default style per the selected language. A label is added only when it differs from the one
     * before, so the input must already be sorted for each date to appear once.
     */
    public static List groupByDate(List list) {
        List result = new ArrayList();
        String smartDate = "";
        for (int i = 0; i < list.size(); i++) {
            String startTime = ((HistoryConfInfo) list.get(i)).getStartTime();
            String date = DateTimeUtils.formatDateInZone(new Date(StringHelper.parseLong(startTime)), "yyyy-MM-dd HH:mm", TimeZone.getDefault());
            boolean isZH = LanguageUtil.isSelectedChinese(AppContextUtils.getContext());
            String date2 = isZH ? DateUtil.formatChineseDate(date) : DateUtil.formatDefaultDate(date);
            if (!date2.equals(smartDate)) {
                result.add(date2);
                smartDate = date2;
            }
            result.add(list.get(i));
        }
        return result;
    }

    /**
     * Compares j before i so the sort runs newest first. A value that fails to parse counts
     * as 0.
     */
    private static int compareStartTime(HistoryConfInfo historyConfInfoI, HistoryConfInfo historyConfInfoJ) {
        long time1 = 0;
        long time2 = 0;
        try {
            time2 = Long.parseLong(historyConfInfoI.getStartTime());
        } catch (NumberFormatException e) {
            // get exception when parse long
            ErrorLogHelper.logWarning("HistoryConfInfoMapper", e.toString());
        }
        try {
            time1 = Long.parseLong(historyConfInfoJ.getStartTime());
        } catch (NumberFormatException e) {
            // get exception when parse long
            ErrorLogHelper.logWarning("HistoryConfInfoMapper", e.toString());
        }
        return Long.compare(time1, time2);
    }

    public static List mapHistoryList(List historyConfInfoList) {
        if (historyConfInfoList == null || historyConfInfoList.isEmpty()) {
            ErrorLogHelper.logWarning("HistoryConfInfoMapper", "transform historyConfInfoList isEmpty");
            return new ArrayList();
        }
        // 把startTime格式转成时间戳
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Times are parsed as UTC, so the stored milliseconds are absolute. An entry that fails to
        // parse keeps its original text, and compareStartTime then treats it as time 0.
        TimeZone timeZone = TimeZone.getTimeZone("GMT+00:00");
        format.setTimeZone(timeZone);
        for (HistoryConfInfo historyConfInfo : (List<HistoryConfInfo>) historyConfInfoList) {
            try {
                Date date = format.parse(historyConfInfo.getStartTime());
                if (date == null) {
                    ErrorLogHelper.logWarning("HistoryConfInfoMapper", "parse start time failed: " + historyConfInfo.getStartTime());
                    continue;
                }
                long milliseconds = date.getTime();
                historyConfInfo.setStartTime(String.valueOf(milliseconds));
            } catch (ParseException e) {
                ErrorLogHelper.logWarning("HistoryConfInfoMapper", e.toString());
            }
        }
        // 按照startTime排序
        Collections.sort((List<HistoryConfInfo>) historyConfInfoList, (i, j) -> compareStartTime(i,j));
        // 根据startTime按日期分组
        return groupByDate(historyConfInfoList);

    }
}
