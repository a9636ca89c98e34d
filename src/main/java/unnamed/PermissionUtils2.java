/*
 * Checks runtime permissions for a context, returning false without any check when the inputs are
 * missing.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionUtils2 {
  public static boolean hasPermission(Context context, String permission) {
    return context != null
        && permission != null
        && !permission.isEmpty()
        && context.checkSelfPermission(permission)
            == android.content.pm.PackageManager.PERMISSION_GRANTED;
  }

  public static boolean hasAllPermissions(Context context, String[] permissions) {
    // A null or empty array yields false, not true; otherwise the first permission not granted
    // ends the check with false.
    if (context != null && permissions != null && permissions.length != 0) {
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(context, permission)
            != android.content.pm.PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
      return true;
    }
    return false;
  }
}
