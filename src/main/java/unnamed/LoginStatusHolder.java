/*
 * Static, process-wide store of login state, read and written through getters and setters with no
 * locking, so every caller shares one copy. The login status is kept as an int ordinal of
 * LoginInfoModel.LoginState2, and isLoggedIn compares it with the LOGIN_SUCCESS ordinal. The
 * status setters and setWeworkLogin also write a log line through ErrorLogHelper.
 */
package unnamed;

public class LoginStatusHolder {
    private static final String TAG = "kq4";
    private static Object user;
    private static String account;
    private static boolean kickedOut;
    private static boolean pending;
    /**
     * Defaults to true; the other flags start false, and user and account start null.
     */
    private static boolean enabled = true;
    private static boolean busy;
    /**
     * Starts at 0, so until a setter runs it matches whichever LoginState2 constant has ordinal 0.
     */
    private static int loginStatus;
    private static boolean verified;
    private static boolean weworkLogin;
    private static boolean silent;

    public static int getLoginStatus() {
        return loginStatus;
    }

    public static String getAccount() {
        return account;
    }

    public static Object getUser() {
        return user;
    }

    public static boolean hasUser() {
        return user != null;
    }

    public static boolean isKickedOut() {
        return kickedOut;
    }

    public static boolean isPending() {
        return pending;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isBusy() {
        return busy;
    }

    public static boolean isLoggedIn() {
        return loginStatus == LoginInfoModel.LoginState2.LOGIN_SUCCESS.ordinal();
    }

    public static boolean isVerified() {
        return verified;
    }

    public static boolean isSilent() {
        return silent;
    }

    public static boolean isWeworkLogin() {
        return weworkLogin;
    }

    public static void logout() {
        // Resets only the status, the account and the kicked-out flag; user, verified, silent and
        // the other flags keep their values.
        loginStatus = LoginInfoModel.LoginState2.UN_LOGIN.ordinal();
        account = null;
        setKickedOut(false);
    }

    public static void setKickedOut(boolean kickedOut) {
        LoginStatusHolder.kickedOut = kickedOut;
    }

    public static void setPending(boolean pending) {
        LoginStatusHolder.pending = pending;
    }

    public static void setEnabled(boolean enabled) {
        LoginStatusHolder.enabled = enabled;
    }

    public static void setBusy(boolean busy) {
        LoginStatusHolder.busy = busy;
    }

    public static void setUser(Object user) {
        LoginStatusHolder.user = user;
    }

    public static void setLoginStatus(int loginStatus) {
        ErrorLogHelper.logError(TAG, "setLoginStatus int " + loginStatus);
        // Accepts any int without checking that it is a valid LoginState2 ordinal.
        LoginStatusHolder.loginStatus = loginStatus;
    }

    public static void setLoginStatus(LoginInfoModel.LoginState2 loginStatus) {
        ErrorLogHelper.logError(TAG, "setLoginStatus " + loginStatus);
        // The log line is written even for null, but a null status leaves the stored value
        // unchanged.
        if (loginStatus != null) {
            LoginStatusHolder.loginStatus = loginStatus.ordinal();
        }
    }

    public static void setVerified(boolean verified) {
        LoginStatusHolder.verified = verified;
    }

    public static void setSilent(boolean silent) {
        LoginStatusHolder.silent = silent;
    }

    public static void setAccount(String account) {
        LoginStatusHolder.account = account;
    }

    public static void setWeworkLogin(boolean weworkLogin) {
        ErrorLogHelper.logError(TAG, "setWeworkLogin: " + weworkLogin);
        LoginStatusHolder.weworkLogin = weworkLogin;
    }
}
