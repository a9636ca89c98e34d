/*
 * Fixed menu entry for simultaneous interpretation. It returns a constant id, icon and one text
 * resource for the default, checked and unchecked states alike, so its label never changes with
 * state.
 */
package unnamed;

public class SimultaneousInterpretItem implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_simul_interpret;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_interpretation;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_simul_interpretation;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_simul_interpretation;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_simul_interpretation;
    }
}
