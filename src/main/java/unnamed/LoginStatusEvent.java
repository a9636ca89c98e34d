package unnamed;

/**
 * Sticky event posted by LoginInfoCache whenever the login state changes: the user's uuid (empty
 * when not known) and the state's ordinal.
 */
public class LoginStatusEvent {
    private final String uuid;

    private final int status;

    public LoginStatusEvent(String uuid, int status) {
        this.uuid = uuid;
        this.status = status;
    }

    public String getUuid() {
        return uuid;
    }

    public int getStatus() {
        return status;
    }
}
