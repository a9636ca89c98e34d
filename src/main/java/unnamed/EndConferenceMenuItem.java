/*
 * Menu entry for ending the conference: fixed id, the same label for default, checked and
 * unchecked text, no attendee name or image, and muting is never allowed.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class EndConferenceMenuItem implements AttendeePermission {
    @Override
    public int getId() {
        return ViewIds.hwmconf_ctrl_end_conf;
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        return null;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_pop_item_end_conf;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_pop_item_end_conf;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_pop_item_end_conf;
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        return false;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
        // Reads the self role on every call, so only a user who is host at that moment gets true.
        return NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
    }
}
