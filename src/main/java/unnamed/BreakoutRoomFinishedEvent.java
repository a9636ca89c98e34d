package unnamed;

/**
 * Posted when the host stops all breakout rooms; the rooms close after remainingSeconds.
 */
public class BreakoutRoomFinishedEvent {
    public final int remainingSeconds;

    public BreakoutRoomFinishedEvent(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }
}
