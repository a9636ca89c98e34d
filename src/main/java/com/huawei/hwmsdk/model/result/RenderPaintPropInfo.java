/*
 * Holds an x and y offset as ints and one float scale, with getters and chaining setters.
 */
package com.huawei.hwmsdk.model.result;

public class RenderPaintPropInfo {
    private int offsetX;
    private int offsetY;
    /**
     * A single float scale, where RenderScaleOffsetInfo keeps scaleX and scaleY apart; it defaults
     * to 0.0f, not 1.0f, until set.
     */
    private float scale;

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public float getScale() {
        return this.scale;
    }

    public RenderPaintPropInfo setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public RenderPaintPropInfo setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public RenderPaintPropInfo setScale(float scale) {
        this.scale = scale;
        return this;
    }
}
