/*
 * Join options extended with a conference password and a required flag; setPassword returns this
 * so calls can be chained.
 */
package unnamed;

public class PasswordSettings extends ConferenceJoinOptions {
    private String password;
    private boolean passwordRequired;

    /**
     * 获取Password
     *
     * @return Password
     */
    public String getPassword() {
        return password;
    }

    /**
     * 获取passwordRequired
     *
     * @return passwordRequired
     */
    public boolean isPasswordRequired() {
        return passwordRequired;
    }

    /**
     * password赋值
     *
     * @param password password
     */
    public PasswordSettings setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String toString() {
        // Only the password length is printed, with a null password shown as length 0, so the
        // password itself never appears in this string.
        return super.toString() + " password length: " + (password == null ? 0 : password.length());
    }
}
