// Stand-in for the service interface of the vendor's 5G kit SDK (not served by any registry).
// The agent service is not available on this machine, so a remote proxy reports every call as
// failed with a RemoteException.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import hmskit.client.core.arg.convert.ArgConverterResult;

public interface IInteractionService extends IInterface {
    int registerCallback(ICallback callback, int clientId) throws RemoteException;

    void unregisterCallback() throws RemoteException;

    int setState(ArgConverterResult arg) throws RemoteException;

    int notifyEvent(ArgConverterResult arg) throws RemoteException;

    abstract class Stub {
        public static class Proxy implements IInteractionService {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private RemoteException unavailable() {
                return new RemoteException("5G kit agent service is not available");
            }

            @Override
            public int registerCallback(ICallback callback, int clientId) throws RemoteException {
                throw unavailable();
            }

            @Override
            public void unregisterCallback() throws RemoteException {
                throw unavailable();
            }

            @Override
            public int setState(ArgConverterResult arg) throws RemoteException {
                throw unavailable();
            }

            @Override
            public int notifyEvent(ArgConverterResult arg) throws RemoteException {
                throw unavailable();
            }
        }
    }
}
