package unnamed;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the processor awake while the meeting's foreground service runs, so the meeting goes on
 * with the screen off: a partial wake lock from start to stop.
 */
public class ForegroundServiceHelper {
    private static final String TAG = "ForegroundServiceHelper";

    private final Service service;

    private PowerManager.WakeLock wakeLock;

    public ForegroundServiceHelper(Service service) {
        this.service = service;
    }

    public void start() {
        if (wakeLock != null) {
            return;
        }
        PowerManager powerManager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            ErrorLogHelper.logWarning(TAG, "no power manager");
            return;
        }
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "hwmconf:foreground");
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
    }

    public void stop() {
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
    }
}
