/*
 * Describes a permission change for one user id as a boolean operation, a list of
 * PermissionPointStruct entries and a permissionSize count. Setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * GrantPermissionInfo
 */
public class GrantPermissionInfo {
    private int userId;
    /**
     * permissionSize is stored independently of permissionList: the class never computes it from
     * the list or checks that the two agree, and the list itself is kept by reference.
     */
    private int permissionSize;
    private boolean operation;
    private List<PermissionPointStruct> permissionList;

    public boolean getOperation() {
        return operation;
    }

    public List<PermissionPointStruct> getPermissionList() {
        return permissionList;
    }

    public int getPermissionSize() {
        return permissionSize;
    }

    public int getUserId() {
        return userId;
    }

    public GrantPermissionInfo setOperation(boolean operation) {
        this.operation = operation;
        return this;
    }

    public GrantPermissionInfo setPermissionList(List<PermissionPointStruct> permissionList) {
        this.permissionList = permissionList;
        return this;
    }

    public GrantPermissionInfo setPermissionSize(int permissionSize) {
        this.permissionSize = permissionSize;
        return this;
    }

    public GrantPermissionInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
