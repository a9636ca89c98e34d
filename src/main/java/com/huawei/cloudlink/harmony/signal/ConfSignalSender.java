package com.huawei.cloudlink.harmony.signal;

import android.os.RemoteException;

import com.huawei.cloudlink.bridging.SignalProxy;

import unnamed.ConfOpCode;
import unnamed.ErrorLogHelper;
import unnamed.SignalOpCode;
import unnamed.SignalStatus;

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

    public void sendSignal(SignalOpCode opCode) {
        send(opCode.getValue(), null);
    }

    /**
     * STATUS_CUSTOM sends the caller's own value as the status.
     */
    public void sendSignalWithStatus(SignalOpCode opCode, SignalStatus status, String value) {
        send(opCode.getValue(), status == SignalStatus.STATUS_CUSTOM ? value : status.name());
    }

    /**
     * A layout choice goes out with the chosen LayoutMode's value as its status.
     */
    public void sendOpCode(ConfOpCode opCode) {
        send(opCode.getValue(), String.valueOf(opCode.getLayoutMode().getValue()));
    }

    private void send(int opCode, String status) {
        SignalProxy proxy = signalProxy;
        if (proxy == null) {
            ErrorLogHelper.logError(TAG, " send opCode : " + opCode + " , no peer connected");
            return;
        }
        try {
            proxy.sendSignal(opCode, status);
        } catch (RemoteException e) {
            ErrorLogHelper.logError(TAG, " send opCode : " + opCode + " failed : " + e);
        }
    }

    public void onDisconnected() {
        ErrorLogHelper.logDebug(TAG, " onDisconnected, signal proxy dropped");
        signalProxy = null;
    }
}
