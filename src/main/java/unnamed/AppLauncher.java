/*
 * Private, static-only entry point that hands the context and notification channel settings to
 * NotificationHelper's singleton.
 */
package unnamed;

import android.content.Context;

public class AppLauncher {
    private AppLauncher() { }

    public static void init(Context context, String defaultChannelId, String channelId, String channelName, String channelDescription) {
        NotificationHelper.getInstance().init(context, defaultChannelId, channelId, channelName, channelDescription);
    }
}
