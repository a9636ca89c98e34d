package unnamed;

import android.app.NotificationChannel;

/**
 * Makes the notification channels that the app's services and notifications post to.
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }
}
