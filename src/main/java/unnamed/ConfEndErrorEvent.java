package unnamed;

/**
 * Posted when the user confirms the conference-ended dialog, with the end error code.
 */
public class ConfEndErrorEvent {
    public final int errorCode;

    public ConfEndErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }
}
