package unnamed;

/**
 * The state of the current add-attendee request: whether it waits for the user and whether the
 * user confirmed it.
 */
public class AddAttendeeState {
    private static final AddAttendeeState INSTANCE = new AddAttendeeState();

    private boolean pending;

    private boolean confirmed;

    public static AddAttendeeState getInstance() {
        return INSTANCE;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }
}
