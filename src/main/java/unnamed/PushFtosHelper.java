/*
 * Throttles re-registration of one push channel. refreshFtos registers the registrable for
 * PushChannel.ASSEMBLE_PUSH_FTOS only while isEnabled is true and no more often than the throttle
 * window allows. Time is measured with SystemClock.elapsedRealtime.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.xiaomi.mipush.sdk.y;

public class PushFtosHelper{
  private static long lastRegisterTime;
  private static volatile boolean enabled;

  private static void registerFtos(Context context)
  {
    Registrable registrable = y.d(context).b(PushChannel.ASSEMBLE_PUSH_FTOS);
    if (registrable != null) {
      ErrorLogHelper.logDebug("PushFtosHelper", "ASSEMBLE_PUSH :  register fun touch os when network change!");
      registrable.register();
    }
  }

  // Registers again at most once every five minutes
  public static void refreshFtos(Context context) {
    long currentTime = SystemClock.elapsedRealtime();
    if (isEnabled()) {
      // A zero last time always registers. For example, after registering at 1000 ms, the next
      // registration can happen from 301000 ms on.
      if ((lastRegisterTime <= 0L) || (lastRegisterTime + 300000L <= currentTime)) {
        // Recorded before registering, so the window starts even when no registrable is returned.
        lastRegisterTime = currentTime;
        registerFtos(context);
      }
    }
  }

  public static boolean isEnabled() {
    return enabled;
  }
}
