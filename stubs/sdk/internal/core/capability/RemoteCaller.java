// Stand-in for the car kit's call back to its own service: the head unit's framework is not here,
// so a call finds no running service.
package sdk.internal.core.capability;

import android.content.Context;
import android.os.Bundle;

import sdk.internal.core.exception.RemoteServiceNotRunningException;

public final class RemoteCaller {
    private RemoteCaller() {
    }

    public static Bundle call(Context context, int timeout, Bundle params, Object callback)
            throws RemoteServiceNotRunningException {
        throw new RemoteServiceNotRunningException();
    }
}
