package unnamed;

/**
 * Who was signed in, handed to the open API's logout callback once the logout succeeds.
 */
public class LogoutResult {
    private String uuid;

    private String account;

    private String thirdAccount;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }
}
