/*
 * Describes a checkable item with a fixed view id whose checked, unchecked and main text all
 * return the same string resource, while getImage returns 0 instead of a drawable id.
 */
package unnamed;

public class UnmuteAllItem implements CheckableItem {
    public UnmuteAllItem() {
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_unmute_all;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_cancel_mute_all;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_cancel_mute_all;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_cancel_mute_all;
    }
}
