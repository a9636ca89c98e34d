package unnamed;

import android.app.Activity;
import android.content.ContentResolver;

/**
 * Holds the phone's media, read once by a LocalMediaLoader and kept for the next picker screen.
 * Loading runs off the main thread; the callback gets the loader when it is ready.
 */
public final class MediaSourceManager {
    private static final MediaSourceManager INSTANCE = new MediaSourceManager();

    private volatile LocalMediaLoader mediaSource;

    private MediaSourceManager() {
    }

    public static MediaSourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * The media read last, or null before the first load.
     */
    public LocalMediaLoader getMediaSource() {
        return mediaSource;
    }

    public void loadMediaSource(Activity activity, ContentResolver contentResolver,
            FailureCallback<LocalMediaLoader> callback) {
        reloadMediaSource(new LocalMediaLoader(activity, contentResolver), callback);
    }

    /**
     * Reads the media again into the given loader. A loader that is already reading reports a
     * failure.
     */
    public void reloadMediaSource(LocalMediaLoader source, FailureCallback<LocalMediaLoader> callback) {
        new Thread(() -> {
            if (source != null && source.prepare()) {
                mediaSource = source;
                callback.onSuccess(source);
            } else {
                callback.onFailed(-1, "media not loaded");
            }
        }).start();
    }
}
