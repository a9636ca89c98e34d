/*
 * Forwards a status value to the given GNSS measurements callback's onStatusChanged.
 */
package unnamed;

import android.location.GnssMeasurementsEvent;

/**
 * The type Gnss callbacks.
 */
public abstract class GnssCallbacks {
    public static void notifyStatusChanged(GnssMeasurementsEvent.Callback callback, int status) {
        callback.onStatusChanged(status);
    }
}
