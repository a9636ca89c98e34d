/*
 * Describes the participant menu item for setting or rescinding a co-host, returning its resource
 * ids and deciding per attendee whether the item applies.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class CoHostMenuItem implements AttendeePermission {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_set_cohost;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_setcohost;
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        // Ignores the attendee and always returns the same fixed key.
        return "CONF_CONTROL_SET_OR_CANCLE_COHOST";
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_rescinded_co_host;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_set_co_host;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_rescinded_co_host;
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        // True only when the attendee already has the co-host role.
        return attendeeInfo.getRole() == ConfRole.ROLE_COHOST;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {

        // Defers entirely to AttendeeMenuHelper.isMakeCohostMenuVisible for the same attendee.
        return AttendeeMenuHelper.isMakeCohostMenuVisible(attendeeInfo);
    }


}
