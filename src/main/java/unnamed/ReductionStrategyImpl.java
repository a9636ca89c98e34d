/*
 * Maps the chosen NoiseReductionLevel to the audio engine's noise-reduction type and applies it
 * through the device manager. Only after the engine accepts it is the level stored in the
 * mjet_preferences store, where getLevel reads it back.
 */
package unnamed;

import com.huawei.hwmsdk.enums.NoiseReductionType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.NoiseReductioCapabilityInfo;

/**
 * The level is kept in the preferences and handed to the audio engine: off, local noise
 * reduction (low), or the cloud's (high).
 */
public class ReductionStrategyImpl implements ReductionStrategy {
    private static final String KEY_LEVEL = "AI_NOISE_REDUCTION_LEVEL";

    @Override
    public NoiseReductionLevel getLevel() {
        // With nothing stored yet, this returns the low level. A close choice is never stored, so
        // after closing, this still returns the last level that was on.
        return NoiseReductionLevel.enumOf(PreferenceUtil.getInt("mjet_preferences", KEY_LEVEL,
            NoiseReductionLevel.REDUCTION_LEVEL_LOW.getValue(), AppContextUtils.getApplication()));
    }

    @Override
    public SDKERR setLevel(NoiseReductionLevel level) {
        if (level == null) {
            // A null level reaches neither the engine nor the preferences.
            return SDKERR.UISDK_API_INVALID_PARAMETERS;
        }
        NoiseReductionType type;
        switch (level) {
            case REDUCTION_CLOSE:
                type = NoiseReductionType.NOISE_REDUCTION_TYPE_TNR_CLOSE;
                break;
            case REDUCTION_LEVEL_HIGH:
                type = NoiseReductionType.NOISE_REDUCTION_TYPE_TNR_REMOTE;
                break;
            // Low, and any level not named above, selects local reduction.
            default:
                type = NoiseReductionType.NOISE_REDUCTION_TYPE_TNR_LOCAL;
                break;
        }
        SDKERR result = PrivateSdkApi.getDeviceMgrApi().setNoiseReductionCapability(
            new NoiseReductioCapabilityInfo().setType(type));
        // A failed engine call leaves the stored level unchanged.
        if (result == SDKERR.SDKERR_SUCCESS && level != NoiseReductionLevel.REDUCTION_CLOSE) {
            PreferenceUtil.putInt("mjet_preferences", KEY_LEVEL, level.getValue(), AppContextUtils.getApplication());
        }
        return result;
    }
}
