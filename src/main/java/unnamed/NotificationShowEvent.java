package unnamed;

/**
 * Asks the casting service to show (true) or remove (false) its foreground notification.
 */
public class NotificationShowEvent {
    private final boolean show;

    public NotificationShowEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
