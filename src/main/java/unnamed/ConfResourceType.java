package unnamed;

/**
 * Which meeting resource a create or book page uses: none stored yet, the user's personal meeting
 * room, a cloud meeting room, or a meeting room shared in the company. The value is the one kept
 * in the private settings.
 */
public enum ConfResourceType {
    NONE(0),
    PERSONAL_VMR(1),
    CLOUD_VMR(2),
    SHARE_VMR(3);

    private final int value;

    ConfResourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ConfResourceType intToConfResourceType(int value) {
        for (ConfResourceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NONE;
    }

    public static ConfResourceType fromValue(Integer value) {
        return value == null ? NONE : intToConfResourceType(value);
    }
}
