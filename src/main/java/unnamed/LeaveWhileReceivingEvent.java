package unnamed;

/**
 * Posted when receiving a share failed; the share dialog tells the user it cannot be received.
 */
public class LeaveWhileReceivingEvent {
    private final boolean failed;

    public LeaveWhileReceivingEvent(boolean failed) {
        this.failed = failed;
    }
}
