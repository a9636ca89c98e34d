package unnamed;

/**
 * Posted on the event bus when a hosted page answers a request; the code tells which request it
 * answers (-10: the back button that the page handles itself).
 */
public class SnoResponseEvent {
    private final int code;

    public SnoResponseEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
