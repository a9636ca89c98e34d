/*
 * Receives conference-state notifications from the meeting SDK and forwards them to the handler
 * held by SiteConfig. Most events, such as role, permission, share, recording, waiting-room and
 * attendee changes, only ask the handler to refresh. A meeting info change first updates the
 * handler, then gives its listener both a converted SlideMenuHost and ConfModeHelper's updated
 * info. Entering a waiting state re-reads meeting info from NativeSDK for the listener, and audio
 * quality reports pass straight to the listener.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.PermissionChangeReason;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AudioQualityInfo;
import com.huawei.hwmsdk.model.result.ForbiddenList;
import com.huawei.hwmsdk.model.result.MeetingInfo;

public class ConfStateNotifyHandler extends ConfStateNotifyCallback {
    @Override // com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
    public void onSelfRoleChanged(ConfRole confRole) {
        // Each callback looks the handler up again and skips the work when none is registered, so
        // events that arrive while no handler is set are not kept for later.
        if (SiteConfig.getHandler() != null) {
            SiteConfig.getHandler().refresh();
        }
    }

    @Override // com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
    public void onSelfPermissionListChanged(ForbiddenList forbiddenList, PermissionChangeReason permissionChangeReason) {
        if (SiteConfig.getHandler() != null) {
            SiteConfig.getHandler().refresh();
        }
    }

    @Override // com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
    public void onSelfShareStateChanged(boolean z) {
        if (SiteConfig.getHandler() != null) {
            SiteConfig.getHandler().refresh();
        }
    }

    @Override // com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
    public void onSelfHasCloudRecordPermissionChanged(boolean z) {
        if (SiteConfig.getHandler() != null) {
            SiteConfig.getHandler().refresh();
        }
    }

    @Override // com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
    public void onConfIsOpenWaitingRoomChanged(boolean z) {
        if (SiteConfig.getHandler() != null) {
            SiteConfig.getHandler().refresh();
        }
    }

    @Override // com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
        // A null MeetingInfo ends the call before any conversion or notification.
        if (meetingInfo == null) {
            return;
        }
        // The conversion runs before the handler check, so it happens even when no handler is
        // registered.
        SlideMenuHost confInfo = SlideMenuHost.fromMeetingInfo(meetingInfo);
        if (SiteConfig.getHandler() != null) {
            // The handler updates its own meeting info before its listener hears of the change.
            SiteConfig.getHandler().updateMeetingInfo();
        }
        if (SiteConfig.getHandler() != null && SiteConfig.getHandler().getListener() != null) {
            SiteConfig.getHandler().getListener().onConfInfoChanged(confInfo);
            // The listener gets two forms of the same change: the SlideMenuHost built above and
            // what ConfModeHelper returns after updating from the raw MeetingInfo. The helper call
            // runs only when a listener exists.
            SiteConfig.getHandler().getListener().onMeetingInfoChanged(ConfModeHelper.getInstance().updateMeetingInfo(meetingInfo));
        }
    }

    @Override // com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
    public void onAttendeeListChanged(AttendeeList attendeeList) {
        // A null list skips the refresh entirely, whereas the boolean callbacks refresh whenever a
        // handler exists.
        if (attendeeList == null) {
            return;
        }
        if (SiteConfig.getHandler() != null) {
            SiteConfig.getHandler().refresh();
        }
    }

    @Override // com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
    public void onWaitingListChanged(AttendeeList attendeeList) {
        if (attendeeList == null) {
            return;
        }
        if (SiteConfig.getHandler() != null) {
            SiteConfig.getHandler().refresh();
        }
    }

    @Override // com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
    public void onJoinStatusChanged(JoinStatusType joinStatusType) {
        MeetingInfo meetingInfo;
        // Only the two waiting statuses act. The short-circuit queries NativeSDK for meeting info
        // only for them, and a null result ends the call; every other status is ignored.
        if ((joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM || joinStatusType == JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING) && (meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo()) != null) {
            if (SiteConfig.getHandler() != null && SiteConfig.getHandler().getListener() != null) {
                SiteConfig.getHandler().getListener().onMeetingInfoChanged(ConfModeHelper.getInstance().updateMeetingInfo(meetingInfo));
            }
        }
    }

    @Override // com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
    public void onAudioQualityNotify(AudioQualityInfo audioQualityInfo) {
        if (audioQualityInfo == null) {
            return;
        }
        // The audio quality data goes to the listener unchanged.
        if (SiteConfig.getHandler() != null && SiteConfig.getHandler().getListener() != null) {
            SiteConfig.getHandler().getListener().onAudioQualityNotify(audioQualityInfo);
        }
    }

    @Override // com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
    public void onConfAudioSubscribeControlChanged(boolean z) {
        if (SiteConfig.getHandler() != null) {
            SiteConfig.getHandler().refresh();
        }
    }
}
