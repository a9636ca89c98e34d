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
    /**
     * Hooks that let the conference UI adjust text, attendee and audience lists, menus, toolbar
     * items and meeting info. Lists are raw and untyped.
     */
    String getDisplayText(String text);

    List filterAttendees(List attendees);

    BreakoutBubbleTipMenuLayout createBreakoutBubbleTipMenuLayout(Context context);

    List filterAudiences(List audiences);

    List getExtraItems();

    List filterMenuItems(List items);

    boolean isBreakoutSupported();

    long getStartTime();

    boolean isInBreakout();

    List filterToolbarItems(List items);

    List filterMoreItems(List items);

    MeetingInfo updateMeetingInfo(MeetingInfo meetingInfo);

    List filterTipItems(List items);
}
