package unnamed;

/**
 * Asks the cast service to start (1) or stop (0) casting.
 */
public class CastControlEvent {
    private final int action;

    public CastControlEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
