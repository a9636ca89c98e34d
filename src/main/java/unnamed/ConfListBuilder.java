package unnamed;

import com.huawei.hwmsdk.model.param.SubCycleConfParam;
import com.huawei.hwmsdk.model.result.ConfListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Turns the SDK's meeting list into the rows of a list page: meetings ordered by start time and,
 * when asked, a TitleItem with the date before the first meeting of each day.
 */
public class ConfListBuilder {
    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String MONTH_PATTERN = "yyyy-MM";

    public List<Object> buildConfList(List<ConfListItem> confList, boolean withDayTitles) {
        List<ConfListItem> sorted = confList == null ? new ArrayList<>() : new ArrayList<>(confList);
        Collections.sort(sorted, Comparator.comparingLong(ConfListItem::getStartTimeStamp));
        List<Object> rows = new ArrayList<>();
        String lastDay = null;
        for (ConfListItem item : sorted) {
            String day = DateTimeUtils.formatUnixTime(item.getStartTimeStamp(), DAY_PATTERN);
            if (withDayTitles && !day.equals(lastDay)) {
                rows.add(newTitle(day));
            }
            lastDay = day;
            rows.add(item);
        }
        return rows;
    }

    /**
     * Same as buildConfList, under the name the board page calls.
     */
    public List<Object> build(List<ConfListItem> confList, boolean withDayTitles) {
        return buildConfList(confList, withDayTitles);
    }

    /**
     * The occurrences of a recurring meeting in start order (each row shows its own date), with a
     * TitleItem before each month.
     */
    public List<Object> buildSubConfList(List<SubCycleConfParam> subConfList) {
        List<SubCycleConfParam> sorted = subConfList == null ? new ArrayList<>() : new ArrayList<>(subConfList);
        Collections.sort(sorted, Comparator.comparingLong(SubCycleConfParam::getStartTimeStamp));
        List<Object> rows = new ArrayList<>();
        String lastMonth = null;
        for (SubCycleConfParam param : sorted) {
            String month = DateTimeUtils.formatUnixTime(param.getStartTimeStamp(), MONTH_PATTERN);
            if (!month.equals(lastMonth)) {
                rows.add(newTitle(month));
            }
            lastMonth = month;
            rows.add(param);
        }
        return rows;
    }

    private static TitleItem newTitle(String text) {
        TitleItem title = new TitleItem();
        title.setTitle(text);
        return title;
    }
}
