/*
 * A step in a chain of checks: it stops with RESULT_BLUETOOTH_CONNECT_PERMISSION when
 * BLUETOOTH_CONNECT is not granted, and otherwise defers to checkNext.
 */
package unnamed;

import android.os.Build;

public class BluetoothConnectPermissionChecker extends BaseCheck {
  private boolean hasBluetoothConnectPermission() {
    // Below Android 12 (S) this runtime permission does not exist, so it counts as granted.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      return true;
    }

    return PermissionUtils2.hasPermission(AppContextUtils.getApplication(), "android.permission.BLUETOOTH_CONNECT");
  }

  @Override
  public ActionResult check() {
    if (!hasBluetoothConnectPermission()) {
      return ActionResult.RESULT_BLUETOOTH_CONNECT_PERMISSION;
    }
    return checkNext();
  }
}
