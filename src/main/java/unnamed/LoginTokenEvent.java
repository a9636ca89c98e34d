package unnamed;

/**
 * The access token of the login, posted sticky on the event bus each time the login reports it.
 */
public class LoginTokenEvent {
    private final String token;

    public LoginTokenEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
