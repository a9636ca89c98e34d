/*
 * Holds int offsets and separate float scales for the x and y axes, each with a getter and a
 * setter that returns this.
 */
package com.huawei.hwmsdk.model.result;

public class RenderScaleOffsetInfo {
    private int offsetX;
    private int offsetY;
    /**
     * Both scales default to 0.0f until set, and no range check stops zero or negative values, so
     * multiplying by the scale of an unset instance gives 0.
     */
    private float scaleX;
    private float scaleY;

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public RenderScaleOffsetInfo setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public RenderScaleOffsetInfo setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public RenderScaleOffsetInfo setScaleX(float scaleX) {
        this.scaleX = scaleX;
        return this;
    }

    public RenderScaleOffsetInfo setScaleY(float scaleY) {
        this.scaleY = scaleY;
        return this;
    }
}
