/*
 * Lets a moderator send an attendee to the waiting room from the participant menu. The entry is
 * offered only when AttendeeMenuHelper shows the move item, and it is never treated as a mute
 * action. One string resource serves as its label, checked text and unchecked text.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Participant menu entry that moves the attendee back to the waiting room.
 */
public class PollFeature implements AttendeePermission {
    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        // Every attendee gets the same fixed key, and the argument is never read.
        return "CONF_CONTROL_MOVE_TO_WAITING_ROOM";
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        // Whether the entry is available depends only on AttendeeMenuHelper's visibility rule for
        // the move item.
        return AttendeeMenuHelper.isMoveToWaitingRoomMenuVisible(attendee);
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        // This is always false, so the entry never acts as a mute toggle.
        return false;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_item_move_to_waiting_room;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_move_to_waitingroom;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_waiting_room_move_to_waiting_room;
    }

    @Override
    public int getCheckedText() {
        // Both the checked and unchecked text use this resource, so the label stays the same when
        // the state flips.
        return HwmconfStringIds.hwmconf_waiting_room_move_to_waiting_room;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_waiting_room_move_to_waiting_room;
    }
}
