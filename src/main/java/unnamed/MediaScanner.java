/*
 * Asks the Android media scanner to index one file by its canonical path, and logs any failure
 * instead of throwing it.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class MediaScanner {
    private static final String TAG;

    static {
        TAG = "w60";
    }

    public static void scanMediaFile(Context context, String path, String mimeType) {
        try {
            // No mime types and no completion listener are passed, so the caller gets no notice of
            // when the scan finishes or what it found.
            MediaScannerConnection.scanFile(context, new String[]{new File(path).getCanonicalPath()}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, e.toString());
        }
    }
}
