/*
 * Two posting paths share one channel. init builds the channel only when it does not exist yet.
 * showChatNotification calls init first, then builds a notification on that channel with a tap
 * action, and posts it under its tag and id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The app's message notifications outside a meeting (a missed push call, for example): one
 * channel, made at launch, and notifications that open the app when tapped.
 */
public final class NotificationHelper2 {
    private static final String TAG = "NotificationHelper2";

    /**
     * Both the channel that init creates and the builder on Android 8.0 and later use this id.
     * Changing it would post to a channel that has not been created.
     */
    static final String CHANNEL_ID = "cloudlink_channelId_chat";

    private NotificationHelper2() {
    }

    public static void init(Context context) {
        // Notification channels exist only from API 26, so below that there is nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The lookup makes repeated calls harmless. showChatNotification calls init every time,
        // but the channel, named after the app's label, is created only once.
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            // High importance lets these notifications make a sound and pop up as heads-up.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH));
            ErrorLogHelper.logError(TAG, "chat channel created");
        }
    }

    /**
     * Pixel phones draw the small icon as a silhouette, so they get the white launcher icon.
     */
    public static boolean isPixelDevice() {
        return "Google".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null && Build.MODEL.contains("Pixel");
    }

    public static void showChatNotification(Context context, int id, String tag, String title, String content,
                                            boolean ongoing, int icon) {
        // Posting also works if the call at launch was skipped.
        init(context);
        // This is null when the package has no launcher activity. The notification is then shown
        // without a tap action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        // An ongoing notification is not removed by a tap. Any other notification disappears once
        // tapped.
        builder.setSmallIcon(icon).setContentTitle(title).setContentText(content)
                .setOngoing(ongoing).setAutoCancel(!ongoing).setWhen(System.currentTimeMillis());
        if (launch != null) {
            // The notification id is the request code, so each id has its own PendingIntent.
            // UPDATE_CURRENT refreshes an existing one with that id.
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Posting again with the same tag and id replaces the earlier notification instead of
            // adding one.
            manager.notify(tag, id, builder.build());
        }
    }
}
