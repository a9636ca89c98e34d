/*
 * Describes renaming a user: the target userId, the new name and a rename type. Setters return
 * this, and newName is stored as given, so a null or empty name goes through unchanged.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.RenameType;

public class RenameParam {
    private String newName;
    private RenameType renameType;
    private int userId;

    public String getNewName() {
        return this.newName;
    }

    public RenameType getRenameType() {
        return this.renameType;
    }

    public int getUserId() {
        return this.userId;
    }

    public RenameParam setNewName(String newName) {
        this.newName = newName;
        return this;
    }

    public RenameParam setRenameType(RenameType renameType) {
        this.renameType = renameType;
        return this;
    }

    public RenameParam setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
