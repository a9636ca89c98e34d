package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.huawei.hwmfoundation.foregroundservice.service.HWForegroundService;

/**
 * Starts and stops the meeting's foreground service (HWForegroundService) with the notification it
 * shows, and keeps the listeners that the service tells of its creation and destruction.
 */
public final class ForegroundServiceController {
    private static final String TAG = "ForegroundServiceController";

    private ForegroundServiceController() {
    }

    public static void addStatusChangeListener(LifecycleListener2 listener) {
        LifecycleManager.getInstance().addLifecycleListener(listener);
    }

    /**
     * The notification is built before the service starts, since its onCreate posts it at once. A
     * ringing call (FOREGROUND_SERVICE_TYPE_PHONE_CALL, 4) goes to the high-importance channel,
     * media playback (2) to the normal one: NotificationHelper takes levels 3 and up as high.
     */
    public static void startService(PendingIntentInfo notification, int serviceType) {
        NotificationHelper.getInstance().setNotification(notification, serviceType);
        Application application = AppContextUtils.getApplication();
        ErrorLogHelper.logDebug(TAG, "startService type " + serviceType);
        ContextCompat.startForegroundService(application, new Intent(application, HWForegroundService.class));
    }

    public static void stopService() {
        Application application = AppContextUtils.getApplication();
        ErrorLogHelper.logDebug(TAG, "stopService");
        application.stopService(new Intent(application, HWForegroundService.class));
    }
}
