package unnamed;

/**
 * A state change of the casting service for the cast screens: the type says which, and a few
 * types carry a text (4, the projection failure message).
 */
public class BusEvent {
    private final int type;

    private final String value;

    public BusEvent(int type) {
        this(type, null);
    }

    public BusEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
