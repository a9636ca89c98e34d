/*
 * Decides, from the conference state held by the native SDK and one attendee's record, whether
 * each attendee-related menu item should be shown. Every public method is a static boolean check
 * that queries the local user's role and meeting info again on each call, so no state is kept
 * between calls. Most checks are early-return guards on attendee state, waiting-room role, digital
 * human assistant type or device type, followed by a final role test. In that role test the host
 * may act on anyone and a cohost usually only on ordinary attendees. Private helpers share the
 * repeated queries for video-conference type, video attendee count, video attendee list lookup,
 * fixed mode and camera permission.
 */
package unnamed;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.enums.AiAttendeeType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.ParticipantCameraState;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.List;

/**
 * 成员相关菜单显示权限
 */
public class AttendeeMenuHelper {
    /**
     * Log tag passed to every ErrorLogHelper call in this class.
     */
    private static final String TAG = "s15";

    /**
     * 是否显示为某个主持人下移host权限菜单
     * @param attendeeInfo 主持人下移host权限菜单
     * @return boolean
     */
    public static boolean isRetrieveHostMenuVisible(final AttendeeInfo attendeeInfo) {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isSelfHost = selfRole == ConfRole.ROLE_HOST;
        // Hidden on any other attendee's row. On the local user's own row it is hidden when a host
        // already exists and the local user is not that host, so an ordinary attendee sees it on
        // their own row only while the conference has no host.
        boolean isHidden = !attendeeInfo.getIsSelf()
                || (!isSelfHost && NativeSDK.getConfStateApi().getConfHasHost());

        // With the retrieve-host permission, outside the CLIENT_SAMRTROOMS client type, the
        // has-host test is bypassed and the item shows only on the local user's own row while they
        // hold the host role. For example, an attendee holding this permission in a conference
        // without a host gets false here.
        if (NativeSDK.getConfStateApi().getSelfHasRetrieveHostPermission()
                && SdkPreInit.getInstance().getClientType() != ClientType.CLIENT_SAMRTROOMS) {
            return attendeeInfo.getIsSelf() && isSelfHost;
        }

        return !isHidden;
    }

    /**
     * Only the current host sees this item, only on another attendee's row, and only while that
     * attendee is in the conference.
     */
    public static boolean isTransferHostMenuVisible(final AttendeeInfo attendeeInfo) {
        final ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHost = selfRole == ConfRole.ROLE_HOST;
        final ClientDeviceType clientDeviceType = attendeeInfo.getClientDeviceType();

        // Waiting-room members and endpoints whose device type is other, unknown, PSTN or
        // third-party are excluded before any role test, so even the host never sees the item for
        // them.
        if (attendeeInfo.getRole() == ConfRole.ROLE_WAITING
                || clientDeviceType == ClientDeviceType.CLIENT_DEVICE_OTHER
                || clientDeviceType == ClientDeviceType.CLIENT_DEVICE_UNKNOWN
                || clientDeviceType == ClientDeviceType.CLIENT_DEVICE_PSTN
                || clientDeviceType == ClientDeviceType.CLIENT_DEVICE_TYPE_THIRD) {
            return false;
        }

        // 数字人助手不显示该菜单
        if (attendeeInfo.getAiAttendeeType() == AiAttendeeType.AI_ATTENDEE_TYPE_DIGITAL_HUMAN_ASSISTANT) {
            return false;
        }
        return isHost && !attendeeInfo.getIsSelf()
                && attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF;
    }

