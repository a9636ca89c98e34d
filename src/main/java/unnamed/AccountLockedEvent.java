package unnamed;

/**
 * Sticky event of a login refused because the account is locked.
 */
public class AccountLockedEvent {
    private final boolean locked;

    public AccountLockedEvent(boolean locked) {
        this.locked = locked;
    }
}
