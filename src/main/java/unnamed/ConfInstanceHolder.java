/*
 * Returns the held AsyncTaskRunner, or ThreadPoolMonitor's default runner when none is held.
 */
package unnamed;

public class ConfInstanceHolder {
    private static AsyncTaskRunner instance;

    public static AsyncTaskRunner getInstance() {
        return instance != null ? instance : ThreadPoolMonitor.getDefaultTaskRunner();
    }
}
