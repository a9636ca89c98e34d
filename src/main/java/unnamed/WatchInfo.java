package unnamed;

/**
 * A request to watch one attendee on the large view (mode 1) or to stop (mode 0); user 0 means
 * no attendee.
 */
public class WatchInfo {
    private int userId;
    private int mode;
    private int resolution;

    public WatchInfo() {
    }

    public WatchInfo(int userId, int mode) {
        this.userId = userId;
        this.mode = mode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }
}
