/*
 * Posts chat notifications that open an in-app page when tapped. showChatNotification builds the
 * page URI and a per-chat notification id, then hands off to showNotification. That method,
 * synchronized on the class, skips the notification when the app is alive and the message is not a
 * mention. It may request notification channels, briefly holds a shared wake lock when the screen
 * is not interactive, and resolves the target activity through Router before posting. Any
 * exception while building or posting the notification is logged as a warning rather than
 * rethrown.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

public class ThemeUtil {

    private static final String TAG = "zb5";

    private static NotificationManager notificationManager;

    private static volatile boolean channelCreated;

    private static PowerManager.WakeLock wakeLock;

    public static void cancelAllNotifications(Context context) {
        // Clears every notification this app has posted, not only chat ones.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        notificationManager.cancelAll();
    }

    public static boolean isPixelDevice() {
        // A substring match, so any model name containing "Pixel" counts.
        return Build.MODEL.contains("Pixel");
    }

    public static void showChatNotification(Context context, int conversationType, String chatId, String title,
            String content, boolean isMentioned, int smallIconId) {
        if (!TextUtils.isEmpty(chatId) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(title)) {
            StringBuffer hwchatUri = new StringBuffer();
            hwchatUri.append("exampleapp://client.example/h5page?");
            hwchatUri.append("page=imDetail&chat_type=" + conversationType + "&data=" + chatId);
            // Using chatId.hashCode() as the notification id means a new message in the same chat
            // replaces that chat's earlier notification.
            showNotification(context, chatId.hashCode(), hwchatUri.toString(), title, content, isMentioned, smallIconId);
        }
    }

    public static synchronized void showNotification(Context context, int msgId, String hwchatUri, String title,
            String content, boolean isMentioned, int smallIconId) {
        // Returns early when the app is alive and the message is not a mention, so mentions are
        // shown even while the app is running.
        if (RequestIdGenerator.isAppAlive(context) && !isMentioned) {
            return;
        }
        // Channel creation depends on the channelCreated flag; the notification below posts to
        // "cloudlink_channelId_normal", one of the two ids passed here.
        if (!channelCreated) {
            AppLauncher.createNotificationChannels(context,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_notification_channel_conf),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_notification_channel_normal),
                    "cloudlink_channelId", "cloudlink_channelId_normal");
        }

        ErrorLogHelper.logError(TAG, "showNotification");
        PowerManager pm = (PowerManager) context.getSystemService("power");
        if ((!pm.isInteractive())) {
            // The wake lock is created once, kept in a static field and reused on later calls; the
            // class-level lock stops two calls from creating it at the same time.
            if (wakeLock == null) {
                wakeLock = pm.newWakeLock(268435482, "showNotification:StartupReceiver");
            }
            // The timeout makes the lock release itself after 500 ms, so no release call is
            // needed.
            wakeLock.acquire(500);
        }

        try {
            Intent intent = new Intent();
            String activityName = Router.getInstance().getActivityPackageName(hwchatUri);
            // If Router maps no activity to this URI, nothing is posted.
            if (null == activityName) {
                return;
            }

            ComponentName componentName = new ComponentName(context.getPackageName(), activityName);
            intent.setComponent(componentName);
            intent.setData(Uri.parse(hwchatUri));

            // Open as a new task
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            final Bundle params = new Bundle();
            params.putString("uri", hwchatUri);
            intent.putExtras(params);

            // PendingIntent identity ignores extras but includes the data URI, so every chat
            // shares request code 1 yet gets its own intent. FLAG_UPDATE_CURRENT refreshes the
            // extras when the same chat's intent is reused.
            PendingIntent mainIntent = PendingIntent.getActivity(context, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "cloudlink_channelId_normal")
                    .setSmallIcon(smallIconId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(false)
                    .setDefaults(-1)
                    .setPriority(0)
                    .setContentIntent(mainIntent);
            Notification notification = mBuilder.build();
            notificationManager = (NotificationManager) context.getSystemService("notification");
            notificationManager.notify(msgId, notification);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "[showNotification]: " + e.toString());
        }

    }
}
