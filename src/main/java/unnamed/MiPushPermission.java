package unnamed;

import android.content.Context;

/**
 * Generates permissions for Xiaomi push messaging.
 */
public abstract class MiPushPermission {

  /**
   * Returns the permission name used by Xiaomi for push notifications.
   */
  public static String getReceivePermission(Context context) {
    // Built from the app's package name, e.g. "com.example.app" gives
    // "com.example.app.permission.MIPUSH_RECEIVE".
    return context.getPackageName() + ".permission.MIPUSH_RECEIVE";
  }
}
