/*
 * Lazily created singleton that turns requests into strings and passes them to PrivateSdkApi on
 * the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class TupManager {

    static final String TAG = "gy6";

    private volatile Handler handler;

    private static class InstanceHolder {
        private static TupManager INSTANCE = new TupManager();

        static TupManager get() {
            return INSTANCE;
        }
    }

    public static TupManager getInstance() {
        return InstanceHolder.get();
    }

    private TupManager() {
        ErrorLogHelper.logError(TAG, " new TupManager " + this);
    }

    private Handler getHandler() {
        // Double-checked locking on the volatile field ensures only one Handler is created even
        // when threads race here.
        if (handler == null) {
            synchronized (TupManager.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    public void reset() {
    }

    public void postLog(final int moduleId, final String json) {
        Handler handler = getHandler();
        // Sending is deferred to the main looper, so postLog returns before the message goes out,
        // and messages are sent in posting order.
        handler.post(() -> printLog(moduleId, json));
    }

    private static void printLog(int moduleId, String json) {
        PrivateSdkApi.sendJsonMsg(moduleId, json);
    }

    public void logEvent(int remoteDeviceID, TupRequest req) {
        // The request's id is registered under "native" only when no name is stored for it yet,
        // before the request is converted.
        NativeIdCache.putNameIfAbsent(req.getId(), "native");
        String json = req.toString();
        postLog(remoteDeviceID, json);
    }
}
