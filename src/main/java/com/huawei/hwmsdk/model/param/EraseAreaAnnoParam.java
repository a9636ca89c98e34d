/*
 * A mutable holder for an erase request: an EraseAreaAnnoMode plus a RectInfo area, set fluently
 * and read back unchanged.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.EraseAreaAnnoMode;
import com.huawei.hwmsdk.model.result.RectInfo;

public class EraseAreaAnnoParam {
    private EraseAreaAnnoMode mode;

    /**
     * Holds the given RectInfo reference; null until set.
     */
    private RectInfo rectArea;

    public EraseAreaAnnoMode getMode() {
        return mode;
    }

    public RectInfo getRectArea() {
        return rectArea;
    }

    public EraseAreaAnnoParam setMode(EraseAreaAnnoMode mode) {
        this.mode = mode;
        return this;
    }

    public EraseAreaAnnoParam setRectArea(RectInfo rectArea) {
        this.rectArea = rectArea;
        return this;
    }
}
