/*
 * Supplies the more-button's view id, returns the same more text for every state and 0 for the
 * image, so checking the item leaves its label unchanged.
 */
package unnamed;

/**
 * Participant list button that opens the more menu of host controls.
 */
public class MeetingSettingsFeature implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_more_btn;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_more;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_more;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_more;
    }
}
