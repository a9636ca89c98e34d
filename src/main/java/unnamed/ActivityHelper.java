package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Safe activity starts, screenshot control and text helpers that the application hands to UtReporter.
 */
public interface ActivityHelper {
    boolean startActivitySafely(Context context, Intent intent);

    String encodeText(String text);

    void enableScreenshots(Activity activity);

    String decodeText(String text);

    void disableScreenshots(Activity activity);

    String formatText(String text);

    boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode);

    String hashText(String text);
}
