/*
 * Converts network state callbacks into one of three integer states and passes them to the native
 * layer through HRTCPlatFormAndroid.networkChanged; both a disconnect and NETWORK_NO report
 * unreachable.
 */
package com.huawei.mmrallplatform.network;

import com.huawei.mmrallplatform.HRTCPlatFormAndroid;
import unnamed.NetworkStateListener;
import unnamed.NetworkType;

public class NetworkChangeManager implements NetworkStateListener {
    @Override
    public void onNetworkConnected(NetworkType networkType)
    {
        if (networkType == NetworkType.NETWORK_NO) {
            onNetworkChanged(HRTCNetWorkState.HRTC_UNREACHABLE.ordinal());
        } else if (networkType == NetworkType.NETWORK_WIFI) {
            onNetworkChanged(HRTCNetWorkState.HRTC_WIFI.ordinal());
        } else {
            onNetworkChanged(HRTCNetWorkState.HRTC_WWLAN.ordinal());
        }
    }

    @Override
    public void onNetworkDisconnected()
    {
        onNetworkChanged(HRTCNetWorkState.HRTC_UNREACHABLE.ordinal());
    }

    private void onNetworkChanged(int netState)
    {
        HRTCPlatFormAndroid.networkChanged(netState);
    }

    /**
     * enum HRTCNetWorkState.
     */
    enum HRTCNetWorkState {
        /**
         * Native code receives the ordinals 0, 1 and 2, so the order of these constants matters.
         */
        HRTC_UNREACHABLE,
        HRTC_WIFI,
        HRTC_WWLAN
    }
}
