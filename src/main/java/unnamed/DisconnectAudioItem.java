/*
 * Describes the toolbar entry for disconnecting audio: its icon, its view id and its text. The
 * checked, unchecked and plain texts are all the same string, so the label does not change with
 * the checked state.
 */
package unnamed;

public class DisconnectAudioItem implements CheckableItem {
    @Override
    public int getImage() {
        return DrawableResources.hwmconf_toolbar_btn_connect_audio;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_conf_disconnect_audio;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_conf_disconnect_audio;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_conf_disconnect_audio;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_disconnect_audio;
    }
}
