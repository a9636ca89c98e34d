/*
 * Supplies the hands-up view id, returns the same hands-up text whether checked or not and 0 for
 * the image, so checking it leaves the label unchanged.
 */
package unnamed;

/**
 * Participant list button that raises the own hand.
 */
public class MeetingStateFeature implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_bottom_hands_up;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_handup;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_handup;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_handup;
    }
}
