package unnamed;

/**
 * Posted when the login setting's login type is loaded or changes.
 */
public class LoginTypeEvent {
    private final int loginType;

    public LoginTypeEvent(int loginType) {
        this.loginType = loginType;
    }
}
