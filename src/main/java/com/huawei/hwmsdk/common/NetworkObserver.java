/*
 * Tracks the current network type and the local IP address, and passes a newly found address to
 * LocalIpManager and, during a conference, to DataConfHelper. A connect event, or a type change
 * through updateNetworkType, starts a Timer that polls NetworkUtils2.getIpAddress every second.
 * The first non-empty result is posted to MainThreadHandler, where it is recorded if it differs
 * from localIp, and polling then stops. A disconnect from either entry point clears the IP and
 * resets the type to NETWORK_NO. getInstance(Application) must run once before the no-argument
 * getInstance returns anything but null.
 */
package com.huawei.hwmsdk.common;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmsdk.NativeSDK;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ErrorLogHelper;
import unnamed.LocalIpManager;
import unnamed.MainThreadHandler;
import unnamed.NetworkStateListener;
import unnamed.NetworkType;
import unnamed.NetworkUtils2;
import unnamed.StringHelper;
import unnamed.UtReporter;

public class NetworkObserver implements NetworkStateListener {
    static final String TAG = NetworkObserver.class.getSimpleName();
    private static volatile NetworkObserver instance;
    private final Application application;
    private String localIp;
    private NetworkType networkType = NetworkType.NETWORK_NO;
    private Timer timer = null;
    private TimerTask task;

    private NetworkObserver(Application application) {
        this.application = application;
    }

    public static NetworkObserver getInstance() {
        return instance;
    }

    /**
     * Double-checked locking on the volatile field creates one instance, and any Application
     * passed on a later call is ignored.
     */
    public static NetworkObserver getInstance(Application application) {
        if (instance == null) {
            synchronized (NetworkObserver.class) {
                if (instance == null) {
                    instance = new NetworkObserver(application);
                }
            }
        }
        return instance;
    }

    private void startGetIpTimerTask() {
        ErrorLogHelper.logError(TAG, " enter startTimer ");
        // Cancels any earlier poll first, so each connect or type change restarts polling from
        // scratch and replaces task.
        stopTimerTask();
        task = new TimerTask() {
            @Override
            public void run() {
                String ipAddress = NetworkUtils2.getIpAddress(application);
                ErrorLogHelper.logError(TAG, "getIpAddress: " + StringHelper.maskMultiValue(ipAddress));
                // An empty address leaves the task scheduled, so the lookup is retried a second
                // later until an address appears or the timer is stopped.
                if (TextUtils.isEmpty(ipAddress)) {
                    return;
                }
                MainThreadHandler.getInstance().post(() -> {
                    // Inside the lambda, this is the enclosing TimerTask, so a result posted by a
                    // task that has since been replaced or stopped is dropped.
                    if (task != this) {
                        return;
                    }
                    // Because localIp starts out null and a disconnect resets it to an empty
                    // string, the first non-empty address after either is always treated as
                    // changed and pushed.
                    if (!ipAddress.equals(localIp)) {
                        ErrorLogHelper.logError(TAG, "get ip success, old ipAddress is : " + StringHelper.maskMultiValue(localIp) + ", "
                            + "new ipAddress is : " + StringHelper.maskMultiValue(ipAddress) + ", set to sdk.");
                        LocalIpManager.INSTANCE.setLocalIp(ipAddress);
                        localIp = ipAddress;
                        if (NativeSDK.getConfMgrApi().isInConf()) {
                            DataConfHelper.setLocalIp(ipAddress);
                        }
                    }

                    // Polling stops after the first accepted address, even when it equals localIp.
                    stopTimerTask();
                });
            }
        };
        timer = new Timer("app_get_ipaddress");
        // A delay of 0 and a period of 1000 ms run the first lookup at once on the timer's own
        // thread, then once a second.
        timer.schedule(task, 0, 1000);
    }

    private void stopTimerTask() {
        ErrorLogHelper.logError(TAG, " enter stopTimer ");
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    public void onNetworkConnected(NetworkType networkType) {
        ErrorLogHelper.logError(TAG, "network connect, network type: " + networkType);

        //网络从不可用变为可用，或网络类型变化
        if (UtReporter.getInstance() != null &&
                (this.networkType == NetworkType.NETWORK_NO || this.networkType != networkType)) {
            // For example, NETWORK_NO followed by any type reports once, and a second connect with
            // that same type does not, though IP polling below still restarts.
            UtReporter.getInstance().onNetworkChanged();
        }

        this.networkType = networkType;
        startGetIpTimerTask();
    }

    @Override
    public void onNetworkDisconnected() {
        ErrorLogHelper.logError(TAG, "network disconnect.");

        if (UtReporter.getInstance() != null) {
            UtReporter.getInstance().onNetworkChanged();
        }

        LocalIpManager.INSTANCE.setLocalIp("");
        localIp = "";
        networkType = NetworkType.NETWORK_NO;
    }

    /**
     * Unlike onNetworkConnected, this path never notifies UtReporter, and a null or unchanged type
     * is only logged.
     */
    public void updateNetworkType(NetworkType networkType) {
        if (networkType == null) {
            ErrorLogHelper.logError(TAG, "updateNetworkType error param  null");
            return;
        }

        if (this.networkType == networkType) {
            ErrorLogHelper.logError(TAG, "updateNetworkType network not changed " + networkType);
            return;
        }

        // Switching to NETWORK_NO clears the stored IP in the same way onNetworkDisconnected does,
        // without starting a poll.
        if (NetworkType.NETWORK_NO == networkType) {
            ErrorLogHelper.logError(TAG, "updateNetworkType network disconnect.");
            LocalIpManager.INSTANCE.setLocalIp("");
            localIp = "";
            this.networkType = networkType;
            return;
        }

        if (this.networkType != networkType) {
            ErrorLogHelper.logError(TAG, "updateNetworkType network changed, network type: " + networkType);
            this.networkType = networkType;
            startGetIpTimerTask();
        }

    }
}
