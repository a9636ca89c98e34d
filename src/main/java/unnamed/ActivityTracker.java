/*
 * Mirrors activity lifecycle callbacks into the shared ActivityStackManager: created activities
 * are pushed, resumed ones are set as current, paused ones go through the clear-if-matches call,
 * and destroyed ones are removed. Each of these four transitions is logged under this tag before
 * the stack is updated, and stopped and save-state callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "z4";

    @Override
    public void onActivityResumed(Activity activity) {
        ErrorLogHelper.logError(TAG, activity + " onActivityResumed");
        ActivityStackManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ErrorLogHelper.logError(TAG, activity + " onActivityDestroyed ");
        ActivityStackManager.getInstance().removeActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ErrorLogHelper.logError(TAG, activity + " onActivityPaused");
        ActivityStackManager.getInstance().clearCurrentActivityIfMatches(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started is only logged, at info level, and does not touch the stack.
        ErrorLogHelper.logInfo(TAG, activity + " onActivityStarted");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // no-op
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, activity + " onActivityCreated ");
        // savedInstanceState is not inspected, so recreated activities are pushed the same way as
        // new ones.
        ActivityStackManager.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // no-op
    }
}
