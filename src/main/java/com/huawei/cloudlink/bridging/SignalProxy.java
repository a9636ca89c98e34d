package com.huawei.cloudlink.bridging;

import android.os.RemoteException;

/**
 * The peer-OS side's end of the signal channel, handed to AndroidLocalToHarmonyLocalService on
 * connect: signals for the peer are sent through it.
 */
public interface SignalProxy {
    void sendSignal(int opCode, String status) throws RemoteException;
}
