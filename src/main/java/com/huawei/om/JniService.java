package com.huawei.om;

import android.content.Context;
import android.util.Log;

import com.huawei.om.network.NetworkData;
import com.huawei.om.p2p.P2pLogin;
import com.huawei.om.p2p.WifiP2pDeviceInfo;

import java.util.List;

/**
 * Bridge from Java to C++.
 */
public class JniService {
    /**
     * log tag.
     */
    private static final String TAG = "OMJniService";
    /**
     * P2pLogin instance.
     */
    private P2pLogin p2pLogin;

    /**
     * Holder.
     */
    private static final class JniServiceHolder {
        /**
         * The JVM creates the instance lazily and thread-safely on the first getInstance call.
         */
        private static final JniService INSTANCE = new JniService();
    }

    /**
     * get JniService instance.
     *
     * @return JniService
     */
    public static JniService getInstance() {
        return JniServiceHolder.INSTANCE;
    }

    /**
     * add Context and initialize P2pLogin.
     *
     * @param context Context
     */
    public void init(Context context) {
        // With a null context neither DeviceInfoManager nor p2pLogin is initialised, so the P2p
        // methods throw NullPointerException until init succeeds.
        if (context == null) {
            Log.e(TAG, "context is null");
            return;
        }
        DeviceInfoManager.getInstance().init(context);
        // Each init replaces any previous P2pLogin with a new one.
        this.p2pLogin = new P2pLogin(context);
    }

    /**
     * <p>unInit</P>.
     */
    public void unInit() {
        // Stops network monitoring only; p2pLogin is kept.
        DeviceInfoManager.getInstance().unint();
    }

    /**
     * set Wifi P2p DiscoverDevices.
     *
     * @param deviceinfoarr wifip2pDevice list
     * @return int
     */
    public native int IdeaOmDevmWifiSetP2pDiscoverDevices(List<WifiP2pDeviceInfo> deviceinfoarr);

    /**
     * set remote host name.
     *
     * @param remotehostname host name
     * @return int
     */
    public native int IdeaOmDevmWifiSetP2pRemoteHostName(String remotehostname);

    /**
     * notify P2p State change.
     *
     * @param newstate P2pState
     * @return int
     */
    public native int IdeaOmDevmWifiNotifyP2pStateChange(int newstate);

    /**
     * <p>onNetConnected</P>.
     *
     * @param data NetworkData
     */
    public native void onNetConnected(NetworkData data);

    /**
     * <p>onNetChanged</P>.
     *
     * @param data NetworkData
     */
    public native void onNetChanged(NetworkData data);

    /**
     * <p>onDisconnected</P>.
     */
    public native void onDisconnected();

    /**
     * discover nearby device.
     */
    public void P2pDiscover() {
        Log.i(TAG, "start P2pDiscovering...");
        // p2pLogin is set only by init with a non-null context.
        p2pLogin.discoverDevice();
    }

    /**
     * stop discovering.
     */
    public void P2pStopDiscovery() {
        p2pLogin.stopDiscovery();
    }

    /**
     * <p>P2pConnect</P>.
     *
     * @param wifiP2pDeviceInfo WifiP2pDeviceInfo
     * @return int
     */
    public int P2pConnect(WifiP2pDeviceInfo wifiP2pDeviceInfo) {
        return p2pLogin.p2pConnect(wifiP2pDeviceInfo);
    }

    /**
     * <p>P2pCancelConnect</P>.
     *
     * @return int
     */
    public int P2pCancelConnect() {
        // Always returns 0, whatever the outcome of disconnect.
        p2pLogin.disconnect();
        return 0;
    }

    /**
     * get Ip address.
     *
     * @return Ip address
     */
    public NetworkData getIPAddress() {
        // Returns an empty NetworkData if DeviceInfoManager was never initialised.
        return DeviceInfoManager.getInstance().getIPAddress();
    }

    /**
     * get WifiState.
     *
     * @return 1 if enabled, 0 if disabled, -1 otherwise
     */
    public int getWifiState() {
        // Returns -1 if DeviceInfoManager has no context yet.
        return DeviceInfoManager.getInstance().getWifiState();
    }
}
