package unnamed;

/**
 * Toolbar button for the audio route (speaker, earpiece or Bluetooth). It starts as the speaker;
 * the toolbar swaps its icon and text when the route changes.
 */
public class SpeakerMenuItem implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_speaker_btn;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_topbar_btn_speaker;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_speaker;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_speaker;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_speaker;
    }
}
