/*
 * Menu item whose label and both checked states share one mic string, so its text never changes
 * with state; it also supplies a fixed ID and a drawable.
 */
package unnamed;

public class MicMenuItem implements CheckableItem {
    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_toolbar_btn_mic_str;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_mic_btn;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_toolbar_btn_mic;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_toolbar_btn_mic_str;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_toolbar_btn_mic_str;
    }
}
