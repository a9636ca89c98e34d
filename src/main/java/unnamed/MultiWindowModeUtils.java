/*
 * Reports whether the currently resumed activity is in multi-window mode and logs each check. The
 * first positive result in a process also sends a one-time usage event through UtReporter, and
 * isNotInMultiWindowMode goes through the same check.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

public class MultiWindowModeUtils {
    /**
     * Set on the first positive check, so the usage event is sent at most once per process.
     */
    private static boolean multiWindowUsageRecorded;

    private static void recordMultiWindowUsage() {
        ErrorLogHelper.logError("MultiWindowModeUtils", " addUTMultiWindowModeUsed ");
        if (UtReporter.getInstance() != null) {
            UtReporter.getInstance().reportEvent("ut_event_multi_window_used");
        }
    }

    public static boolean isInMultiWindowMode() {
        boolean isInMultiWindowMode;
        Activity resumeActivity = ActivityStackManager.getInstance().getResumeActivity();
        if (resumeActivity == null) {
            return false;
        }
        // Activity.isInMultiWindowMode exists only from API 24 (N), so older devices report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        isInMultiWindowMode = resumeActivity.isInMultiWindowMode();
        ErrorLogHelper.logError("MultiWindowModeUtils", " isInMultiWindowMode : " + isInMultiWindowMode);
        if (isInMultiWindowMode && !multiWindowUsageRecorded) {
            multiWindowUsageRecorded = true;
            recordMultiWindowUsage();
        }
        return isInMultiWindowMode;
    }

    public static boolean isNotInMultiWindowMode() {
        return !isInMultiWindowMode();
    }
}
