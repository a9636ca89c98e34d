package unnamed;

/**
 * Posted when the cached head portrait of the current user is replaced by another one, so the
 * "me" tab and the profile page reload it.
 */
public class HeaderImageUploadEvent {
    private final boolean changed;

    public HeaderImageUploadEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
