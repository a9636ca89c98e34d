package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

/**
 * Starts screens without letting a failed start throw, keeps screens out of screenshots, sets the
 * status bar style, and masks personal data (names, accounts, numbers) before it is logged or
 * reported.
 */
public final class ActivityNavigator {
    private static final String TAG = "ActivityNavigator";

    private ActivityNavigator() {
    }

    /**
     * Returns false instead of throwing when the context is null or no screen takes the intent. A
     * context that is no activity starts the screen in a new task.
     */
    public static boolean startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            ErrorLogHelper.logWarning(TAG, "startActivity context or intent is null");
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning(TAG, "startActivity error : " + e);
            return false;
        }
    }

    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (activity == null || intent == null) {
            ErrorLogHelper.logWarning(TAG, "startActivityForResult activity or intent is null");
            return false;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning(TAG, "startActivityForResult error : " + e);
            return false;
        }
    }

    public static void allowScreenshot(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void blockScreenshot(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Content under the status bar, dark status bar icons for the app's light pages.
     */
    public static void setDefaultStatusBarStyle(Activity activity) {
        setStatusBarFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Content under the status bar, light status bar icons for pages with a dark or custom top.
     */
    public static void setCustomStatusBarStyle(Activity activity) {
        setStatusBarFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private static void setStatusBarFlags(Activity activity, int flags) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * Masks the middle of a personal value for a log line or a report; null gives "".
     */
    public static String mask(String value) {
        return StringHelper.maskGeneric(value);
    }
}
