/*
 * Conference UI modes, each with an integer code and a description, and enumOf maps a code back to
 * its mode.
 */
package unnamed;

public enum ConfMode {
    MODE_MAIN_CONF(0, "主会议UI模式"),
    MODE_BREAK_OUT_CONF(1, "分组会议UI模式"),
    MODE_ENCRYPT_CONF(2, "保密通话UI模式"),
    MODE_UNKNOWN(9999999, "default");

    private int value;
    private String description;

    private ConfMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * A linear scan over values(). An unmatched code, such as 3, gives MODE_UNKNOWN rather than
     * null.
     */
    public static ConfMode enumOf(int value) {
        for (ConfMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return MODE_UNKNOWN;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
