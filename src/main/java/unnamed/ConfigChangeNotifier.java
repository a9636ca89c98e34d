package unnamed;

import android.content.res.Configuration;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a meeting screen's configuration change on to the event bus, so that any part of the
 * meeting UI can follow rotation and UI-mode changes.
 */
public class ConfigChangeNotifier {
    private static final ConfigChangeNotifier INSTANCE = new ConfigChangeNotifier();

    public static ConfigChangeNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyConfigurationChanged(Configuration newConfig) {
        EventBus.getDefault().post(newConfig);
    }
}
