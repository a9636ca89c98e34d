/*
 * A single shared instance tracks connectivity for the native layer. init stores the context,
 * obtains the ConnectivityManager and registers a NetworkMonitor with this object as its callback.
 * Connect, disconnect and change callbacks are forwarded to the native methods of JniService,
 * while disconnect-with-data callbacks are ignored. getIPAddress and getWifiState are queries that
 * return fallback values when init has not run. unint unregisters the monitor so that a later init
 * registers a new one, but it leaves conManager set.
 */
package com.huawei.om;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.huawei.om.network.NetWorkUtil;
import com.huawei.om.network.NetworkData;
import com.huawei.om.network.NetworkMonitor;
import com.huawei.om.network.NetworkStateCallback;

/**
 * manage network state
 */
public class DeviceInfoManager implements NetworkStateCallback {
    private static final String TAG = "DeviceInfoManager";
    private NetworkMonitor networkMonitor;
    private Context mContext;

    private ConnectivityManager conManager;

    /**
     * The JVM initialises this holder class once, on the first getInstance call, so every caller
     * shares one instance without locking.
     */
    private static final class DeviceInfoManagerHolder {
        private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();
    }

    public static DeviceInfoManager getInstance()
    {
        return DeviceInfoManagerHolder.INSTANCE;
    }

    /**
     * <p>getIPAddress</P>.
     *
     * @return NetworkData
     */
    public NetworkData getIPAddress()
    {
        // conManager is null only before the first init. An empty NetworkData is returned instead
        // of null, so callers never receive null.
        if (conManager == null) {
            return new NetworkData();
        }
        NetworkData netInfo = NetWorkUtil.getNetworkInfo(conManager.getActiveNetwork(), conManager);
        if (netInfo == null) {
            Log.e(TAG, "netInfo is null");
            return new NetworkData();
        }
        Log.i(TAG, "getIPAddress: " + netInfo.toString());
        return netInfo;
    }

    /**
     * <p>getWifiState</P>.
     *
     * @return int
     */
    public int getWifiState()
    {
        int state = -1;
        if (mContext == null) {
            Log.e(TAG, "Context is null, call init() first!");
            return state;
        }

        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            Log.e(TAG, "WifiManager service not available");
            return state;
        }
        
        // WIFI_STATE_ENABLING and WIFI_STATE_DISABLING fall through to default, so Wi-Fi that is
        // turning on or off reports -1.
        switch (wifiManager.getWifiState()) {
            case WifiManager.WIFI_STATE_ENABLED:
                state = 1;
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                state = 0;
                break;
            case WifiManager.WIFI_STATE_UNKNOWN:
            default:
                state = -1;
                break;
        }
        return state;
    }

    /**
     * <p>init</P>.
     *
     * @param context Context
     */
    public void init(Context context)
    {
        Log.i(TAG, "init");
        // The context is replaced on every call, but the monitor and conManager are set up only when
        // no monitor is registered, so repeated init does not register again.
        this.mContext = context;
        if (networkMonitor != null) {
            return;
        }
        // conManager must be set before the monitor is built, because it is passed to the
        // monitor's constructor.
        this.conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        this.networkMonitor = new NetworkMonitor(this, conManager);
        this.networkMonitor.register();
    }

    /**
     * <p>onConnected</P>.
     *
     * @param data NetworkData
     */
    @Override
    public void onConnected(NetworkData data)
    {
        JniService.getInstance().onNetConnected(data);
    }

    /**
     * <p>onDisconnected</P>.
     */
    @Override
    public void onDisconnected()
    {
        JniService.getInstance().onDisconnected();
    }

    /**
     * <p>onNetChanged</P>.
     *
     * @param data NetworkData
     */
    @Override
    public void onNetChanged(NetworkData data)
    {
        JniService.getInstance().onNetChanged(data);
    }

    /**
     * <p>onDisconnectNet</P>.
     *
     * @param data NetworkData
     */
    @Override
    public void onDisconnectNet(NetworkData data)
    {
    }

    /**
     * <p>unint</P>.
     */
    public void unint()
    {
        if (networkMonitor == null) {
            return;
        }
        networkMonitor.unregister();
        // Clearing the field lets the next init pass its guard and register a new monitor, and it
        // makes a second unint do nothing.
        networkMonitor = null;
    }
}
