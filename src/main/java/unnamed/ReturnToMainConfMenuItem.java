package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Entry of the leave menu of a breakout room: back to the main meeting. Its texts do not change
 * with state.
 */
public class ReturnToMainConfMenuItem implements AttendeePermission {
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
        return HwmconfStringIds.hwmconf_breakoutrooms_return_to_mainroom;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_ctrl_back_to_main_conf;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_breakoutrooms_return_to_mainroom;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_breakoutrooms_return_to_mainroom;
    }
}
