/*
 * Runs the audio reduction settings screen through the attached view. It builds the bottom pickers
 * for the audio mode and the noise reduction level, saves each pick in QuietSpaceManager, then
 * updates the view. Call attach before the pickers are opened, because with no view they do
 * nothing. After release, a pick still reaches QuietSpaceManager but changes no UI.
 */
package unnamed;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the audio reduction settings screen and its two setting layouts. The audio mode and
 * the noise reduction level are chosen in bottom pickers and kept by QuietSpaceManager; quiet space
 * mode needs the statement agreed to first.
 */
public class AudioSettingsListener {
    private static final String TAG = "AudioSettingsListener";

    /**
     * A picked row's index goes straight into this array, so row 0 is off, row 1 low and row 2
     * high; reordering it changes what each row sets.
     */
    private static final NoiseReductionLevel[] LEVELS = {NoiseReductionLevel.REDUCTION_CLOSE,
        NoiseReductionLevel.REDUCTION_LEVEL_LOW, NoiseReductionLevel.REDUCTION_LEVEL_HIGH};

    private AudioSettingsView view;

    /**
     * Holds the picker opened last, so that release can close it.
     */
    private OptionPopupWindow picker;

    public void attach(AudioSettingsView view) {
        this.view = view;
    }

    public NoiseMode getAudioMode() {
        return QuietSpaceManager.getInstance().getAudioMode();
    }

    public void showAudioModeSelector() {
        if (view == null) {
            return;
        }
        NoiseMode current = getAudioMode();
        List<PopWindowItem> items = new ArrayList<>();
        // Row 0 is AI noise reduction and row 1 is quiet space. The click handler maps index 1 to
        // quiet space and any other index to AI noise reduction, and any mode other than quiet
        // space checks row 0.
        items.add(new PopWindowItem(AppContextUtils.getApplication(), getString(HwmconfStringIds.hwmconf_audio_settings_ai_noise_reduction))
            .setChecked(current != NoiseMode.QUIET_SPACE_MODE));
        items.add(new PopWindowItem(AppContextUtils.getApplication(), getString(HwmconfStringIds.hwmconf_audio_type_quiet_space))
            .setChecked(current == NoiseMode.QUIET_SPACE_MODE));
        picker = view.createAudioPicker(items, getString(HwmconfStringIds.hwmconf_audio_settings_audio_mode),
            (item, index) -> onAudioModePicked(index == 1 ? NoiseMode.QUIET_SPACE_MODE : NoiseMode.AI_NOISE_REDUCTION_MODE));
    }

    /**
     * Quiet space is entered only once its statement is agreed to; until then the statement is shown.
     */
    private void onAudioModePicked(NoiseMode mode) {
        ErrorLogHelper.logInfo(TAG, "audio mode picked: " + mode);
        // AI noise reduction is applied at once. Quiet space without prior agreement stops here
        // with the mode unchanged, and setQuietSpaceEnabled applies it later.
        if (mode == NoiseMode.QUIET_SPACE_MODE && !QuietSpaceManager.getInstance().isAgreeQuietSpaceStatement()) {
            if (view != null) {
                view.showQuietSpaceStatement();
            }
            return;
        }
        applyAudioMode(mode);
    }

    private void applyAudioMode(NoiseMode mode) {
        QuietSpaceManager.getInstance().setAudioMode(mode);
        if (view != null) {
            view.setAudioModeUi(mode);
        }
    }

    /**
     * The answer of the statement shown for quiet space mode: agreeing enters the mode, refusing
     * keeps the current one.
     */
    public void setQuietSpaceEnabled(boolean agreed) {
        // The answer is stored whether yes or no. After a refusal, the next quiet space pick shows
        // the statement again; after agreement, later picks apply directly.
        onQuietSpaceStatementResult(agreed);
        if (agreed) {
            applyAudioMode(NoiseMode.QUIET_SPACE_MODE);
        }
    }

    public void onQuietSpaceStatementResult(boolean agreed) {
        QuietSpaceManager.getInstance().setAgreeQuietSpaceStatement(agreed);
    }

    public void onNoiseReductionClick() {
        if (view == null) {
            return;
        }
        NoiseReductionLevel current = QuietSpaceManager.getInstance().getNoiseLevel();
        List<PopWindowItem> items = new ArrayList<>();
        for (NoiseReductionLevel level : LEVELS) {
            // One row per level in LEVELS order, checked when it equals the stored level.
            items.add(new PopWindowItem(AppContextUtils.getApplication(), getString(levelText(level)))
                .setChecked(level == current));
        }
        picker = view.createAudioPicker(items, getString(HwmconfStringIds.hwmconf_audio_settings_noise_reduction_level),
            (item, index) -> onNoiseLevelPicked(LEVELS[index]));
    }

    private void onNoiseLevelPicked(NoiseReductionLevel level) {
        QuietSpaceManager.getInstance().setNoiseLevel(level);
        if (view != null) {
            // The label is read back from QuietSpaceManager rather than taken from the picked
            // level, so the view shows what the manager kept.
            view.setNoiseReductionLevel(levelText(QuietSpaceManager.getInstance().getNoiseLevel()));
        }
    }

    /**
     * Any level other than high or low, including REDUCTION_CLOSE, gets the close text.
     */
    private static int levelText(NoiseReductionLevel level) {
        switch (level) {
            case REDUCTION_LEVEL_HIGH:
                return HwmconfStringIds.hwmconf_audio_settings_noise_reduction_level_high;
            case REDUCTION_LEVEL_LOW:
                return HwmconfStringIds.hwmconf_audio_settings_noise_reduction_level_low;
            default:
                return HwmconfStringIds.hwmconf_close;
        }
    }

    private static String getString(int resId) {
        return AppContextUtils.getApplication().getString(resId);
    }

    /**
     * Closes the last picker, if one is open, and drops the view, so later picks update no UI.
     */
    public void release() {
        if (picker != null) {
            picker.dismiss();
            picker = null;
        }
        view = null;
    }
}
