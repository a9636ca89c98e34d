package unnamed;

/**
 * How much of a contact's mobile number may be shown. SHOW_ALL is 1, the value the contact models
 * take when "hideType" is absent.
 */
public enum HideType {
    SHOW_ALL(1),
    HIDE_MIDDLE(2),
    HIDE_ALL(3);

    private final int value;

    HideType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a value outside the three types.
     */
    public static HideType enumOf(int value) {
        for (HideType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
