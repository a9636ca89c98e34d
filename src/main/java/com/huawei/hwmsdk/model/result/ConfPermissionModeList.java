/*
 * Wraps a list of ConfPermissionMode entries with a separate count field. setPermission keeps the
 * caller's list reference. Nothing here ties permissionSize to that list's size, so whoever fills
 * the object must set both together.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class ConfPermissionModeList {
    private List<ConfPermissionMode> permission;
    private int permissionSize;

    public List<ConfPermissionMode> getPermission() {
        return this.permission;
    }

    public int getPermissionSize() {
        return this.permissionSize;
    }

    public ConfPermissionModeList setPermission(List<ConfPermissionMode> permission) {
        this.permission = permission;
        return this;
    }

    public ConfPermissionModeList setPermissionSize(int permissionSize) {
        this.permissionSize = permissionSize;
        return this;
    }
}
