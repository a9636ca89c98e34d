/*
 * Holds top, left, width and height values, a combine flag, and two more size pairs, one for
 * render and one for decode. Setters store each value unchanged and return this, so an instance is
 * filled by chained calls. The class derives nothing and never relates one size pair to another.
 */
package com.huawei.hwmsdk.model.result;

public class CombineCoordinatorInfo {
    /**
     * Every int field starts at 0, so a reader cannot tell a value set to 0 from one never set.
     */
    private int top;
    private int left;
    private int width;
    private int height;
    /**
     * Starts false; it is read through getIsCombine, as the class has no is-style accessor.
     */
    private boolean isCombine;
    /**
     * The render and decode sizes are stored apart from width and height, and no setter keeps them
     * in proportion or checks that they are positive.
     */
    private int renderWidth;
    private int renderHeight;
    private int decodeWidth;
    private int decodeHeight;

    public int getDecodeHeight() {
        return decodeHeight;
    }

    public int getDecodeWidth() {
        return decodeWidth;
    }

    public int getHeight() {
        return height;
    }

    public boolean getIsCombine() {
        return isCombine;
    }

    public int getLeft() {
        return left;
    }

    public int getRenderHeight() {
        return renderHeight;
    }

    public int getRenderWidth() {
        return renderWidth;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public CombineCoordinatorInfo setDecodeHeight(int decodeHeight) {
        this.decodeHeight = decodeHeight;
        return this;
    }

    public CombineCoordinatorInfo setDecodeWidth(int decodeWidth) {
        this.decodeWidth = decodeWidth;
        return this;
    }

    public CombineCoordinatorInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public CombineCoordinatorInfo setIsCombine(boolean isCombine) {
        this.isCombine = isCombine;
        return this;
    }

    public CombineCoordinatorInfo setLeft(int left) {
        this.left = left;
        return this;
    }

    public CombineCoordinatorInfo setRenderHeight(int renderHeight) {
        this.renderHeight = renderHeight;
        return this;
    }

    public CombineCoordinatorInfo setRenderWidth(int renderWidth) {
        this.renderWidth = renderWidth;
        return this;
    }

    public CombineCoordinatorInfo setTop(int top) {
        this.top = top;
        return this;
    }

    public CombineCoordinatorInfo setWidth(int width) {
        this.width = width;
        return this;
    }
}
