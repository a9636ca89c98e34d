package unnamed;

/**
 * Posted when the sharer or the sharer's name changes.
 */
public class ShareNameEvent {
    private final int userId;
    private final String name;

    public ShareNameEvent(int userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
