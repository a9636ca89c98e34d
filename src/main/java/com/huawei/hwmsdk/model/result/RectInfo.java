/*
 * Stores four int edges, left, top, right and bottom, each with a getter and a chaining setter.
 */
package com.huawei.hwmsdk.model.result;

public class RectInfo {
    /**
     * No ordering is enforced, so a right less than left or a bottom less than top is kept; width
     * and height are not computed here.
     */
    private int bottom;
    private int left;
    private int right;
    private int top;

    public int getBottom() {
        return this.bottom;
    }

    public int getLeft() {
        return this.left;
    }

    public int getRight() {
        return this.right;
    }

    public int getTop() {
        return this.top;
    }

    public RectInfo setBottom(int bottom) {
        this.bottom = bottom;
        return this;
    }

    public RectInfo setLeft(int left) {
        this.left = left;
        return this;
    }

    public RectInfo setRight(int right) {
        this.right = right;
        return this;
    }

    public RectInfo setTop(int top) {
        this.top = top;
        return this;
    }
}
