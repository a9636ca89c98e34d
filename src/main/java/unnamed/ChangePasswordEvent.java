package unnamed;

/**
 * Sticky event of a first login that must change its password: the account and the password it
 * logged in with, handed to the reset-password page.
 */
public class ChangePasswordEvent {
    private final String account;
    private final String oldPassword;

    public ChangePasswordEvent(String account, String oldPassword) {
        this.account = account;
        this.oldPassword = oldPassword;
    }

    public String getAccount() {
        return account;
    }

    public String getOldPassword() {
        return oldPassword;
    }
}
