package unnamed;

/**
 * Posted (sticky) when a join attempt ends without entering the meeting, so the join buttons of
 * the open pages can be used again.
 */
public class JoinStateEvent {
    private final boolean joinEnabled;

    public JoinStateEvent(boolean joinEnabled) {
        this.joinEnabled = joinEnabled;
    }

    public boolean isJoinEnabled() {
        return joinEnabled;
    }

    /**
     * The same flag, as the QR code page reads it.
     */
    public boolean isJoining() {
        return joinEnabled;
    }
}
