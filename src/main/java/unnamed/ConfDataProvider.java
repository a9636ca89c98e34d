/*
 * Declares what a data provider must supply: list transforms that take and return raw Lists, an
 * item list, a display name for a text, enabled and active flags, a timestamp, a MeetingInfo
 * update and a BreakoutBubbleTipMenuLayout built for a Context.
 */
package unnamed;

import android.content.Context;

import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.List;

/**
 * ConfDataProvider
 *
 */
public interface ConfDataProvider {
    String getDisplayName(String text);

    List groupItems(List items);

    BreakoutBubbleTipMenuLayout createLayout(Context context);

    List removeDuplicates(List items);

    List getItemList();

    List mapToItems(List items);

    boolean isEnabled();

    long getTimestamp();

    boolean isActive();

    List sortItems(List items);

    List filterVisible(List items);

    MeetingInfo updateMeetingInfo(MeetingInfo meetingInfo);

    List filterByIds(List items);
}
