package com.huawei.cloudlink.cast.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogHelper;
import unnamed.NetworkChangeEvent;
import unnamed.SystemUtils;

/**
 * Watches connectivity and Wi-Fi changes for the cast screens and posts a NetworkChangeEvent for
 * each. Holds the context it was built with; unregister detaches it from that same context.
 */
public class NetworkReceiver extends SafeBroadcastReceiver {
    private static final String TAG = "NetworkReceiver";

    private Context context;

    public NetworkReceiver(Context context) {
        this.context = context;
    }

    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        context.registerReceiver(this, filter);
    }

    @Override
    public void a(Context context, Intent intent) {
        boolean wifi = SystemUtils.isWifiConnected(context) || SystemUtils.isWifiApEnabled(context);
        ErrorLogHelper.logDebug(TAG, "network changed, wifi or hotspot: " + wifi);
        EventBus.getDefault().post(new NetworkChangeEvent(wifi ? 1 : 0));
    }

    /**
     * An IllegalArgumentException from unregisterReceiver, as when the receiver was never
     * registered, is caught and logged.
     */
    public void unregister() {
        try {
            context.unregisterReceiver(this);
            context = null;
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logDebug(TAG, "unregister failed: " + e.getMessage());
        }
    }
}
