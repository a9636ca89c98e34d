package unnamed;

/**
 * One tile of a gallery page: the attendee shown and whether it is the self view.
 */
public class AttendeeEntity {
    private int userId;
    private boolean self;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
