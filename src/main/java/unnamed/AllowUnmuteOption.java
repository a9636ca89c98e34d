/*
 * Supplies the fixed ids that CheckableItem asks for to describe one option: its view id, no
 * image, and one text id each for the checked and unchecked states.
 */
package unnamed;

public class AllowUnmuteOption implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_allow_unmute_self;
    }

    @Override
    public int getImage() {
        // Returns 0 in place of an image id.
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_allow_unmute_fixed;
    }

    @Override
    public int getCheckedText() {
        // The checked state shows a different text id from the default label returned by
        // getTextRes.
        return HwmconfStringIds.hwmconf_not_allow_unmute;
    }

    @Override
    public int getUnCheckedText() {
        // Same id as getTextRes, so the unchecked state shows the default label.
        return HwmconfStringIds.hwmconf_allow_unmute_fixed;
    }
}
