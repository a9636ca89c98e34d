/*
 * Waiting-room auto-admit entry for the participant popup. Muting is never allowed and removal
 * only for attendees in the waiting role. The view id and drawable are fixed, and one string
 * serves as checked, unchecked and plain text.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class WaitingRoomAutoAdmitItem implements AttendeePermission {
    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        return false;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
        if (attendeeInfo.getRole() == ConfRole.ROLE_WAITING) {
            return true;
        }
        return false;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_item_auto_admit;
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        // Returns the same constant for every attendee, and the attendee is not read.
        return "CONF_CONTROL_WAITING_ROOM_AUTO_ADMIT";
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_auto_admit;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_auto_admit;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_admit;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_auto_admit;
    }
}
