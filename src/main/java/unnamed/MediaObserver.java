/*
 * Content observer that logs an error-level line for each change delivered to the two-argument
 * onChange. It then checks whether the changed URI's text contains "images" or "video".
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class MediaObserver extends ContentObserver {
    public static final String TAG = "fz4";

    public MediaObserver(Handler handler) {
        super(handler);
    }

    public void onEvent(Listener l) {

    }


    public interface Listener {
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        ErrorLogHelper.logError(TAG, "on media content changed");
        boolean changeImage = false;
        boolean video = false;
        // uri.toString() is called without a null check, so a null uri throws a
        // NullPointerException here.
        String path = uri.toString();
        // The images test runs first, so a URI containing both words sets only changeImage.
        if (path.contains("images")) {
            changeImage = true;
        } else if (path.contains("video")) {
            video = true;
        }
    }


}
