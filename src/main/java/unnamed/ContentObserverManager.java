/*
 * Keeps one process-wide media observer: init creates and registers it on the first call, and any
 * later call returns at once.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the device's pictures and videos (MediaObserver) once the launcher knows the startup
 * permissions are granted. Registered at most once per process.
 */
public final class ContentObserverManager {
    private static final String TAG = "ContentObserverManager";

    private static final ContentObserverManager INSTANCE = new ContentObserverManager();

    private MediaObserver mediaObserver;

    private ContentObserverManager() {
    }

    public static ContentObserverManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, ContentResolver resolver) {
        // Checked under the method's lock, so two threads calling init together still register
        // only once.
        if (mediaObserver != null) {
            return;
        }
        // The handler on the main looper makes the observer's change callbacks run on the main
        // thread.
        mediaObserver = new MediaObserver(new Handler(Looper.getMainLooper()));
        // One observer serves both collections; true also reports changes to any URI below each
        // collection's URI.
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
        resolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
        ErrorLogHelper.logError(TAG, "media observer registered for " + application.getPackageName());
    }
}
