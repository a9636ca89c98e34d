/*
 * Holds six plain ints: an error code, a user id, a width and height, and the ppix and ppiy
 * values. Each setter stores its argument unchecked and returns this, so calls chain. Every field
 * reads 0 until set, which a caller cannot tell apart from a real 0.
 */
package com.huawei.hwmsdk.model.result;

public class IndependentAnnoInfo {
    /**
     * errorCode is kept beside the size fields; nothing here clears width or height when it is
     * non-zero.
     */
    private int errorCode;
    private int height;
    private int ppix;
    private int ppiy;
    private int userId;
    private int width;

    public int getErrorCode() {
        return this.errorCode;
    }

    public int getHeight() {
        return this.height;
    }

    public int getPpix() {
        return this.ppix;
    }

    public int getPpiy() {
        return this.ppiy;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getWidth() {
        return this.width;
    }

    public IndependentAnnoInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public IndependentAnnoInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public IndependentAnnoInfo setPpix(int ppix) {
        this.ppix = ppix;
        return this;
    }

    public IndependentAnnoInfo setPpiy(int ppiy) {
        this.ppiy = ppiy;
        return this;
    }

    public IndependentAnnoInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public IndependentAnnoInfo setWidth(int width) {
        this.width = width;
        return this;
    }
}
