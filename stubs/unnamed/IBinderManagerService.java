// Stand-in for the AIDL interface of a room device's binder manager service, which OsController
// binds to for the surfaces that the device lends the media engine; the device is not rebuilt. The
// service is not on this machine, so binding fails; a proxy over a binder lends no surface.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

public interface IBinderManagerService extends IInterface {
    Surface getSurface(int surfaceId) throws RemoteException;

    abstract class Stub {
        public static IBinderManagerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return new IBinderManagerService() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }

                @Override
                public Surface getSurface(int surfaceId) throws RemoteException {
                    throw new RemoteException("binder manager service is not available");
                }
            };
        }
    }
}
