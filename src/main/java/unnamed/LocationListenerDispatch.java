/*
 * Static helpers that forward location callbacks to a LocationListenerCompat; only the batch
 * location update does any work, while the flush, provider and status helpers are empty.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

import java.util.List;

public abstract class LocationListenerDispatch {
  public static void dispatchFlushComplete(LocationListenerCompat listener, int requestCode) {}

  public static void dispatchLocationsChanged(
      LocationListenerCompat listener, List<Location> locations) {
    // Delivers each location in list order as a separate onLocationChanged call; an empty list
    // makes no call.
    int size = locations.size();
    for (int i = 0; i < size; i++) {
      Location location = locations.get(i);
      listener.onLocationChanged(location);
    }
  }

  public static void dispatchProviderDisabled(LocationListenerCompat listener, String provider) {}

  public static void dispatchProviderEnabled(LocationListenerCompat listener, String provider) {}

  public static void dispatchStatusChangedWithExtras(
      LocationListenerCompat listener, String provider, int status, Bundle extras) {}
}
