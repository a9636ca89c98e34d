package unnamed;

/**
 * Result of asking the WeCom app for an authorization code.
 */
public interface AuthCodeCallback {

    void onSuccess(String code);

    void onFailure(int errorCode);
}
