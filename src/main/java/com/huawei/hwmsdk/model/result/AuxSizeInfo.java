/*
 * Pairs a user id with a width and height; each setter returns this for chaining, and any field
 * left unset reads back as 0 because all three are int.
 */
package com.huawei.hwmsdk.model.result;

public class AuxSizeInfo {

    private int userId;
    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    public int getUserId() {
        return userId;
    }

    public int getWidth() {
        return width;
    }

    public AuxSizeInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public AuxSizeInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public AuxSizeInfo setWidth(int width) {
        this.width = width;
        return this;
    }
}
