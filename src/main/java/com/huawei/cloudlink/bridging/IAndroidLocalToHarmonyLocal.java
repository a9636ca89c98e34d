package com.huawei.cloudlink.bridging;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What the peer-OS side calls on this app through AndroidLocalToHarmonyLocalService: it connects
 * with its signal proxy, reconnects, disconnects and sends signals (an op code and a status).
 */
public interface IAndroidLocalToHarmonyLocal extends IInterface {
    String DESCRIPTOR = "com.huawei.cloudlink.bridging.IAndroidLocalToHarmonyLocal";

    void connected(SignalProxy signalProxy) throws RemoteException;

    void disconnect() throws RemoteException;

    void reconnected(SignalProxy signalProxy) throws RemoteException;

    void sendSignal(int opCode, String status) throws RemoteException;

    /**
     * The binder a service hands out; callers in the same process reach it through asInterface.
     */
    abstract class Stub extends Binder implements IAndroidLocalToHarmonyLocal {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAndroidLocalToHarmonyLocal asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAndroidLocalToHarmonyLocal ? (IAndroidLocalToHarmonyLocal) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
