/*
 * Registers a default notification channel on Android O and later, off the calling thread.
 * ensureDefaultChannel checks a stored flag through DefaultChannelStore, creates the channel
 * through the system NotificationManager when needed, and stores whether creation succeeded, and
 * that flag is consulted on later calls.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class NotificationChannelHelper {
    /**
     * Returns false without creating anything when the context or the notification service is
     * missing. Otherwise it returns true after registering the channel that ChannelFactory builds.
     */
    private boolean createChannel(Context context, String channelId, String channelName, int priority) {
        if (context == null) {
            return false;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return false;
        }

        notificationManager.createNotificationChannel(ChannelFactory.build(
                channelId, channelName, priority));
        return true;
    }

    public void ensureDefaultChannel(final Context context) {
        // Notification channels exist only from API 26 (O), so on earlier versions nothing is
        // scheduled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (DefaultChannelStore.isChannelCreated(context)) {
                    return;
                }

                String channelName =
                        context.getString(SystemChannelIds.system_default_channel);

                // A fixed English name is used when the string resource resolves to empty.
                if (TextUtils.isEmpty(channelName)) {
                    channelName = "System Default Channel";
                }

                boolean result = createChannel(context,
                        "Heytap PUSH",
                        channelName,
                        NotificationManager.IMPORTANCE_DEFAULT);
                // The result is stored even when it is false, so the flag records the actual
                // outcome of this attempt.
                DefaultChannelStore.setChannelCreated(context, result);
            }
        });
    }
}
