/*
 * Holds separate horizontal and vertical pixel densities as floats, which keeps fractional values.
 * The setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 手机当前像素/每英寸
 */
public class PPIInfo {

    private float ppiX;

    private float ppiY;

    public float getPpiX() {
        return ppiX;
    }

    public float getPpiY() {
        return ppiY;
    }

    public PPIInfo setPpiX(float ppiX) {
        this.ppiX = ppiX;
        return this;
    }

    public PPIInfo setPpiY(float ppiY) {
        this.ppiY = ppiY;
        return this;
    }
}
