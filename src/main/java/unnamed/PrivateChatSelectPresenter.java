/*
 * Decides which private-chat tab state an attached ConfCallback2 shows, based on the waiting room,
 * self role and chat permission read from the conference SDK. attachView sets the target and
 * registers a conference-state callback and a PrivateChatManager observer, and clearTarget undoes
 * all three, so the two must be called in pairs. Waiting-list, join-status, role and waiting-room
 * changes all rerun updateTabLayout, while chat-permission changes reset the chat target for
 * anyone but a host or co-host. As an observer it gets old and new AttendeeIdentityInfo pairs
 * through accept and may show a toast from them.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.jni.IHwmConfState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;

import java.util.List;

public class PrivateChatSelectPresenter extends ReferenceHolder<ConfCallback2> implements TwoArgCallback<AttendeeIdentityInfo, AttendeeIdentityInfo> {
    /**
     * Registered in attachView and removed in clearTarget.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onWaitingListChanged(AttendeeList changedAttendeeList) {
            ErrorLogHelper.logError("PrivateChatSelectPresenter", "onWaitingListChanged.");
            updateTabLayout();
        }

        @Override
        public void onJoinStatusChanged(JoinStatusType joinStatus) {
            ErrorLogHelper.logError("PrivateChatSelectPresenter", "onJoinStatusChanged.");
            updateTabLayout();
        }

        @Override
        public void onChatPermissionChanged(ChatPermission chatPermission) {
            ErrorLogHelper.logError("PrivateChatSelectPresenter", "onChatPermissionChanged.");
            // Hosts and co-hosts keep their target on permission changes. Others first get
            // onConfJoined if self is muted, then have the target reset or checked.
            if (ConfRoleUtil.isSelfHostOrCoHost()) {
                return;
            }
            if (PrivateChatManager.isSelfInMute()) {
                onSelfMuteChecked(PrivateChatSelectPresenter.this);
            }
            onPermissionChecked(PrivateChatSelectPresenter.this);
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            ErrorLogHelper.logError("PrivateChatSelectPresenter", "onSelfRoleChanged.");
            updateTabLayout();
        }

        @Override
        public void onConfIsOpenWaitingRoomChanged(boolean isOpen) {
            ErrorLogHelper.logError("PrivateChatSelectPresenter", "onConfIsOpenWaitingRoomChanged.");
            updateTabLayout();
        }
    };

    /**
     * Static bridges that let the anonymous callback reach the private instance methods.
     */
    static void onSelfMuteChecked(PrivateChatSelectPresenter privateChatSelectPresenter) {
        privateChatSelectPresenter.showWaitingRoomTip();
    }

    static void onPermissionChecked(PrivateChatSelectPresenter privateChatSelectPresenter) {
        privateChatSelectPresenter.resetPrivateChatTarget();
    }

    /**
     * Calls onConfJoined on the target, and only when one is attached.
     */
    private void showWaitingRoomTip() {
        if (this.hasTarget()) {
            ((ConfCallback2) this.getTarget()).onConfJoined();
        }
    }

    /**
     * Called only from accept, which has already checked for a target. Nothing is shown while the
     * attendee is still a valid target under the current permission or has not left. A
     * waiting-room attendee gets the waiting-room text and anyone else the host text, each
     * formatted with the attendee's name and shown centred as a short toast.
     */
    private void showLeftMeetingTip(AttendeeInfo leftAttendeeInfo) {
        PrivateChatManager privateChatManager = PrivateChatManager.INSTANCE;
        if (privateChatManager.isValidityTargetInPermission(leftAttendeeInfo)) {
            return;
        }
        boolean hasLeftMeeting = PrivateChatManager.hasLeftMeeting(leftAttendeeInfo);
        String name = AttendeeNameFormatter.format(leftAttendeeInfo);
        String text = "";
        if (hasLeftMeeting) {
            if (ConfRoleUtil.isWaitingAttendee(leftAttendeeInfo)) {
                text = AppContextUtils.getContext().
                        getString(HwmconfStringIds.hwmconf_chat_waitingroom_no_x, name);
            } else {
                text = AppContextUtils.getContext().
                getString(HwmconfStringIds.hwmconf_private_chat_no_x_host, name);
            }
        }
        // The empty default means no toast unless one of the texts was chosen.
        if (!TextUtils.isEmpty(text)) {
            ((ConfCallback2) this.getTarget()).
                    onConfStatus(text, Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    private boolean hasWaitingAttendees() {
        List<AttendeeInfo> attendeeInfoList = NativeSDK.getConfStateApi().getWaitingList();
        // A null or empty waiting list counts as no waiting attendees.
        return attendeeInfoList != null && attendeeInfoList.size() > 0;
    }

    private boolean isWaitingRoomOpen() {
        IHwmConfState iMeeting = IHwmConfState.getInstance();
        return iMeeting.getConfIsOpenWaitingRoom();
    }

    /**
     * Needs meeting info with a non-MCU server type plus conference waiting-room support; missing
     * meeting info counts as unsupported.
     */
    private boolean isWaitingRoomSupported() {
        int notMcu = NativeSDK.getConfStateApi().getMeetingInfo() != null
                &&
                NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() != ConfServerType.MCU ? 1 : 0;
        boolean confSupportWaitingRoom = NativeSDK.getConfStateApi().getConfSupportWaitingRoom();
        return notMcu != 0 && confSupportWaitingRoom;
    }

    /**
     * When self is muted, the target is fully reset; otherwise a target that is no longer valid
     * under the permission is replaced with the manager's none value.
     */
    private void resetPrivateChatTarget() {
        if (PrivateChatManager.isSelfInMute()) {
            PrivateChatManager.INSTANCE.resetChatTarget();
        } else {
            PrivateChatManager privateChatManager = PrivateChatManager.INSTANCE;
            if (!privateChatManager.isValidityTargetInPermission(privateChatManager.getPrivateChatTarget())) {
                privateChatManager.setPrivateChatTarget(privateChatManager.getNone());
            }
        }

    }

    @Override
    public void accept(AttendeeIdentityInfo oldData, AttendeeIdentityInfo newData) {
        if (!this.hasTarget()) {
            return;
        }
        if (AttendeeTypeUtil.isRegularAttendee(oldData) && !AttendeeTypeUtil.isRegularAttendee(newData)) {
            this.showLeftMeetingTip(oldData);
        }
    }

    @Override
    public void clearTarget() {
        super.clearTarget();
        ErrorLogHelper.logError("PrivateChatSelectPresenter", "detachView.");
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(this.confStateCallback);
        PrivateChatManager.INSTANCE.removeObserver(this);
    }

    /**
     * The target is set before registration, so callbacks that arrive at once already find it.
     */
    public void attachView(ConfCallback2 confCallback) {
        super.setTarget(confCallback);
        ErrorLogHelper.logError("PrivateChatSelectPresenter", "attachView.");
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(this.confStateCallback);
        PrivateChatManager.INSTANCE.addObserver(this);
    }

    /**
     * True when the current private-chat target is a waiting-room attendee.
     */
    public boolean isPrivateChatTargetInvalid() {
        return ConfRoleUtil.isWaitingAttendee(PrivateChatManager.INSTANCE.getPrivateChatTarget());
    }

    /**
     * Without a target it only logs. Otherwise: self in the waiting room gives onRecordingChanged
     * if waiting-room chat is enabled, else onConfJoined; an unsupported waiting room gives
     * onConfEnded; an open room gives onConfEnded unless self is host or co-host with chat
     * enabled; after that, onMuteChanged if anyone waits, else onConfEnded. Example: a host, room
     * open, chat enabled, two waiting gives onMuteChanged.
     */
    public void updateTabLayout() {
        ErrorLogHelper.logError("PrivateChatSelectPresenter", " updateTabLayout.");
        if (!this.hasTarget()) {
            ErrorLogHelper.logFatal("PrivateChatSelectPresenter", " is View not Attach!");
        } else {
            boolean selfInWaitingRoom = ConfRoleUtil.isSelfInWaitingRoom();
            if (selfInWaitingRoom) {
                if (WaitingRoomChatHelper.isWaitingRoomChatEnabled()) {
                    ((ConfCallback2) this.getTarget()).onRecordingChanged();
                } else {
                    this.showWaitingRoomTip();
                }

            } else if (!this.isWaitingRoomSupported()) {
                ErrorLogHelper.logFatal("PrivateChatSelectPresenter", " is not support waiting room!");
                ((ConfCallback2) this.getTarget()).onConfEnded();
            } else {
                boolean canChatInWaitingRoom;
                if (this.isWaitingRoomOpen()) {
                    if (ConfRoleUtil.isSelfHostOrCoHost()) {
                        canChatInWaitingRoom = WaitingRoomChatHelper.isWaitingRoomChatEnabled();
                    } else {
                        canChatInWaitingRoom = false;
                    }

                    if (!canChatInWaitingRoom) {
                        ((ConfCallback2) this.getTarget()).onConfEnded();
                        return;
                    }
                }

                if (this.hasWaitingAttendees()) {
                    ((ConfCallback2) this.getTarget()).onMuteChanged();
                } else {
                    ((ConfCallback2) this.getTarget()).onConfEnded();
                }
            }
        }
    }
}
