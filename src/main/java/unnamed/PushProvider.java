package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One vendor's push channel. PushClient2 picks the first channel the device supports; the channel
 * registers with its vendor's service and hands the token it gets to PushClient2's listeners.
 */
public abstract class PushProvider {
    /**
     * Set once the channel has asked its vendor's service for a token.
     */
    protected final AtomicBoolean registered = new AtomicBoolean(false);

    public abstract boolean isSupported(Context context);

    public abstract void register(Context context);

    /**
     * The vendor platform of this channel.
     */
    public abstract PushPlatform2 getPushInfo();

    /**
     * Whether the vendor's service is there on this device.
     */
    public boolean isSupported() {
        return isSupported(AppContextUtils.getApplication());
    }

    /**
     * Whether the user lets the app show notifications.
     */
    public boolean isPushEnabled() {
        return NotificationManagerCompat.from(AppContextUtils.getApplication()).areNotificationsEnabled();
    }

    /**
     * The token this channel last handed on, or "" before it has one.
     */
    public String getPushToken() {
        PushPlatform platform = PushPlatformCache.getInstance().getPlatform();
        return platform != null && platform.getType() == getPushInfo() ? platform.getToken() : "";
    }

    /**
     * The text that tells the user how to let this vendor's system deliver the app's calls.
     */
    public String getPushTip() {
        return "";
    }

    public void addUTPush() {
    }

    public void requestNotificationPermission() {
    }

    public void stop() {
    }

    public void pause() {
    }
}
