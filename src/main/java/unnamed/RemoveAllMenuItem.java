/*
 * Menu entry for removing everyone from the waiting room: all three text getters return the same
 * string id, getId gives the view id, and no image is set.
 */
package unnamed;

public class RemoveAllMenuItem implements CheckableItem {
    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_waiting_room_remove_all;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_waiting_room_remove_all;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_waiting_room_remove_all;
    }

    @Override
    public int getImage() {
        // Returns 0 instead of a drawable id, unlike the call-other-number entry.
        return 0;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_remove_all;
    }

    public RemoveAllMenuItem() {

    }
}
