/*
 * Checkable menu item that also names its chat permission.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ChatPermission;

public abstract class PermissionItem implements CheckableItem {
    public abstract ChatPermission getPermission();
}
