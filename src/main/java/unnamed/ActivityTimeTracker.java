/*
 * Measures how long an activity stays in the foreground and reports it as an event.
 * onActivityResumed stamps the resume second and, if no class is held, the activity's local class
 * name. onActivityPaused turns that interval into a "package|class:resume,pause" string and sends
 * it through EventSender. The resume time passed to the constructor lets the first pause report
 * even without a prior resume.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public class ActivityTimeTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Seconds since the epoch, as a decimal string; empty means no open interval, and
     * onActivityPaused then reports nothing.
     */
    private String resumeTime;
    private String activeClass;
    private Context context;

    public ActivityTimeTracker(Context context, String resumeTime) {
        this.context = context;
        this.resumeTime = resumeTime;
    }

    private void reportActivity(String activeTime) {
        ActivityEvent event = new ActivityEvent();
        event.setValue(activeTime);
        event.setTimestamp(System.currentTimeMillis());
        event.setType(EventType.ActivityActiveTimeStamp);
        EventSender.report(context, event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String activityName = activity.getLocalClassName();
        if (TextUtils.isEmpty(this.resumeTime) || TextUtils.isEmpty(activityName)) {
            return;
        }
        String str = "";
        String recordedClass = this.activeClass;
        // activeClass is cleared before the check, so either branch leaves it empty and the next
        // resume records a fresh class name.
        this.activeClass = str;
        // A pause from a different class than the one recorded drops the interval. For example, if
        // activeClass holds A while B pauses, nothing is sent and resumeTime is cleared.
        if (!TextUtils.isEmpty(recordedClass) && !TextUtils.equals(recordedClass, activityName)) {
            this.resumeTime = str;
            return;
        }
        // With package p, class Main, resume at second 100 and pause at second 160, this builds
        // "p|Main:100,160".
        String activeTime = this.context.getPackageName() + "|" + activityName + ":" + this.resumeTime + "," + String.valueOf(System.currentTimeMillis() / 1000);
        reportActivity(activeTime);
        this.resumeTime = str;
        this.activeClass = str;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (TextUtils.isEmpty(this.activeClass)) {
            this.activeClass = activity.getLocalClassName();
        }
        this.resumeTime = String.valueOf(System.currentTimeMillis() / 1000);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
