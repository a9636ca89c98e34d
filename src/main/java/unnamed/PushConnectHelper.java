/*
 * Triggers registration of the Huawei push channel through the MiPush SDK, and stores the last
 * connect time in the mipush_extra preferences to throttle reconnects.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.mipush.sdk.y;

public class PushConnectHelper {
    /**
     * No method here writes it, so within this class it stays false.
     */
    private static boolean pushRegistered;

    public static boolean isPushRegistered() {
        return pushRegistered;
    }

    public static void registerHuaweiPush(Context context) {
        Registrable registrable = y.d(context).b(PushChannel.ASSEMBLE_PUSH_HUAWEI);
        if (registrable != null) {
            registrable.register();
        }
    }

    public static synchronized void saveConnectTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
        prefs.edit().putLong("last_connect_time", System.currentTimeMillis()).commit();
    }

    public static synchronized boolean shouldReconnect(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
        long lastTime = prefs.getLong("last_connect_time", -1L);
        long now = System.currentTimeMillis();
        // True when more than five seconds separate now from the stored time, in either direction;
        // with no stored time, the default of -1 also makes it true.
        return Math.abs(now - lastTime) > 5000L;
    }
}
