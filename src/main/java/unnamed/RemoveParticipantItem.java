/*
 * Describes the remove-participant entry of an attendee menu with fixed text, id and image
 * resources. It never allows muting, and it allows removal exactly when AttendeeMenuHelper reports
 * the mute-others menu visible for that attendee.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class RemoveParticipantItem implements AttendeePermission {
    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        return false;
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        // Returns the same fixed key for every attendee.
        return "CONF_CONTROL_REMOVE_PARTICIPANT";
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_remove_participant;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_item_remove;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_remove;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_remove_participant;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        // Removal visibility follows the mute-others menu check for this attendee.
        return AttendeeMenuHelper.isMuteOthersMenuVisible(attendee);
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_remove_participant;
    }
}
