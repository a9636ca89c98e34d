package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import java.lang.reflect.Field;

/**
 * Android 8.0 refuses a fixed orientation on a translucent activity; this clears the requested
 * orientation of the activity's info so that it follows the activity below.
 */
public final class OrientationCompat {
    private static final String TAG = "OrientationCompat";

    private OrientationCompat() {
    }

    public static void fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            ErrorLogHelper.logError(TAG, "fixOrientation failed: " + e.getMessage());
        }
    }
}
