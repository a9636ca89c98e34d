package com.huawei.om.network;

/**
 * What NetworkMonitor reports about the device's network.
 */
public interface NetworkStateCallback {
    void onConnected(NetworkData data);

    void onDisconnected();

    void onNetChanged(NetworkData data);

    void onDisconnectNet(NetworkData data);
}
