/*
 * Static role and join-state checks for the local participant and for given attendees, reading the
 * local user's id, role and join status from NativeSDK's conference state API on each call.
 * Audience and attendee checks also require AppContextProvider.isEnabled() and return false when
 * it is off, while the host, co-host and waiting checks ignore that switch.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

public final class ConfRoleUtil
{
    public static int getSelfUserId()
    {
        SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        if (null != selfInfo)
        {
            return selfInfo.getUserId();
        }
        // -1 signals that no self info is available.
        return -1;
    }

    public static boolean isAudienceAttendee(AttendeeInfo attendee)
    {
        // Null is treated as not an audience member rather than as an error.
        if (null == attendee)
        {
            return false;
        }
        return AppContextProvider.isEnabled() && attendee.getRole() == ConfRole.ROLE_AUDIENCE;
    }

    public static boolean isSelfAudience()
    {
        return AppContextProvider.isEnabled() && NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
    }

    public static boolean isSelfAttendee()
    {
        return AppContextProvider.isEnabled() && NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_ATTENDEE;
    }

    public static boolean isHostOrCoHostAttendee(AttendeeInfo attendeeInfo)
    {
        // No null check is made here, so the caller must pass a non-null attendee or getRole
        // throws a NullPointerException.
        ConfRole role = attendeeInfo.getRole();
        if ((role == ConfRole.ROLE_COHOST) || (role == ConfRole.ROLE_HOST))
        {
            return true;
        }
        return false;
    }

    public static boolean isSelfHostOrCoHost()
    {
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        if ((role == ConfRole.ROLE_COHOST) || (role == ConfRole.ROLE_HOST))
        {
            return true;
        }
        return false;
    }

    public static boolean isSelfHost()
    {
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        return role == ConfRole.ROLE_HOST;
    }

    /**
     * True when either side is in the waiting room, self judged by join status and the target by
     * role; a null target leaves only the self check.
     */
    public static boolean canChatInWaitingRoom(AttendeeInfo privateChatTarget)
    {
        if (isSelfInWaitingRoom())
        {
            ErrorLogHelper.logError("ConfRoleUtil", "ChatInWaitingRoom, self is waitingRole");
            return true;
        }
        if (isWaitingAttendee(privateChatTarget))
        {
            ErrorLogHelper.logError("ConfRoleUtil", "ChatInWaitingRoom, privateChatTarget is waitingRole");
            return true;
        }
        return false;
    }

    public static boolean isWaitingAttendee(AttendeeInfo waitingAttendee)
    {
        if (null == waitingAttendee)
        {
            return false;
        }
        return waitingAttendee.getRole() == ConfRole.ROLE_WAITING;
    }

    public static boolean isSelfInWaitingRoom()
    {
        // Uses join status rather than role, unlike isWaitingAttendee.
        JoinStatusType type = NativeSDK.getConfStateApi().getJoinStatus();
        return type == JoinStatusType.JOIN_STATUS_WAITINGROOM;
    }
}
