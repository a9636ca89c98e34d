package unnamed;

/**
 * Posted by the casting service: 1 while the screen is cast to a room device, 0 when it stops.
 */
public class CastStateEvent {
    private final int status;

    public CastStateEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
