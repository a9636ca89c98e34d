/*
 * Pairing kinds, each with a numeric code and a Chinese description.
 */
package unnamed;

/**
 * 配对类型
 */
public enum PairingType {
    CONTROLLER(0, "控制器配对"),
    PROJECTION_CONF(1, "会中投屏配对");

    private final int value;
    private final String description;

    PairingType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search by numeric code. A code with no match, such as 2, returns null, so callers
     * must check the result.
     */
    public static PairingType enumOf(int value) {
        for (PairingType e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