    /**
     * 获取相机相关菜单显示权限
     * @param attendeeInfo attendeeInfo
     * @return 相机相关菜单显示权限
     */
    public static boolean isCameraControlVisible(AttendeeInfo attendeeInfo, boolean isFromInvite) {
        // One check serves two items chosen by isFromInvite: true checks the invite-to-open-camera
        // item, and false checks the force-close-camera item. A null attendee hides both.
        if (attendeeInfo == null) {
            return false;
        }

        // 是否为等候室
        if (attendeeInfo.getRole() == ConfRole.ROLE_WAITING) {
            return false;
        }
        if (attendeeInfo.getAiAttendeeType() == AiAttendeeType.AI_ATTENDEE_TYPE_DIGITAL_HUMAN_ASSISTANT) {
            return false;
        }
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // When the meeting forbids opening cameras, only the local user's own row can keep the
        // item. A null meeting info skips this check.
        if ((meetingInfo != null && meetingInfo.getForbiddenOpenCamera())
                && !attendeeInfo.getIsSelf()) {
            return false;
        }
        // 非视频会议不显示
        if (!isVideoConf()) {
            return false;
        }
        // 对端非视频入会时不显示
        if (attendeeInfo.getConfMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            return false;
        }

        // Attendees who are calling, joining or have left fail here even in a video conference
        // with video media.
        if (attendeeInfo.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            return false;
        }

        // For the local user, the item shows as soon as any camera device is present (any state
        // other than DEVICE_NONE), and the permission checks below, which apply only to others,
        // are skipped.
        if (attendeeInfo.getIsSelf() && NativeSDK.getDeviceMgrApi().getCameraState() != DeviceStatus.DEVICE_NONE) {
            return true;
        } else {
            // 对端没有相机或相机状态未知时，隐藏该菜单
            if (attendeeInfo.getCameraState() == ParticipantCameraState.PARTICIPANT_CAMERA_STATE_NO_CAMERA
                    || attendeeInfo.getCameraState() == ParticipantCameraState.PARTICIPANT_CAMERA_STATE_UNKNOW) {
                return false;
            }

            // Each feature needs both its UsgConfigCache switch equal to 1 and the matching
            // conference capability. For example, isFromInvite true with the invite switch at 1
            // but getSupportInviteCamera false gives false.
            boolean inviteOpenCameraSwitch = UsgConfigCache.getInstance(AppContextUtils.getApplication())
                    .getUsgSwitchConfig().getInviteOpenCamera() == 1;
            boolean forceCloseCameraSwitch = UsgConfigCache.getInstance(AppContextUtils.getApplication())
                    .getUsgSwitchConfig().getForceCloseCamera() == 1;
            boolean isSupportInviteCamera = NativeSDK.getConfStateApi().getSupportInviteCamera();
            boolean isEnableForceCloseCamera = NativeSDK.getConfStateApi().getEnableForceCloseCamera();

            boolean isFeatureAuthorized = isFromInvite
                    ? isSupportInviteCamera && inviteOpenCameraSwitch
                    : isEnableForceCloseCamera && forceCloseCameraSwitch;

            // Even when both the switch and the capability allow the feature, the local role still
            // decides through isForceCameraOpenAllowed.
            return isFeatureAuthorized && isForceCameraOpenAllowed(attendeeInfo, isFromInvite);
        }
    }

    /**
     * 对端操控本端
     *
     * @param attendeeInfo attendeeInfo
     * @return boolean
     */
    public static boolean isManageAttendeeVisible(AttendeeInfo attendeeInfo) {
        // Unlike the mute check, this one requires the attendee to be in the conference.
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        final boolean isOperatorCohost = selfRole == ConfRole.ROLE_COHOST;
        final boolean isOperatorHost = selfRole == ConfRole.ROLE_HOST;

        // 不是会中状态, 不显示
        if (attendeeInfo.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF){
            return false;
        }

        // The own row always passes once the attendee is in the conference. The host may manage
        // anyone, while a cohost may manage only attendees who are neither host nor cohost.
        return attendeeInfo.getIsSelf()
                || isOperatorHost
                || (isOperatorCohost && attendeeInfo.getRole() != ConfRole.ROLE_HOST
                && attendeeInfo.getRole() != ConfRole.ROLE_COHOST);
    }

    /**
     * 静音Menu作为主持人 操作对端
     * @param attendeeInfo 静音Menu作为主持人 操作对端
     * @return boolean
     */
    public static boolean isMuteOthersMenuVisible(AttendeeInfo attendeeInfo) {
        final ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        final boolean isOperatorCohost = selfRole == ConfRole.ROLE_COHOST;
        final boolean isOperatorHost = selfRole == ConfRole.ROLE_HOST;

        // Never shown on the local user's own row. It uses the same host and cohost rule as
        // isManageAttendeeVisible but does not check the attendee's state.
        return !attendeeInfo.getIsSelf()
                && (isOperatorHost
                || (isOperatorCohost && attendeeInfo.getRole() != ConfRole.ROLE_HOST
                && attendeeInfo.getRole() != ConfRole.ROLE_COHOST));
    }

