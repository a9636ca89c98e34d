package unnamed;

/**
 * Posted when the user leaves a permission prompt, by cancelling it or by going to the settings.
 */
public class PermissionResultEvent {
    private final boolean cancelled;

    private final int requestCode;

    public PermissionResultEvent(boolean cancelled, int requestCode) {
        this.cancelled = cancelled;
        this.requestCode = requestCode;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * For logs: how the prompt was left, and its request code.
     */
    public String getReason() {
        return (cancelled ? "cancel" : "go_setting") + " " + requestCode;
    }
}
