/*
 * Builds a Notification with a title, text and small icon. On Android 8.0 and later it first
 * registers a high-importance channel with sound, vibration and lights turned off. It returns null
 * when the context or the notification service is unavailable.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationFactory {
	public static final NotificationFactory instance = new NotificationFactory();

	private NotificationFactory() {
		super();
	}

	public static final Notification createNotification(Context context, String channelId,
		String channelName, int icon, String title, String content) {
	    // These four checks throw at once on null and run before the context check. A null title
	    // with a null context therefore throws rather than returning null.
	    Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(title, "title");
	    Intrinsics.checkNotNullParameter(content, "content");
		if (context == null) {
			return null;
		}

		// 出于兼容性考虑，OS版本在8.0以上才使用Notification Channel
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		    String packageName = context.getPackageName();
		    NotificationManager
            notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		    if (notificationManager== null) {
		        return null;
		    }
		    ChannelInit.init();
			NotificationChannel notificationChannel =
					ChannelFactory.createChannel(TextUtils.isEmpty(channelId) ? packageName : channelId, TextUtils.isEmpty(channelName) ? packageName : channelName,
							NotificationManager.IMPORTANCE_HIGH);
			// The notification's content text doubles as the channel description.
			notificationChannel.setDescription(content);
			notificationChannel.enableVibration(false);
			notificationChannel.enableLights(false);
			notificationChannel.setVibrationPattern(new long[] { 0 });
			notificationChannel.setSound(null, null);
			notificationManager.createNotificationChannel(notificationChannel);
			NotificationInit.init();
            return NotificationBuilders
					.createNotificationBuilder(context, TextUtils.isEmpty(channelId) ? packageName : channelId)
					.setSmallIcon(icon).setContentTitle(title).setContentText(content).build();
		}

        // Before 8.0 no channel is set; icon is used as the small icon.
        return new Notification.Builder(context).setSmallIcon(icon).setContentTitle(title).setContentText(content)
            .setWhen(System.currentTimeMillis()).build();
	}
}
