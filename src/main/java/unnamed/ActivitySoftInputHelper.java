/*
 * Sets an activity window's soft input mode so the layout resizes for the keyboard and the
 * keyboard starts hidden, holding the activity only through a weak reference.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class ActivitySoftInputHelper {
    private WeakReference<Activity> activityRef;

    public ActivitySoftInputHelper(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    private Window getActivityWindow() {
        // Yields null once the activity has been collected, so each caller must check before use.
        Activity activity = activityRef == null ? null : (Activity) activityRef.get();
        return activity != null ? activity.getWindow() : null;
    }

    public void resizeOnSoftInput() {
        if (getActivityWindow() != null) {
            getActivityWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }
}
