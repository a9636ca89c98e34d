package unnamed;

/**
 * Posted when the meeting transition page (main meeting to breakout room and back) starts.
 */
public class ConfTransitionStateEvent {
    private final boolean transitioning;

    public ConfTransitionStateEvent(boolean transitioning) {
        this.transitioning = transitioning;
    }
}
