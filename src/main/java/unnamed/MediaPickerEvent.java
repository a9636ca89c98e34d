package unnamed;

/**
 * Posted when a picker of another app (the album) opens over the meeting, and again when it is
 * left: while it is open, going to the background shows no float window.
 */
public class MediaPickerEvent {
    private final boolean screenLocked;

    public MediaPickerEvent(boolean screenLocked) {
        this.screenLocked = screenLocked;
    }

    public boolean isScreenLocked() {
        return screenLocked;
    }
}
