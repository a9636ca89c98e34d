package unnamed;

/**
 * Hands the caller the host app's option on whether to intercept a share.
 */
public interface ConfInfoProvider {
    void load(SuccessCallback toggleOptionCallback);
}
