package unnamed;

/**
 * The level of AI noise reduction: off, on the device (low), or in the cloud (high).
 */
public enum NoiseReductionLevel {
    REDUCTION_CLOSE(0),
    REDUCTION_LEVEL_LOW(1),
    REDUCTION_LEVEL_HIGH(2);

    private final int value;

    NoiseReductionLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NoiseReductionLevel enumOf(int value) {
        for (NoiseReductionLevel level : values()) {
            if (level.value == value) {
                return level;
            }
        }
        return REDUCTION_LEVEL_LOW;
    }
}
