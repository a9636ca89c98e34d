/*
 * Holds five ints: width, height, ppix, ppiy and shareHwnd, each with a getter and a setter that
 * returns this for chaining. Nothing is validated and all fields start at 0.
 */
package com.huawei.hwmsdk.model.result;

public class IndependentStartAnnoInfo {
    private int height;
    private int ppix;
    private int ppiy;
    /**
     * shareHwnd is an int like the rest; the setter keeps whatever value it is given without
     * mapping or checking it.
     */
    private int shareHwnd;
    private int width;

    public int getHeight() {
        return this.height;
    }

    public int getPpix() {
        return this.ppix;
    }

    public int getPpiy() {
        return this.ppiy;
    }

    public int getShareHwnd() {
        return this.shareHwnd;
    }

    public int getWidth() {
        return this.width;
    }

    public IndependentStartAnnoInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public IndependentStartAnnoInfo setPpix(int ppix) {
        this.ppix = ppix;
        return this;
    }

    public IndependentStartAnnoInfo setPpiy(int ppiy) {
        this.ppiy = ppiy;
        return this;
    }

    public IndependentStartAnnoInfo setShareHwnd(int shareHwnd) {
        this.shareHwnd = shareHwnd;
        return this;
    }

    public IndependentStartAnnoInfo setWidth(int width) {
        this.width = width;
        return this;
    }
}
