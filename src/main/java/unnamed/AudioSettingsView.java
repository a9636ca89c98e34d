package unnamed;

import java.util.List;

/**
 * The audio reduction settings screen as its presenter (AudioSettingsListener) drives it.
 */
public interface AudioSettingsView {
    OptionPopupWindow createAudioPicker(List items, String title, PopItemClickListener2 listener);

    /**
     * @param level the string resource of the level to show
     */
    void setNoiseReductionLevel(int level);

    void showQuietSpaceStatement();

    void setAudioModeUi(NoiseMode audioModeNow);
}
