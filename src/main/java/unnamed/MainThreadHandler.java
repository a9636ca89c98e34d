/*
 * Singleton holding one Handler bound to the main looper, so runnables passed to post and
 * postDelayed run on the main thread in posting order, the latter after the given delay in
 * milliseconds.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    private Handler handler = new Handler(Looper.getMainLooper());

    private static MainThreadHandler INSTANCE = new MainThreadHandler();

    public static synchronized MainThreadHandler getInstance(){
        return INSTANCE;
    }

    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }
}
