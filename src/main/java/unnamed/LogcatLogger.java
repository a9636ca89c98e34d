/*
 * Implements NameMatcher's e, i and w by passing tag and message on to ErrorLogHelper's error,
 * info and warning methods respectively.
 */
package unnamed;

public class LogcatLogger implements NameMatcher {
    @Override
    public int e(String tag, String message) {
        ErrorLogHelper.logError(tag, message);

        // All three methods return 0 whatever was logged.
        return 0;
    }

    @Override
    public int i(String tag, String message) {
        ErrorLogHelper.logInfo(tag, message);

        return 0;
    }

    @Override
    public int w(String tag, String message) {
        ErrorLogHelper.logWarning(tag, message);

        return 0;
    }
}
