package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Keeps the chosen level of AI noise reduction and applies it.
 */
public interface ReductionStrategy {
    NoiseReductionLevel getLevel();

    SDKERR setLevel(NoiseReductionLevel level);
}
