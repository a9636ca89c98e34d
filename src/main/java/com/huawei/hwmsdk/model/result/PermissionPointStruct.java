/*
 * Wraps one PermissionPoint enum value. It reads null until setPermissionPoint is called, and that
 * setter returns this.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.PermissionPoint;

/**
 * 功能明细项
 */
public class PermissionPointStruct {

    private PermissionPoint permissionPoint;

    public PermissionPoint getPermissionPoint() {
        return permissionPoint;
    }

    public PermissionPointStruct setPermissionPoint(PermissionPoint permissionPoint) {
        this.permissionPoint = permissionPoint;
        return this;
    }
}
