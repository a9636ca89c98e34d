/*
 * Describes a fixed admit-all menu entry: its view id, and the same waiting-room admit-all string
 * for its text and its checked and unchecked states, so checking it never changes the label; its
 * image is 0.
 */
package unnamed;

/**
 * admit all menu item
 */
public class AdmitAllMenuItem implements CheckableItem {

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_admit_all;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_waiting_room_admit_all;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_waiting_room_admit_all;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_waiting_room_admit_all;
    }
}
