/*
 * Binder IPC interface with a single call, sendBundle, that carries an optional Bundle to a
 * service. McsSdkServiceStub is the receiving side, and its asInterface gives callers either the
 * local object or a McsSdkServiceProxy. The proxy writes the interface token, a presence flag and
 * the bundle, sends transaction 1, then reads back the reply status. onTransact reads these values
 * in the same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {
    void sendBundle(Bundle data) throws RemoteException;

    public static abstract class McsSdkServiceStub extends android.os.Binder implements McsSdkService {
        /**
         * The proxy writes this as the interface token and onTransact checks it with
         * enforceInterface, so both processes must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.mcs.aidl.IMcsSdkService";

        static final int TRANSACTION_sendBundle = 1;

        public McsSdkServiceStub() {
            // Registering the descriptor lets queryLocalInterface in asInterface return this
            // object directly when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static McsSdkService getDefaultImpl() {
            return McsSdkServiceProxy.defaultImpl;
        }

        /**
         * A null binder gives null. A binder from this process gives the stub itself, with no
         * parceling. Any other binder is wrapped in a new proxy on each call.
         */
        public static McsSdkService asInterface(android.os.IBinder binder) {
            if (((binder) == null)) {
                return null;
            }
            android.os.IInterface iin = (binder.queryLocalInterface(DESCRIPTOR));
            if (((iin != null) && (iin instanceof McsSdkService))) {
                return ((McsSdkService) iin);
            }
            return new McsSdkServiceProxy(binder);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_sendBundle: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle _arg0;
                    // The int flag mirrors the proxy: 1 means a Bundle follows, 0 means the
                    // argument is null.
                    if ((0 != data.readInt())) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.sendBundle(_arg0);
                    // Pairs with readException in the proxy, which then returns normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class McsSdkServiceProxy implements McsSdkService {
            /**
             * Static, so every proxy shares it. When set, it takes the call whenever transact
             * returns false.
             */
            public static McsSdkService defaultImpl;

            private android.os.IBinder remote;

            McsSdkServiceProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendBundle(android.os.Bundle data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // Flags of 0 make a synchronous call that waits for the reply parcel.
                    boolean _status = remote.transact(TRANSACTION_sendBundle, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendBundle(data);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    // Both parcels go back to the pool in finally, whether the call succeeds,
                    // falls back or throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
