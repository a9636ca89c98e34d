/*
 * Keeps one process-wide Application in a static field, set directly or through init from any
 * Context. getContext prefers the activity on top of ActivityStackManager's stack over that
 * Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class AppContextUtils {

    private static final String TAG = "ga7";

    private static Application application;

    /**
     * 构造函数私有化
     */
    private AppContextUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Application getApplication() {
        return application;
    }


    /**
     * 设置Context
     */
    public static void setApplication(Application application) {
        AppContextUtils.application = application;
    }

    /**
     * 获取context
     */
    public static Context getContext() {
        // The tracked current activity wins whenever there is one; otherwise this returns the
        // stored Application, which is null until setApplication or init has run.
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            return currentActivity;
        }
        return getApplication();
    }

    public static void init(Context context) {
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, "context is null");
            return;
        }
        // Calling getApplicationContext lets an Activity be passed in without that Activity itself
        // ending up in the static field.
        application = (Application) context.getApplicationContext();
    }
}
