/*
 * Records a width and height for one window, identified by the int hWnd, as a chainable bean whose
 * setters return this.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 窗口分辨率
 */
public class WindowResolutionParam {
    private int hWnd;
    /**
     * height and width accept any int, including zero or negative values, since the setters do no
     * range check.
     */
    private int height;
    private int width;

    public int getHWnd() {
        return this.hWnd;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public WindowResolutionParam setHWnd(int hWnd) {
        this.hWnd = hWnd;
        return this;
    }

    public WindowResolutionParam setHeight(int height) {
        this.height = height;
        return this;
    }

    public WindowResolutionParam setWidth(int width) {
        this.width = width;
        return this;
    }
}
