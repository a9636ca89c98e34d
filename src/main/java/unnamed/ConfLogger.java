package unnamed;

/**
 * Log of the data conference wrappers (ConferenceClient, ConfInstance), written through
 * ErrorLogHelper under the caller's tag, or "ConfSdk" where none is given.
 */
public final class ConfLogger {
    private static final ConfLogger INSTANCE = new ConfLogger();

    private static final String TAG = "ConfSdk";

    private ConfLogger() {
    }

    public static ConfLogger getInstance() {
        return INSTANCE;
    }

    public void trace(String msg) {
        ErrorLogHelper.logVerbose(TAG, msg);
    }

    public void debug(String tag, String msg) {
        ErrorLogHelper.logDebug(tag, msg);
    }

    public void info(String tag, String msg) {
        ErrorLogHelper.logInfo(tag, msg);
    }

    public void error(String msg) {
        ErrorLogHelper.logError(TAG, msg);
    }
}
