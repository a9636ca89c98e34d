package unnamed;

/**
 * Asks the record helper to open the record control panel when show is true.
 */
public class LocalRecordEvent {
    private final boolean show;

    public LocalRecordEvent(boolean show) {
        this.show = show;
    }

    public boolean shouldShow() {
        return show;
    }
}
