/*
 * Names a user and a permission point for a permission request, the same pair
 * PermissionAnswerParam carries without its answer type; setters return this for chaining.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.PermissionPoint;

public class PermissionRequestParam {
    private PermissionPoint point;
    private int userId;

    public PermissionPoint getPoint() {
        return this.point;
    }

    public int getUserId() {
        return this.userId;
    }

    public PermissionRequestParam setPoint(PermissionPoint point) {
        this.point = point;
        return this;
    }

    public PermissionRequestParam setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
