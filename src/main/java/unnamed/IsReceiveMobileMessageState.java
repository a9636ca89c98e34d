package unnamed;

/**
 * Sticky event: whether the user receives new-message reminders on the mobile.
 */
public class IsReceiveMobileMessageState {
    private final boolean receiveMobileMessage;

    public IsReceiveMobileMessageState(boolean receiveMobileMessage) {
        this.receiveMobileMessage = receiveMobileMessage;
    }

    public boolean isReceiveMobileMessage() {
        return receiveMobileMessage;
    }
}
