/*
 * Mutable settings for one session, identified by a type and two ids, with size, timing and state
 * flags. The constructor copies the two ids into a second, settable pair. getFirstId and
 * getSecondId return that settable pair. getPairFirstId and getPairSecondId return the constructor
 * ids, which matchesPair also compares.
 */
package unnamed;

public class SessionConfig2 {
    private int type;
    private int count;
    private int firstId;
    private int secondId;
    private int width;
    private int height;
    private int intervalMs;
    private int timeoutSeconds;
    private boolean visible = true;
    private boolean enabled;
    private boolean finished;
    private int pairFirstId;
    private int pairSecondId;
    private long lastTimestamp;
    /**
     * The default of 3 is always replaced by the constructor argument.
     */
    private int maxCount = 3;

    public SessionConfig2(final int type, final int count, final int firstId, final int secondId,
                               final int width, final int height, final int intervalMs, final int timeoutSeconds, final int maxCount) {
        this.type = type;
        this.count = count;
        this.firstId = firstId;
        this.secondId = secondId;
        this.width = width;
        this.height = height;
        // Values of 5 or less become 150 and larger ones are multiplied by 30, so 10 becomes 300.
        if (intervalMs <= 5) {
            this.intervalMs = 150;
        } else {
            this.intervalMs = intervalMs * 30;
        }
        this.timeoutSeconds = timeoutSeconds;
        this.pairFirstId = firstId;
        this.pairSecondId = secondId;
        // Starts at -1 until setLastTimestamp is called.
        this.lastTimestamp = -1;
        this.finished = false;
        this.maxCount = maxCount;
    }

    public boolean matchesPair(final int firstId, final int secondId) {
        // Order does not matter, so ids (1, 2) match a session created with (2, 1). Only the
        // constructor ids are compared, never the settable pair.
        return (this.firstId == firstId && this.secondId == secondId) || (this.secondId == firstId && this.firstId == secondId);
    }

    public int getCount() {
        return count;
    }

    public int getSecondId() {
        return pairSecondId;
    }

    public int getFirstId() {
        return pairFirstId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public int getPairSecondId() {
        return secondId;
    }

    public int getPairFirstId() {
        return firstId;
    }

    public int getTimeoutMs() {
        // Derived from count, not timeoutSeconds: a count of 5 gives 5000 ms. Counts above
        // 2,147,483 overflow int.
        return count * 1000;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getType() {
        return type;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPairSecondId(int pairSecondId) {
        this.pairSecondId = pairSecondId;
    }

    public void setPairFirstId(int pairFirstId) {
        this.pairFirstId = pairFirstId;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
