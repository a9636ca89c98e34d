/*
 * Tracks the app's live activities in process-wide stacks so other code can find the top or
 * resumed one, look one up by simple class name, or finish groups of them. pushActivity and
 * removeActivity route each activity by its intent action into either activityStack or
 * hicarActivityStack. While marking is enabled, pushActivity also records activities pushed to the
 * normal stack in markedActivities, so finishMarkedActivities can close them later. All three
 * collections are static and guarded by one lock object, while the weak references for the
 * current, latest and uisdk activities are per-instance and unlocked. getResumeActivity reads
 * these sources in a fixed fallback order.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ActivityStackManager {
    private static final String logTag = "cl2";
    private static ActivityStackManager instance = null;
    /**
     * Iteration runs from the bottom of the stack, oldest push first, while peek returns the most
     * recent push.
     */
    private static volatile Stack activityStack = new Stack<>();
    private static volatile Stack hicarActivityStack = new Stack<>();
    /**
     * Keyed by fully qualified class name, so a second instance of one class replaces the first:
     * pushing two instances of the same class while marking leaves only the later one here.
     */
    private static volatile Map markedActivities = new HashMap<>();
    private static final Object lock = new Object();
    /**
     * These are weak references, so they never keep a destroyed activity in memory, and get() may
     * return null at any time.
     */
    private WeakReference currentActivityRef;
    private WeakReference latestActivityRef;
    private String lastActivityName;
    private boolean markingEnabled = false;
    private WeakReference uisdkActivityRef;

    /**
     * Compares against getSimpleName, so classes with the same simple name in different packages
     * both match. Invalid names return false without taking the lock.
     */
    public static boolean isActivityInStack(String simpleName) {
        if (StringHelper.isInvalid(simpleName)) {
            return false;
        }
        synchronized (lock) {
            Iterator iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                if (simpleName.equals(((Activity) iterator.next()).getClass().getSimpleName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans from the bottom of the stack, so when several activities match, the oldest one is
     * returned.
     */
    public static Activity getActivityByName(String simpleName) {
        if (StringHelper.isInvalid(simpleName)) {
            return null;
        }
        synchronized (lock) {
            Iterator iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = (Activity) iterator.next();
                if (simpleName.equals(activity.getClass().getSimpleName())) {
                    return activity;
                }
            }
            return null;
        }
    }

    /**
     * Returns the shared stack object itself; the lock covers only reading the field, not the
     * caller's later use of the stack.
     */
    public static Stack getActivityStack() {
        Stack stack;
        synchronized (lock) {
            stack = activityStack;
        }
        return stack;
    }

    public static synchronized ActivityStackManager getInstance() {
        ActivityStackManager activityStackManager;
        synchronized (ActivityStackManager.class) {
            if (instance == null) {
                instance = new ActivityStackManager();
            }
            activityStackManager = instance;
        }
        return activityStackManager;
    }

    public void clearMarkedActivities() {
        synchronized (lock) {
            if (markedActivities != null) {
                markedActivities.clear();
            }
        }
    }

    /**
     * Activities are matched by simple name, but their marked entries are removed by full class
     * name.
     */
    public void finishActivitiesByName(String simpleName) {
        if (StringHelper.isInvalid(simpleName)) {
            return;
        }
        synchronized (lock) {
            // Matches are collected and removed after the loop because removing from the stack
            // while its iterator is active would throw ConcurrentModificationException.
            List finished = new ArrayList<>();
            Iterator iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = (Activity) iterator.next();
                if (simpleName.equals(activity.getClass().getSimpleName())) {
                    activity.finish();
                    finished.add(activity);
                    markedActivities.remove(activity.getClass().getName());
                }
            }
            activityStack.removeAll(finished);
        }
    }

    /**
     * Finishes every marked activity except one whose class name equals the given activity's, and
     * a null argument finishes them all. Marking is switched off at the end. Entries whose
     * activity is null or already destroyed stay in the map.
     */
    public void finishMarkedActivities(Activity activity) {
        ErrorLogHelper.logDebug(logTag, "finishAllMarkedActivity");
        synchronized (lock) {
            Iterator iterator = markedActivities.keySet().iterator();
            while (iterator.hasNext()) {
                String className = (String) iterator.next();
                if (activity == null || !activity.getClass().getName().equals(className)) {
                    Activity markedActivity = (Activity) markedActivities.get(className);
                    if (markedActivity != null && !markedActivity.isDestroyed()) {
                        // Removing through the iterator is what lets entries be dropped during
                        // this loop without a ConcurrentModificationException.
                        iterator.remove();
                        markedActivity.finish();
                    }
                }
            }
            setMarkingEnabled(false);
        }
    }

    /**
     * Compares by identity, so only that exact instance survives, and passing null finishes every
     * activity in activityStack. The hicar stack is left untouched.
     */
    public void finishOtherActivities(Activity activity) {
        synchronized (lock) {
            List finished = new ArrayList<>();
            for (Activity other : (Stack<Activity>) activityStack) {
                if (other != activity) {
                    other.finish();
                    finished.add(other);
                    markedActivities.remove(other.getClass().getName());
                }
            }
            activityStack.removeAll(finished);
        }
    }

    /**
     * Returns the top of activityStack. Only when that stack is empty does it fall back to the
     * uisdk weak reference, which may itself yield null.
     */
    public Activity getCurrentActivity() {
        Activity activity;
        synchronized (lock) {
            if (activityStack.empty()) {
                Reference reference = uisdkActivityRef;
                if (reference != null) {
                    ErrorLogHelper.logError(logTag, "activityStack is empty, return uisdkActivityWeakRef");
                    activity = (Activity) reference.get();
                } else {
                    activity = null;
                }
            } else {
                activity = (Activity) activityStack.peek();
            }
        }
        return activity;
    }

    /**
     * Fallback order: first the activity set by setCurrentActivity, then the latest pushed or set
     * one, then getCurrentActivity. After clearCurrentActivityIfMatches clears the current one,
     * the latest reference can still return that same activity until it is collected.
     */
    public Activity getResumeActivity() {
        if (getCurrentActivityRef() != null) {
            return getCurrentActivityRef();
        }
        Reference reference = latestActivityRef;
        // Both the reference and its referent are checked, since a reference that still exists can
        // point to an activity that has been collected.
        if (reference == null || reference.get() == null) {
            ErrorLogHelper.logError(logTag, "getResumeActivity and latestActivity null use getCurActivity");
            return getCurrentActivity();
        }
        ErrorLogHelper.logError(logTag, "getResumeActivity null use latestActivity");
        return (Activity) latestActivityRef.get();
    }

    /**
     * Returns an empty string rather than null when there is no activity.
     */
    public String getCurrentActivityName() {
        Activity currentActivity = getInstance().getCurrentActivity();
        if (currentActivity != null) {
            return currentActivity.getClass().getSimpleName();
        }
        return "";
    }

    public Activity getHicarActivity() {
        Activity activity;
        synchronized (lock) {
            if (hicarActivityStack.empty()) {
                return null;
            }
            activity = (Activity) hicarActivityStack.peek();
        }
        return activity;
    }

    public Activity getCurrentActivityRef() {
        Reference reference = currentActivityRef;
        return reference == null ? null : (Activity) reference.get();
    }

    /**
     * Null, finishing and destroyed activities all count as not alive.
     */
    public boolean isActivityAlive(Activity activity) {
        return (activity == null || activity.isFinishing() || activity.isDestroyed()) ? false : true;
    }

    public boolean isMarkingEnabled() {
        return markingEnabled;
    }

    public void pushActivity(Activity activity) {
        // This is set outside the lock and for both stacks, so a hicar activity can also become
        // the latest one.
        latestActivityRef = new WeakReference(activity);
        synchronized (lock) {
            // Only an intent whose action equals the checked string sends the activity to the
            // hicar stack. A missing intent or action counts as a normal activity.
            if (activity.getIntent() == null || activity.getIntent().getAction() == null || !activity.getIntent().getAction().equals("huawei.intent.action.HICAR")) {
                activityStack.add(activity);
                if (markingEnabled) {
                    // Marking applies only to activities pushed to the normal stack.
                    markedActivities.put(activity.getClass().getName(), activity);
                }
            } else {
                hicarActivityStack.add(activity);
            }
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivityRef = new WeakReference(activity);
        latestActivityRef = new WeakReference(activity);
    }

    public void removeActivity(Activity activity) {
        synchronized (lock) {
            // The stack is chosen again from the activity's current intent, so the intent must
            // still carry the same action as at push time for the removal to reach the stack that
            // holds the activity.
            if (activity.getIntent() == null || activity.getIntent().getAction() == null || !activity.getIntent().getAction().equals("huawei.intent.action.HICAR")) {
                activityStack.remove(activity);
                markedActivities.remove(activity.getClass().getName());
            } else {
                hicarActivityStack.remove(activity);
            }
        }
    }

    /**
     * Takes the activity off its stack and finishes it.
     */
    public void finishActivity(Activity activity) {
        // Removing first keeps lookups from returning this activity while it is finishing.
        removeActivity(activity);
        activity.finish();
    }

    public void clearUisdkActivity() {
        uisdkActivityRef = null;
    }

    public void clearCurrentActivityIfMatches(Activity activity) {
        // Compares by identity, so nothing changes unless the argument is the current activity;
        // its local class name is recorded before the reference is cleared.
        if (activity == getCurrentActivityRef()) {
            lastActivityName = activity.getLocalClassName();
            currentActivityRef = null;
        }
    }

    /**
     * Affects only later pushes; existing marked entries stay until they are finished, removed or
     * cleared.
     */
    public void setMarkingEnabled(boolean enabled) {
        markingEnabled = enabled;
    }

    public void setUisdkActivity(Activity activity) {
        uisdkActivityRef = new WeakReference(activity);
    }
}