    /**
     * 音频相关菜单是否显示
     * @param attendeeInfo attendeeInfo
     * @return boolean
     */
    public static boolean isAudioControlMenuVisible(AttendeeInfo attendeeInfo) {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        final boolean isOperatorCohost = selfRole == ConfRole.ROLE_COHOST;
        final boolean isOperatorHost = selfRole == ConfRole.ROLE_HOST;
        ConfRole attendeeRole = attendeeInfo.getRole();

        // The in-conference and connected-audio checks come first, so they apply to the local
        // user's own row too.
        if (attendeeInfo.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            return false;
        }
        // 音频已断开不显示
        if (attendeeInfo.getAudioState() == AudioState.AUDIO_STATE_DISCONNECTED) {
            return false;
        }
        // The own row returns before the assistant, waiting-room and role checks, so the local
        // user always controls their own audio while in the conference with audio connected,
        // whatever their role.
        if (attendeeInfo.getIsSelf()) {
            return true;
        }
        if (attendeeInfo.getAiAttendeeType() == AiAttendeeType.AI_ATTENDEE_TYPE_DIGITAL_HUMAN_ASSISTANT) {
            return false;
        }
        if (attendeeInfo.getRole() == ConfRole.ROLE_WAITING) {
            return false;
        }
        // 副主持人不能操作主持人
        boolean isAllowed = isOperatorHost || (isOperatorCohost && attendeeRole != ConfRole.ROLE_HOST);

        // 不允许发言的观众不显示
        if (attendeeRole == ConfRole.ROLE_AUDIENCE && !attendeeInfo.getAllowSpeaking()) {
            return false;
        }
        return isAllowed;
    }

    /**
     * 入会邀请参会人员
     * @param attendeeInfo 入会邀请参会人员
     * @return boolean
     */
    public static boolean isInviteAttendeeVisible(AttendeeInfo attendeeInfo) {
        // 自己不显示
        if (attendeeInfo.getIsSelf()) {
            return false;
        }
        // 会中状态不显示含会中，呼叫中，入会中状态
        if (attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF
                || attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING
                || attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_JOINING) {
            return false;
        }
        // 共同操作： 若不是主持人，就判断会议是否支持参会人员入会邀请其他人，支持显示，不支持不显示
        return (isSelfHostOrCohost() || isGuestInviteSupported()) && !isInVideoAttendeeList(attendeeInfo);
    }

    /**
     * 升为或取消 副主持人
     * @param attendeeInfo 升为或取消 副主持人
     * @return boolean
     */
    public static boolean isMakeCohostMenuVisible(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return false;
        }
        boolean isSelfHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
        if (attendeeInfo.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            return false;
        }

        if (attendeeInfo.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_PSTN) {
            return false;
        }

        // 数字人助手不显示该菜单
        if (attendeeInfo.getAiAttendeeType() == AiAttendeeType.AI_ATTENDEE_TYPE_DIGITAL_HUMAN_ASSISTANT) {
            return false;
        }
        // 会议是否支持邀请副主持
        boolean isConfCohost = attendeeInfo.getCanBeSetAsCohost()
                && NativeSDK.getConfStateApi().getConfSupportCohost()
                && (attendeeInfo.getRole() == ConfRole.ROLE_ATTENDEE
                || attendeeInfo.getRole() == ConfRole.ROLE_COHOST);

