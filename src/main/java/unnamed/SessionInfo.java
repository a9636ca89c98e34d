package unnamed;

/**
 * Plain holder for permission state, name and account. Fields start null and setters store values
 * without checks.
 */
public class SessionInfo {
    private PermissionType2 state;
    private String name;
    private String account;

    /**
     * get state
     * @return state
     */
    public PermissionType2 getState() {
        return state;
    }

    /**
     * set state
     * @param state state
     */
    public void setState(PermissionType2 state) {
        this.state = state;
    }

    /**
     * get name
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * set name
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * get account
     * @return accountId
     */
    public String getAccount() {
        return account;
    }

    /**
     * set account
     * @param account accountId
     */
    public void setAccount(String account) {
        this.account = account;
    }
}
