package unnamed;

/**
 * Posted (sticky) on the event bus when the screen share's media projection is granted (0) or
 * lost (1).
 */
public class MediaProjectionEvent {
    private final int state;

    public MediaProjectionEvent(int state) {
        this.state = state;
    }
}
