/*
 * Pairs a PermissionPoint with an enable flag, with setters that return this for chaining. Until
 * set, point is null and enable is false.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.PermissionPoint;

/**
 * Forbidden
 */
public class Forbidden {
    private PermissionPoint point;
    private boolean enable;

    public boolean getEnable() {
        return enable;
    }

    public PermissionPoint getPoint() {
        return point;
    }

    public Forbidden setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public Forbidden setPoint(PermissionPoint point) {
        this.point = point;
        return this;
    }
}
