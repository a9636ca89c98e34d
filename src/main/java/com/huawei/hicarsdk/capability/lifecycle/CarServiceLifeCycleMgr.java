/*
 * Turns the car service's start and stop broadcasts into calls on one registered lifecycle
 * listener. Callers get the shared instance from getInstance and then call register. register
 * replaces the current notifier, registers one receiver for four start/stop actions, and reports a
 * start at once if the service is already alive. Each broadcast must pass a null check and
 * HiCarChecker.isHiCarValid before handleIntent maps it to notifyStarted or notifyStopped on the
 * current notifier. The notifier and the registration flag are fields shared by register and the
 * receiver.
 */
package com.huawei.hicarsdk.capability.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import hicar.remote.binder.security.HiCarChecker;
import sdk.internal.core.callback.result.CallbackResult;
import sdk.internal.core.callback.result.ResultCallback;
import sdk.internal.core.capability.BaseCapability;
import sdk.internal.core.util.HiCarStateUtil;
import unnamed.ErrorLogHelper;

/*
This class monitoring the hicar life cycle changed.
 */
public class CarServiceLifeCycleMgr extends BaseCapability {

    private static final String TAG = "CarServiceLifeCycleMgr ";

    /**
     * Lazily created; getInstance is synchronized, so concurrent first calls through it end up
     * with the same instance.
     */
    public static CarServiceLifeCycleMgr instance;
    /**
     * Null until the first register call with valid arguments, and replaced on each later one;
     * while it is null, handleIntent only logs and reports nothing.
     */
    public LifeCycleNotifier lifeCycleNotifier;
    /**
     * Guards against registering the same receiver object a second time.
     */
    public boolean receiverRegistered = false;

    public static synchronized CarServiceLifeCycleMgr getInstance() {
        if (instance == null) {
            instance = new CarServiceLifeCycleMgr();
        }
        return instance;
    }

    /**
     * All three arguments are required: if any is null the call only logs and returns, and the
     * earlier notifier and registration stay as they were.
     */
    public void register(Context context, HiCarLifeCycleListener listener,
        ResultCallback<CallbackResult> callback) {
        ErrorLogHelper.logInfo(TAG, "register listen hicar lifecycle");
        if (context == null || listener == null || callback == null) {
            ErrorLogHelper.logError(TAG, "monitor hicar life cycle changed failed! params is null");
            return;
        }
        lifeCycleNotifier = new LifeCycleNotifier(context, listener, callback);
        // The receiver is registered once per instance, with the application context of the first
        // successful call; later calls only swap the listener.
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.huawei.hicar.ACTION_HICAR_STARTED");
            intentFilter.addAction("com.huawei.hicar.ACTION_HICAR_STOPPED");
            intentFilter.addAction("com.huawei.hicar.ACTION_HICAR_DRIVING_MODE_STARTED");
            intentFilter.addAction("com.huawei.hicar.ACTION_HICAR_DRIVING_MODE_STOPPED");
            context.getApplicationContext().registerReceiver(lifeCycleReceiver, intentFilter,
                "com.huawei.hicar.HICAR_PERMISSION", null);
            receiverRegistered = true;
        }
        // A start broadcast sent before registration would be missed, so the current state is
        // checked here to give the new listener a start callback right away; nothing is reported
        // if the service is not alive.
        if (HiCarStateUtil.isHiCarAlive(context)) {
            lifeCycleNotifier.notifyStarted();
        }
    }

    /**
     * Registered with the permission string, so only senders holding that permission reach
     * onReceive.
     */
    public BroadcastReceiver lifeCycleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                ErrorLogHelper.logError(TAG, "hicar life cycle broadcast intent is null");
                return;
            }
            // Broadcasts are dropped unless HiCarChecker.isHiCarValid accepts the context.
            if (!HiCarChecker.isHiCarValid(context)) {
                ErrorLogHelper.logError(TAG, "hicar life cycle broadcast hicar is not exist");
                return;
            }
            ErrorLogHelper.logInfo(TAG, "intent action:" + intent.getAction());
            handleIntent(context, intent);
        }
    };

    /**
     * The plain and driving-mode variants of each event lead to the same callback. The alive state
     * is re-read rather than taken from the action. For example, a stop broadcast that arrives
     * while isHiCarAlive still returns true is only logged, so the listener is told of a stop only
     * once that check reports the service as down.
     */
    private void handleIntent(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.huawei.hicar.ACTION_HICAR_STARTED") ||
                TextUtils.equals(intent.getAction(), "com.huawei.hicar.ACTION_HICAR_DRIVING_MODE_STARTED")) {
            if (lifeCycleNotifier != null) {
                if (HiCarStateUtil.isHiCarAlive(context)) {
                    lifeCycleNotifier.notifyStarted();
                } else {
                    ErrorLogHelper.logError(TAG, "HiCar is not alive");
                }
            } else {
                ErrorLogHelper.logInfo(TAG, "unrelated actions, skip");
            }
        } else if (TextUtils.equals(intent.getAction(), "com.huawei.hicar.ACTION_HICAR_STOPPED") ||
                TextUtils.equals(intent.getAction(), "com.huawei.hicar.ACTION_HICAR_DRIVING_MODE_STOPPED")) {
            if (lifeCycleNotifier != null) {
                if (!HiCarStateUtil.isHiCarAlive(context)) {
                    lifeCycleNotifier.notifyStopped();
                } else {
                    ErrorLogHelper.logInfo(TAG, "HiCar is alive");
                }
            } else {
                ErrorLogHelper.logInfo(TAG, "unrelated actions, skip");
            }
        } else {
            // Only the four actions in the filter are expected, so this branch covers any other
            // action, including a null one.
            ErrorLogHelper.logInfo(TAG, "unrelated actions, skip");
        }
    }

    /**
     * Keeps only the listener from register; the context and callback arguments are not stored.
     */
    private class LifeCycleNotifier {
        public HiCarLifeCycleListener listener;

        public LifeCycleNotifier(Context context, HiCarLifeCycleListener lifeCycleListener,
            ResultCallback<CallbackResult> callback) {
            this.listener = lifeCycleListener;
        }

        public void notifyStarted() {
            // The field is read once into a local, so the null check and the call use the same
            // reference.
            HiCarLifeCycleListener current = listener;
            if (current == null) {
                ErrorLogHelper.logError(TAG, "hicar life cycle monitor is null");
                return;
            }
            current.onHiCarStarted();
        }

        public void notifyStopped() {
            HiCarLifeCycleListener current = listener;
            if (current == null) {
                ErrorLogHelper.logError(TAG, "hicar life cycle monitor is null");
                return;
            }
            current.onHiCarStopped();
        }
    }
}
