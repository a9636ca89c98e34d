package com.huawei.cloudlink.harmony.signal;

import com.huawei.cloudlink.bridging.SignalProxy;

import unnamed.ErrorLogHelper;

/**
 * Holds the peer-OS side's signal proxy while it is connected; signals for the peer go through it.
 */
public final class ConfSignalSender {
    private static final String TAG = "ConfSignalSender";

    private static final ConfSignalSender INSTANCE = new ConfSignalSender();

    private volatile SignalProxy signalProxy;

    private ConfSignalSender() {
    }

    public static ConfSignalSender getInstance() {
        return INSTANCE;
    }

    public void setSignalProxy(SignalProxy signalProxy) {
        this.signalProxy = signalProxy;
    }

    public void onDisconnected() {
        ErrorLogHelper.logDebug(TAG, " onDisconnected, signal proxy dropped");
        signalProxy = null;
    }
}
