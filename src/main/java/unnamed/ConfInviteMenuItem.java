/*
 * Supplies one leave-menu entry through the AttendeePermission interface: a fixed view id, the
 * same string resource for the plain, checked and unchecked text, no image, no attendee name and
 * no mute right. The remove right is granted only while the SDK's conference state reports the
 * local user as host.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Entry of the leave menu: hand the host role to someone else, then leave. Only the host gets it.
 */
public class ConfInviteMenuItem implements AttendeePermission {
    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        return false;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
        // The role is read from the SDK on each call, so the answer follows a role change made
        // during the meeting.
        return NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        return null;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_ctrl_trans_chair_and_leave_conf;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_set_host_leave;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_set_host_leave;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_set_host_leave;
    }
}
