package unnamed;

/**
 * An account login of the open API: the account, its password and the kind of login.
 */
public class LoginParam {
    private String account;

    private String password;

    private LoginType loginType;

    public String getAccount() {
        return account;
    }

    public LoginParam setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public LoginParam setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public LoginParam setLoginType(LoginType loginType) {
        this.loginType = loginType;
        return this;
    }
}
