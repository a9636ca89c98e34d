// Stand-in for the car kit's binder interface (the car kit is a host these machines lack): the
// head unit's framework calls onCallback with an action and its extras, and asks isAvailable.
package hicar.remote.binder;

import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;

public interface IHiCarCallback extends IInterface {
    void onCallback(String action, Bundle extras);

    boolean isAvailable();

    abstract class Stub extends Binder implements IHiCarCallback {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
