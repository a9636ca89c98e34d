/*
 * Chooses a connectivity monitor by whether the app holds the network-state permission: a
 * LifecycleRegistrar wired to the listener when it is granted, otherwise a NoOpConnectivityMonitor
 * that never receives the listener.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class NetworkMonitorFactory implements ContextFactory {
    private static final String TAG = "ConnectivityMonitor";

    @Override
    public BooleanResultApi create(Context context, BooleanResultApi.BooleanResultListener listener) {
        boolean hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        // The choice is logged only when debug logging is enabled for this tag.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, hasPermission
                    ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
                    : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }
        return (hasPermission
                ? new LifecycleRegistrar(context, listener)
                : new NoOpConnectivityMonitor());
    }
}
