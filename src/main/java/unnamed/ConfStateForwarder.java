/*
 * Conference-state callback that relays SDK notifications into the app's UI and state layers.
 * Screenshot-policy changes go to the callback held by ConfUiManager, and waiting-type join
 * statuses switch ConfStateManager to WAITING.
 */
package unnamed;

import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.model.result.MeetingInfo;

public class ConfStateForwarder extends ConfStateNotifyCallback {
    @Override
    public void onConfForbiddenScreenShotsEnableChanged(ForbiddenScreenShotsEnableType enableType) {
        ConfUiManager.getForbiddenScreenShotCallback().onConfForbiddenScreenShotsEnableChanged(enableType);
    }

    @Override
    public void onConfWaterMarkEnableChanged(WaterMarkEnableType waterMarkEnableType) {
        ConfUiManager.getWebinarProvider();
    }

    @Override
    public void onJoinStatusChanged(JoinStatusType joinStatusType) {
        // Waiting room, audience waiting and guest waiting before the meeting all map to the
        // single WAITING state; any other join status leaves the state untouched.
        if (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM
            || joinStatusType == JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING
            || joinStatusType == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF) {
            ConfStateManager.updateState(CallState.WAITING);
        }
    }

    @Override
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
        // The host app's meeting event hook gets only a change notice, not the meeting info itself.
        ConfUiManager.getMeetingEventProvider();
    }
}
