/*
 * Pairs a permission point with a permission scope, both enum values that start as null. The
 * setters assign without checks and return this, so a value can be built in one chained
 * expression.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.PermissionPoint;
import com.huawei.hwmsdk.enums.PermissionScope;

public class ConfPermissionMode {
    private PermissionPoint point;
    private PermissionScope scope;

    public PermissionPoint getPoint() {
        return this.point;
    }

    public PermissionScope getScope() {
        return this.scope;
    }

    public ConfPermissionMode setPoint(PermissionPoint point) {
        this.point = point;
        return this;
    }

    public ConfPermissionMode setScope(PermissionScope scope) {
        this.scope = scope;
        return this;
    }
}
