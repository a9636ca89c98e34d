/*
 * Forwards the car service's start and stop broadcasts, with their intents, to a listener stored
 * in a public field. The constructor registers the receiver at once, so broadcasts that arrive
 * before listener is set are logged and dropped. Each delivery runs under the static LOCK, so code
 * that sets listener while holding LOCK cannot race a callback.
 */
package com.huawei.hicarsdk.eventmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import unnamed.ErrorLogHelper;


public class LifeCycleMonitorManager {

    /**
     * Car lifecycle listener.
     */
    public interface LifeCycleListener {
        void onHiCarStarted(Intent intent);

        void onHiCarStopped(Intent intent);
    }

    /**
     * May be null; the receiver reads it only inside its LOCK block.
     */
    public LifeCycleListener listener;

    /**
     * Static, so it serialises callbacks across every instance of this class.
     */
    public static final Object LOCK = new Object();

    public LifeCycleMonitorManager(Context context) {
        IntentFilter intentFilter = new IntentFilter("com.huawei.hicar.ACTION_HICAR_STARTED");
        intentFilter.addAction("com.huawei.hicar.ACTION_HICAR_STOPPED");
        // The application context keeps the receiver for the life of the app. Only senders holding
        // the HiCar permission can deliver these broadcasts.
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                synchronized (LOCK) {
                    if ((intent == null) || (listener == null)) {
                        ErrorLogHelper.logError("LifeCycleManager ", "intent is null or listener is null");
                        return;
                    }
                    String action = intent.getAction();
                    // Putting the constant first keeps a null action from throwing; such an intent
                    // falls through to the do-nothing branch.
                    if ("com.huawei.hicar.ACTION_HICAR_STARTED".equals(action)) {
                        listener.onHiCarStarted(intent);
                    } else if ("com.huawei.hicar.ACTION_HICAR_STOPPED".equals(action)) {
                        listener.onHiCarStopped(intent);
                    } else {
                        ErrorLogHelper.logInfo("LifeCycleManager ", "do nothing");
                    }
                }
            }
        }, intentFilter, "com.huawei.hicar.HICAR_PERMISSION", null);
    }
}
