/*
 * Describes the admit-from-waiting-room action in the participant popup. Its label, checked text
 * and unchecked text all use one string resource, and it has its own icon and view id. The name it
 * returns is fixed and ignores the attendee passed in.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class WaitingRoomAdmitItem implements AttendeePermission {
    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        return "CONF_CONTROL_WAITING_ROOM_ADMIT";
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_waiting_room_admit;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_waiting_room_admit;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_waiting_room_admit;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_admit;
    }

    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_admit;
    }

    /**
     * True only for attendees whose role is ROLE_WAITING; a null attendee throws
     * NullPointerException.
     */
    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        return attendee.getRole() == ConfRole.ROLE_WAITING;
    }

    /**
     * Always returns false, whatever attendee is passed in.
     */
    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        return false;
    }
}
