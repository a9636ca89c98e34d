/*
 * Forwards a GNSS measurements event straight to the given callback's receive method.
 */
package unnamed;

import android.location.GnssMeasurementsEvent;

public abstract class GnssMeasurementsDispatcher {
  public static void dispatchGnssMeasurements(GnssMeasurementsEvent.Callback callback, GnssMeasurementsEvent event) {
    callback.onGnssMeasurementsReceived(event);
  }
}
