/*
 * Supplies fixed resource IDs for an audio toolbar entry. The checked and unchecked states return
 * the same string resource as the label, so toggling never changes its text.
 */
package unnamed;

public class AudioToolbarItem implements CheckableItem{
    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_connect_audio;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_toolbar_btn_howling_mic_mute;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_conf_select_audio;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_conf_select_audio;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_conf_select_audio;
    }
}
