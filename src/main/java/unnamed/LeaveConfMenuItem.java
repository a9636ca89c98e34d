/*
 * Describes a leave-conference-and-log-out control through AttendeePermission. It has a fixed view
 * id, the same text resource for checked, unchecked and plain text, no image and no attendee name.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class LeaveConfMenuItem implements AttendeePermission {

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        return false;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
        // Removal depends only on LoginStatusHolder.isWeworkLogin(), not on the attendee passed
        // in.
        return LoginStatusHolder.isWeworkLogin();
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        return null;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_ctrl_leave_conf_and_logout;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_leave_conf_and_logout;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_leave_conf_and_logout;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_leave_conf_and_logout;
    }
}
