/*
 * Two noise-suppression modes, each with a numeric code and a display description.
 */
package unnamed;

public enum NoiseMode {
    AI_NOISE_REDUCTION_MODE(0, "降低环境噪音"),
    QUIET_SPACE_MODE(1, "静谧空间(需佩戴耳机)");

    private final int value;
    private final String description;

    NoiseMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan over values(). For example, 1 yields QUIET_SPACE_MODE, and any code other than 0
     * or 1 returns null.
     */
    public static NoiseMode enumOf(int value) {
        for (NoiseMode noiseMode : NoiseMode.values()) {
            if (value == noiseMode.getValue()) {
                return noiseMode;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