        // Only the host, not a cohost, sees this item, and never on their own row.
        return isSelfHost && !attendeeInfo.getIsSelf() && isConfCohost;
    }

    /**
     * 广播或取消广播
     * @param attendeeInfo 广播或取消广播
     * @return boolean
     */
    public static boolean isBroadcastMenuVisible(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return false;
        }

        // 语音会议隐藏广播主画面菜单
        if (attendeeInfo.getConfMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            return false;
        }

        if (!isSelfHostOrCohost()) {
            return false;
        }

        // 等候室不显示广播或不广播
        if (attendeeInfo.getRole() == ConfRole.ROLE_WAITING) {
            return false;
        }

        // 非视频会议不显示广播列表和不广播
        if (!isVideoConf()) {
            ErrorLogHelper.logWarning(TAG, "current conf is not video conf in BroadcastOrCancelMenu");
            return false;
        }

        // PSTN不显示广播
        if (attendeeInfo.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_PSTN) {
            return false;
        }

        // The own row is shown whatever its state, while other attendees are shown only while in
        // the conference.
        return attendeeInfo.getIsSelf()
                || attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF;
    }

    /**
     * 举手的麦克风放下
     * @param attendeeInfo 举手的麦克风放下
     * @return boolean
     */
    public static boolean isLowerHandMenuVisible(AttendeeInfo attendeeInfo) {
        boolean isMeetingPause = NativeSDK.getConfStateApi().getConfIsPaused();
        // Audience rows are hidden while the conference is paused, before any other check runs.
        if (attendeeInfo.getRole() == ConfRole.ROLE_AUDIENCE && isMeetingPause) {
            return false;
        }
        boolean isSelfHostOrCohost = isSelfHostOrCohost();
        // 自己：不是主持人或副主持人时显示
        if (attendeeInfo.getIsSelf()) {
            // On the own row the hand-up flag is not consulted; the item follows only the local
            // role.
            return !isSelfHostOrCohost;
        }
        // For others, a host or cohost sees it only on a raised hand from an attendee who is in
        // the conference.
        return attendeeInfo.getIsHandup() && isSelfHostOrCohost
                && attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF;
    }

    /**
     * 彻底移除
     * @param attendeeInfo 彻底移除
     * @return boolean
     */
    public static boolean isCohostOperationVisible(AttendeeInfo attendeeInfo) {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isSelfCohost = selfRole == ConfRole.ROLE_COHOST;
        boolean isSelfHost = selfRole == ConfRole.ROLE_HOST;

        if (attendeeInfo.getIsSelf()) {
            return false;
        }
        // 等候室不显示移出与会者
        if (attendeeInfo.getRole() == ConfRole.ROLE_WAITING) {
            return false;
        }
        // 匿名用户不显示移出与会者
        if (attendeeInfo.getIsAnonymous()) {
            return false;
        }
        if (attendeeInfo.getAiAttendeeType() == AiAttendeeType.AI_ATTENDEE_TYPE_DIGITAL_HUMAN_ASSISTANT) {
            return false;
        }
        // 副主持不能将主持人移出
        boolean isRemoveAccess = isSelfHost || (isSelfCohost && attendeeInfo.getRole() != ConfRole.ROLE_HOST
                && attendeeInfo.getRole() != ConfRole.ROLE_COHOST);

        // Removal also covers attendees still being called, not only those in the conference. For
        // example, a cohost acting on an ordinary attendee in CALLING state gets true.
        boolean isIdleAccess = attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF
                || attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING;
        return isRemoveAccess && isIdleAccess;
    }

    /**
     * 会中转为私聊
     * @param attendeeId 会中转为私聊
     * @return boolean
     */
    public static boolean isPrivateChatMenuVisible(AttendeeInfo attendeeId) {
        if (attendeeId == null) {
            return false;
        }
        // 自己 规则为：不显示
        if (attendeeId.getIsSelf()) {
            return false;
        }

        // 等候室成员不支持等候室聊天时不显示私聊
        if (isPrivateChatRestricted(attendeeId)) {
            return false;
        }

        // 不是等候室成员且对端不支持私聊， 规则为：不显示
        if (!ConfRoleUtil.isWaitingAttendee(attendeeId) && !attendeeId.getHasPrivateChatCapability()) {
            return false;
        }

        // When ConfUiManager's cohost check is not allowed, the role rules below are skipped and
        // the item shows for any attendee that passed the checks above.
        if (!ConfUiManager.getCohostCheck().isAllowed()) {
            return true;
        }
        // isShown stays false for any local role other than host, cohost, attendee or audience,
        // and that case is logged as a warning.
        boolean isShown = false;
        if (ConfRoleUtil.isSelfHostOrCoHost()) {
            // 自己是主持人或副主持
            isShown = true;
        } else if (ConfRoleUtil.isSelfAttendee()) {
            // 自己是与会者：对端不是观众时显示
            isShown = !ConfRoleUtil.isAudienceAttendee(attendeeId);
        } else if (ConfRoleUtil.isSelfAudience()) {
            // 自己是观众：对端是主持人或副主持时显示
            isShown = ConfRoleUtil.isHostOrCoHostAttendee(attendeeId);
        } else {
            ErrorLogHelper.logWarning(TAG, "isPrivateChatMenuVisible in error branch");
        }

        return isShown;
    }

    /**
     * A waiting-room member is restricted unless waiting-room chat is enabled and the member
     * reports that capability. Attendees outside the waiting room are never restricted here.
     */
    private static boolean isPrivateChatRestricted(AttendeeInfo attendee) {
        return ConfRoleUtil.isWaitingAttendee(attendee)
                && !(WaitingRoomChatHelper.isWaitingRoomChatEnabled() && attendee.getHasWaitingRoomChatCapability());
    }

    /**
     * 本地录制
     * @param attendeeInfo 本地录制
     * @return boolean
     */
    public static boolean isLocalRecordMenuVisible(AttendeeInfo attendeeInfo) {
        // RTC会议不支持本地录制
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // The RTC check runs before the null-attendee check, so a null attendee in an RTC
        // conference still produces the error log.
        if (meetingInfo != null) {
            ConfServerType confServerType = NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType();
            if (confServerType == ConfServerType.RTC) {
                ErrorLogHelper.logError(TAG, "rtc conf does not support local record");
                return false;
            }
        }

        // 对端为空，直接返回false
        if (attendeeInfo == null) {
            return false;
        }
        LocalRecordInfo localRecordInfo = NativeSDK.getConfStateApi().getConfLocalRecord();
        // A null local record info counts as no client-side recording support.
        boolean isConfSupport = localRecordInfo != null ? localRecordInfo.getIsSupportClientRecord() : false;

        if (attendeeInfo.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            return false;
        }
        if (!isConfSupport) { // 会议不支持端侧录制 规则为：不显示
            return false;
        }
        if (!isSelfHostOrCohost()) {
            return false;
        }
        if (!attendeeInfo.getHasLocalRecordCapability()) {
            return false;
        }
        if (attendeeInfo.getIsSelf()) {
            return false;
        }
        if (attendeeInfo.getAiAttendeeType() == AiAttendeeType.AI_ATTENDEE_TYPE_DIGITAL_HUMAN_ASSISTANT) {
            return false;
        }
        if (attendeeInfo.getRole() == ConfRole.ROLE_WAITING) {
            return false;
        }
        // After the waiting-room guard, host and cohost rows are also excluded, so the item
        // reaches only other roles, such as ordinary attendees or audience.
        return attendeeInfo.getRole() != ConfRole.ROLE_HOST
                && attendeeInfo.getRole() != ConfRole.ROLE_COHOST;
    }

    /**
     * 是否显示入会邀请参会人员
     * @return 是否显示入会邀请参会人员
     */
    private static boolean isGuestInviteSupported(){
        // 仅普通与会者判断会议是否支持来宾邀请
        if (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_ATTENDEE) {
            return false;
        }
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // A null meeting info counts as not supporting guest invites.
        return meetingInfo != null && meetingInfo.getSupportGuestInviteAttendee();
    }

    /**
     * 入会Menu是否显示为移回等候室
     * @param attendeeInfo 入会Menu是否显示为移回等候室
     * @return boolean
     */
    public static boolean isMoveToWaitingRoomMenuVisible(AttendeeInfo attendeeInfo) {
        // Each refusal up to the leave check is logged at error level with its reason; the
        // assistant check returns without logging.
        if (attendeeInfo == null) {
            ErrorLogHelper.logError(TAG, "isMoveToWaitingRoomMenuVisible attendeeInfo is null!");
            return false;
        }
        // 对方角色是主持人或副主持人时隐藏
        if (attendeeInfo.getRole() == ConfRole.ROLE_HOST || attendeeInfo.getRole() == ConfRole.ROLE_COHOST) {
            ErrorLogHelper.logError(TAG, "isMoveToWaitingRoomMenuVisible getRole is ROLE_HOST or ROLE_COHOST.");
            return false;
        }
        // 自己不是主持人和副主持人
        if (!isSelfHostOrCohost()) {
            ErrorLogHelper.logError(TAG, "isMoveToWaitingRoomMenuVisible selfConfRole is not ROLE_HOST and ROLE_COHOST.");
            return false;
        }
        // 会议支持等待室
        if (!(NativeSDK.getConfStateApi().getConfSupportWaitingRoom())) {
            ErrorLogHelper.logError(TAG, "isMoveToWaitingRoomMenuVisible getConfSupportWaitingRoom is false.");
            return false;
        }
        // 对方离开会议
        if (attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED) {
            ErrorLogHelper.logError(TAG, "isMoveToWaitingRoomMenuVisible participant is leave.");
            return false;
        }
        if (attendeeInfo.getAiAttendeeType() == AiAttendeeType.AI_ATTENDEE_TYPE_DIGITAL_HUMAN_ASSISTANT) {
            return false;
        }
        // The attendee's move-to-waiting-room capability is the last gate, checked after every
        // role and conference test.
        return !attendeeInfo.getIsSelf() && attendeeInfo.getHasMoveWaitRoomCapability();
    }

    /**
     * Shows only when the data conference is connected, its share component is loaded, the
     * attendee is sharing from a non-PSTN device, and the local user is host or cohost. The checks
     * run in that order and stop at the first failure.
     */
    public static boolean isShareScreenMenuVisible(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return false;
        }
        if (!DataConfSDK.getPrivateDataConfApi().isDataConfConnected()) { // 是否数据会议
            return false;
        }
        if (!DataConfSDK.getPrivateDataConfApi().isShareComponentLoaded()) { // 数据会议是否共享中
            return false;
        }
        if (!attendeeInfo.getIsSharing()) { // 对方是否共享
            return false;
        }

        // 演讲者是 pstn 的情况不显示共享演讲模式菜单
        if (attendeeInfo.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_PSTN) {
            return false;
        }
        return isSelfHostOrCohost();
    }

    /**
     * 自己是否为主持人或副主持人
     * @return boolean
     */
    public static boolean isSelfHostOrCohost() {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isCohost = selfRole == ConfRole.ROLE_COHOST;
        boolean isHost = selfRole == ConfRole.ROLE_HOST;
        return isHost || isCohost;
    }

    public static boolean isSelectWatchMenuVisible(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return false;
        }

        ErrorLogHelper.logError(TAG, "AttendeeInfo in SelectWatch Menu:" + attendeeInfo.toString());

        // 语音会议隐藏查看该参会人
        if (attendeeInfo.getConfMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            return false;
        }

        if (attendeeInfo.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            return false;
        }

        if (ConfRoleUtil.isWaitingAttendee(attendeeInfo)) {
            return false;
        }

        // The CLIENT_SAMRTROOMS client type needs at least 2 video attendees rather than more than
        // 2. For roles other than host and cohost, it also needs the conference not to be in fixed
        // mode. For example, with exactly 2 video attendees that client can show the item and
        // other clients cannot.
        if (SdkPreInit.getInstance().getClientType() == ClientType.CLIENT_SAMRTROOMS) {
            return getVideoAttendeeCount() >= 2 && isVideoConf() && (isSelfHostOrCohost() || !isFixedModeConf());
        }

        return getVideoAttendeeCount() > 2 && isVideoConf();
    }

    /**
     * A null meeting info counts as a video conference, so checks using this helper pass when no
     * meeting info is returned.
     */
    private static boolean isVideoConf() {
        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        return info == null || info.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
    }

    /**
     * A null size info gives 0, which hides the select-watch item on every client type.
     */
    private static int getVideoAttendeeCount() {
        AttendeeSizeInfo confAttendeeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        return confAttendeeInfo != null ? confAttendeeInfo.getVideoAttendeeSize() : 0;
    }

    /**
     * Matches by number using equals on each entry's number. Null entries are skipped, and a null
     * or empty list gives false.
     */
    private static boolean isInVideoAttendeeList(AttendeeInfo info) {
        List<AttendeeInfo> videoAttendees = NativeSDK.getConfStateApi().getVideoAttendeeList();
        if (videoAttendees != null && !videoAttendees.isEmpty()) {
            for (int i = 0; i < videoAttendees.size(); i++) {
                AttendeeBaseInfo tmpInfo = videoAttendees.get(i);
                if (tmpInfo != null && tmpInfo.getNumber().equals(info.getNumber())) {
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean isFixedModeConf() {
        return NativeSDK.getConfStateApi().getConfModeType() == ConfModeType.MODE_TYPE_FIXED;
    }

    private static boolean isForceCameraOpenAllowed(AttendeeInfo attendee, boolean forceOpen) {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        OnlyOpenCameraShowState forceOpenState = NativeSDK.getConfStateApi().getOnlyOpenCameraShowState();
        // A host or cohost is blocked on other attendees' rows while the show state is
        // ONLY_OPEN_CAMERA_FORCE. Otherwise the host may act on anyone, a cohost on anyone but the
        // host, and every other role gets false.
        if (isSelfHostOrCohost()
                && forceOpenState == OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE
                && !attendee.getIsSelf()) {
            return false;
        }

        // 主持人可以操作所有人
        if (selfRole == ConfRole.ROLE_HOST) {
            return true;
        }

        // 副主持人不能操作主持人
        return selfRole == ConfRole.ROLE_COHOST && attendee.getRole() != ConfRole.ROLE_HOST;
    }
}
