/*
 * Keeps the current private chat target in a ChatTargetManager and decides which attendees may be
 * chatted with. The decision rests on the SDK chat permission, the user's own role, whether the
 * meeting is a webinar and whether self is in the waiting room. As an enum it has one instance,
 * whose constructor picks the initial target: none while in the waiting room, otherwise everyone.
 * Listeners are added to and removed from the ChatTargetManager through addObserver and
 * removeObserver. Static helpers turn the permission into description string ids and into messages
 * that explain why a chat is refused.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public enum PrivateChatManager {
    INSTANCE;

    public static final String TAG = "PrivateChatManager";
    private final ChatTargetManager privateChatTargetModel = new ChatTargetManager();

    /**
     * Runs once, on first use of INSTANCE, so the waiting-room state at that moment decides the
     * target; later changes need setPrivateChatTarget or resetChatTarget.
     */
    PrivateChatManager() {
        if (ConfRoleUtil.isSelfInWaitingRoom()) {
            setPrivateChatTarget(getNone());
        } else {
            setPrivateChatTarget(getEveryone());
        }
    }

    /**
     * Returns true when chat with the target is blocked, and an isUserIdMinus3 target never is. In
     * the waiting room, the target must match an attendee with waiting-room chat capability. As
     * host or co-host, the target must be found among waiting attendees with role ROLE_WAITING.
     * For any other self role, nothing is blocked.
     */
    private static boolean isChatBlocked(AttendeeInfo targetMember) {
        if (AttendeeTypeUtil.isUserIdMinus3(targetMember)) {
            return false;
        }

        if (ConfRoleUtil.isSelfInWaitingRoom()) {
            AttendeeInfo matchingAttendee = new WaitingRoomHelper().findMatchingAttendee(targetMember);
            if (matchingAttendee == null) {
                return true;
            }
            return !matchingAttendee.getHasWaitingRoomChatCapability();
        }
        if (isSelfHostOrCoHost()) {
            AttendeeBaseInfo baseInfo = new WaitingRoomHelper().findWaitingAttendeeById(targetMember.getUserId());
            if (baseInfo == null) {
                return true;
            }
            return baseInfo.getRole() != ConfRole.ROLE_WAITING;
        }
        return false;
    }

    /**
     * Regular attendees always pass; any other attendee needs the CIM capability flag.
     */
    private boolean lacksCimCapability(AttendeeInfo attendee) {
        if (AttendeeTypeUtil.isRegularAttendee(attendee)) {
            return false;
        }
        return !attendee.getHasCIMCapability();
    }

    private static boolean isSelfHostOrCoHost() {
        ConfRole role = ConfUIConfig.getInstance().getRole();
        return role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST;
    }

    /**
     * PRIVATE_ONLY allows only host or co-host targets, and PUBLIC_ONLY also allows regular
     * attendees. FREE_TALK defers to the webinar rules, while FORBIDDEN_ALL or any other value
     * refuses.
     */
    private boolean isAllowedUnderPermission(AttendeeInfo target) {
        switch (getCurrentChatPermission()) {
            case CHAT_PERMISSION_PRIVATE_ONLY:
                if (ConfRoleUtil.isHostOrCoHostAttendee(target)) {
                    return true;
                }
                break;
            case CHAT_PERMISSION_PUBLIC_ONLY:
                if (ConfRoleUtil.isHostOrCoHostAttendee(target) ||
                        AttendeeTypeUtil.isRegularAttendee(target)) {
                    return true;
                }
                break;
            case CHAT_PERMISSION_FREE_TALK:
                return isAllowedInWebinar(target);
            default:
                return false;
        }
        return false;
    }

    /**
     * Outside a webinar, or for a host or co-host, every target passes. A webinar guest may chat
     * with anyone except audience members, and an audience member only with hosts, co-hosts and
     * regular attendees. Any other role is logged and refused.
     */
    private boolean isAllowedInWebinar(AttendeeInfo attendee) {
        if (isWebinar() && !isSelfHostOrCoHost()) {
            if (isGuestSelf()) {
                return !ConfRoleUtil.isAudienceAttendee(attendee);
            }
            if (isAudienceSelf()) {
                return ConfRoleUtil.isHostOrCoHostAttendee(attendee) ||
                        AttendeeTypeUtil.isRegularAttendee(attendee);
            }
            ErrorLogHelper.logWarning(TAG, "self role is " + NativeSDK.getConfStateApi().getSelfRole());
            return false;
        }
        return true;
    }

    public AttendeeIdentityInfo getPrivateChatTarget() {
        return privateChatTargetModel.getCurrentTarget();
    }

    private static boolean isWebinar() {
        return ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
    }

    public static int getChatPermissionDesc() {
        return getChatPermissionDesc(getCurrentChatPermission());
    }

    /**
     * In the waiting room, self always gets FREE_TALK whatever the SDK says, and a null SDK value
     * becomes FORBIDDEN_ALL, so this never returns null.
     */
    public static ChatPermission getCurrentChatPermission() {
        if (ConfRoleUtil.isSelfInWaitingRoom()) {
            return ChatPermission.CHAT_PERMISSION_FREE_TALK;
        }
        ChatPermission permission = NativeSDK.getConfStateApi().getChatPermission();
        if (permission == null) {
            ErrorLogHelper.logWarning(TAG, " getChatPermission is null, is in Conf " + NativeSDK.getConfMgrApi().isInConf());
            permission = ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL;
        }
        return permission;
    }

    /**
     * A null member counts as gone, regular and isUserIdMinus2 members never do, and
     * waiting-room-capable members follow isChatBlocked. Anyone else has left unless the SDK still
     * lists them by user id with a non-empty UUID and state IN_CONF.
     */
    public static boolean hasLeftMeeting(@Nullable AttendeeInfo member) {
        if (member == null) {
            return true;
        }
        if (AttendeeTypeUtil.isRegularAttendee(member)) {
            return false;
        }
        if (AttendeeTypeUtil.isUserIdMinus2(member)) {
            return false;
        }
        if (ConfRoleUtil.canChatInWaitingRoom(member)) {
            return isChatBlocked(member);
        }
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(member.getUserId());
        return attendeeInfo == null || TextUtils.isEmpty(attendeeInfo.getUserUuid()) ||
                attendeeInfo.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF;
    }

    public static boolean isAudienceSelf() {
        ConfRole role = ConfUIConfig.getInstance().getRole();
        return isWebinar() && role == ConfRole.ROLE_AUDIENCE;
    }


    public static boolean isForbiddenAllMode() {
        return getCurrentChatPermission() == ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL;
    }

    public static boolean isGuestSelf() {
        ConfRole role = ConfUIConfig.getInstance().getRole();
        return isWebinar() && role == ConfRole.ROLE_ATTENDEE;
    }

    public static boolean isNoChatPermissionToEveryone() {
        ChatPermission permission = getCurrentChatPermission();
        // Example: a plain attendee under PRIVATE_ONLY gets true, while a host under the same
        // permission, or anyone under PUBLIC_ONLY, gets false. The result is logged at error level
        // on every call.
        boolean flag = permission == ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY ||
                permission == ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL;
        if (isSelfHostOrCoHost() || !flag) {
            flag = false;
        } else {
            flag = true;
        }
        ErrorLogHelper.logError(TAG, "isNoChatPermissionToEveryone " + flag);
        return flag;
    }

    public static boolean isSelfInMute() {
        // Hosts and co-hosts are never muted, even when all chat is forbidden.
        return !isSelfHostOrCoHost() && isForbiddenAllMode();
    }

    public void addObserver(TwoArgCallback imTargetWatcher) {
        this.privateChatTargetModel.addListener(imTargetWatcher);
    }

    /**
     * getEveryone, getNone and getWaitingRoomAllStaff are synchronized on the enum instance,
     * unlike setPrivateChatTarget.
     */
    public synchronized AttendeeIdentityInfo getEveryone() {
        return this.privateChatTargetModel.getEveryoneTarget();
    }

    @NonNull
    public String getNoPermissionPrivateChatDesc(AttendeeInfo info) {
        if (info == null) {
            ErrorLogHelper.logWarning(TAG, "showNoPermissionPrivateChatToast failed, attendeeInfo is null");
            return "";
        }
        // Presence is checked before permission, so a target who has left gets the named message
        // whatever the permission. An empty result means no refusal applies, as with PRIVATE_ONLY
        // and a host target, or PUBLIC_ONLY and a regular attendee.
        String string = AttendeeNameFormatter.format(info);

        if (hasLeftMeeting(info)) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waitingroom_chat_no_x_host, string);
        }
        ChatPermission permission = getCurrentChatPermission();
        switch (permission) {
            case CHAT_PERMISSION_PRIVATE_ONLY:
                if (!ConfRoleUtil.isHostOrCoHostAttendee(info)) {
                    return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_private_chat_host);
                }
                break;
            case CHAT_PERMISSION_PUBLIC_ONLY:
                if (ConfRoleUtil.isHostOrCoHostAttendee(info) || AttendeeTypeUtil.isRegularAttendee(info)) {
                    break;
                }
                return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_no_private_chat);
            case CHAT_PERMISSION_FORBIDDEN_ALL:
                return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_chat_is_mute);
            default:
                ErrorLogHelper.logWarning(TAG, "error branch，" + " current chat " + "Permission is FreeTalk");
                break;
        }
        return "";
    }

    public synchronized AttendeeIdentityInfo getNone() {
        return this.privateChatTargetModel.getPrivateSelectTarget();
    }

    public void removeObserver(TwoArgCallback imTargetWatcher) {
        this.privateChatTargetModel.removeListener(imTargetWatcher);
    }

    public void resetChatTarget() {
        setPrivateChatTarget(getEveryone());
    }

    public void setPrivateChatTarget(AttendeeInfo attendeeInfo) {
        this.privateChatTargetModel.updateCurrentTarget(attendeeInfo);
    }

    @Nullable
    public AttendeeIdentityInfo getPrivateChatTargetFromAttendeeInfo(AttendeeInfo attendeeInfo) {
        return this.privateChatTargetModel.fromAttendee(attendeeInfo);
    }

    public synchronized AttendeeIdentityInfo getWaitingRoomAllStaff() {
        return this.privateChatTargetModel.getWaitingRoomAllTarget();
    }

    /**
     * Maps a permission to a string resource id, and FREE_TALK or any unlisted value gets the
     * free-chat id. A null argument throws NullPointerException at the switch; the no-argument
     * overload avoids this because getCurrentChatPermission never returns null.
     */
    public static int getChatPermissionDesc(ChatPermission permission) {
        int chatPermission = 0;

        switch (permission) {
            case CHAT_PERMISSION_FORBIDDEN_ALL:
                chatPermission = HwmconfStringIds.hwmconf_not_allow_chat;
                break;
            case CHAT_PERMISSION_PUBLIC_ONLY:
                chatPermission = HwmconfStringIds.hwmconf_no_private_chat;
                break;
            case CHAT_PERMISSION_PRIVATE_ONLY:
                chatPermission = HwmconfStringIds.hwmconf_private_chat_host;
                break;
            default:
                return HwmconfStringIds.hwmconf_private_chat_free;
        }
        return chatPermission;
    }

    /**
     * The first decisive check wins. Self is never valid; the isUserIdMinus2 target (everyone) is
     * valid for hosts and co-hosts and while the permission lets everyone chat in public.
     * isUserIdMinus3 targets and waiting attendees are valid only for hosts and co-hosts. Then
     * capability, presence and permission apply.
     */
    public boolean isValidityTargetInPermission(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return false;
        }
        if (attendeeInfo.getIsSelf()) {
            return false;
        }
        if (AttendeeTypeUtil.isUserIdMinus2(attendeeInfo)) {
            ChatPermission permission = getCurrentChatPermission();
            return isSelfHostOrCoHost() || permission == ChatPermission.CHAT_PERMISSION_FREE_TALK
                || permission == ChatPermission.CHAT_PERMISSION_PUBLIC_ONLY;
        }
        if (AttendeeTypeUtil.isUserIdMinus3(attendeeInfo)) {
            return isSelfHostOrCoHost();
        }
        if (!isSelfHostOrCoHost() && ConfRoleUtil.isWaitingAttendee(attendeeInfo)) {
            return false;
        }
        // Capability is checked before presence, so a target without CIM is refused without the
        // SDK lookup in hasLeftMeeting.
        if (lacksCimCapability(attendeeInfo)) {
            return false;
        }
        // Waiting-room-capable targets skip the permission check and need only to be present and
        // have waiting-room chat capability.
        if (ConfRoleUtil.canChatInWaitingRoom(attendeeInfo)) {
            if (hasLeftMeeting(attendeeInfo)) {
                return false;
            }
            return attendeeInfo.getHasWaitingRoomChatCapability();
        } else if (!attendeeInfo.getHasPrivateChatCapability()) {
            return false;
        } else {
            if (hasLeftMeeting(attendeeInfo)) {
                return false;
            }
            // Hosts and co-hosts bypass the permission rules for present targets that have private
            // chat capability.
            return isSelfHostOrCoHost() || isAllowedUnderPermission(attendeeInfo);
        }
    }
}
