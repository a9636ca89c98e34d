/*
 * Declares callbacks for conference updates, namely breakout info, meeting info, waiting-room info
 * and dynamic waiting-room info, plus reset and refresh signals. It also declares chat-message
 * operations that take a LogListener, a raw list getter, a conference-duration lookup by string,
 * and a conf id setter. No implementation is shown, so what each method does is decided by the
 * implementer.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.QueryChatMessageInfo;
import com.huawei.hwmsdk.model.result.SendChatMessageInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import java.util.List;

public interface ConfEventListener3 {
    void onCallStateChanged(AppNotifyListener listener);

    SendChatMessageInfo applyOperation(SendChatMessageInfo chatMsgInfo, LogListener logListener);

    SendChatMessageInfo applyOperationWithCallback(SendChatMessageInfo info, LogListener logListener);

    void handleEvent(QueryChatMessageInfo request, LogListener logListener);

    List getCurrentList();

    long getConfDuration(String str);

    void onBreakoutConfInfo(ConfInfoInBreakoutConf confInfoInBreakoutConf);

    void onMeetingInfo(MeetingInfo meetingInfo);

    void onRefreshNeeded();

    void onReset();

    void onWaitingRoomDynamicInfo(WaitingRoomDynamicInfo waitingRoomDynamicInfo);

    void onWaitingRoomInfo(WaitingRoomInfo waitingRoomInfo);

    void setConfId(String str);
}
