/*
 * Describes the leave-meeting menu entry through AttendeePermission: it never allows muting,
 * always allows removal for any attendee, and has no name or image. Its label depends on the
 * meeting's join status.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class LeaveConfMenuItem2 implements AttendeePermission {
    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        return false;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
        return true;
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        return null;
    }

    @Override
    public int getCheckedText() {
        // Each of the three text getters asks the SDK for the join status on every call, so the
        // label matches the state when it is read. A guest waiting before the meeting gets the
        // leave-waiting text; every other status gets the leave-meeting text.
        return NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF ? HwmconfStringIds.hwmconf_joinbeforehost_leave_waiting : HwmconfStringIds.hwmconf_pop_item_leave_conf;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_ctrl_leave_conf;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF ? HwmconfStringIds.hwmconf_joinbeforehost_leave_waiting : HwmconfStringIds.hwmconf_pop_item_leave_conf;
    }

    @Override
    public int getUnCheckedText() {
        return NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF ? HwmconfStringIds.hwmconf_joinbeforehost_leave_waiting : HwmconfStringIds.hwmconf_pop_item_leave_conf;
    }
}
