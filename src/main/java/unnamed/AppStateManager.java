package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens, from the application's start, for the screen turning on or off and the user unlocking
 * it, and posts each as a ScreenEvent.
 */
public final class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();

    private boolean registered;

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the screen receiver once; later calls do nothing.
     */
    public synchronized void init(Application application) {
        if (registered || application == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus.getDefault().post(new ScreenEvent(intent.getAction()));
            }
        }, filter);
        registered = true;
    }
}
