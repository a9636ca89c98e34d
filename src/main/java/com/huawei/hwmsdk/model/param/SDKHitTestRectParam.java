/*
 * Describes a rectangular-area hit test on a whiteboard window through a Rect, a mode and the
 * window's identifier. It mirrors the line version, with the rectangle in place of the two points.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.HitTestMode;
import com.huawei.hwmsdk.model.result.Rect;

/**
 * 点击测试参数结构（矩形），参与点击测试接口
 */
public class SDKHitTestRectParam {
    /**
     * 矩形区域
     */
    private Rect rectArea;
    /**
     * 点击测试模式
     */
    private HitTestMode hitTestMode;
    /**
     * CreateWhiteBoardWnd接口返回给用户的标识
     */
    private String number;

    public  HitTestMode getHitTestMode() {
        return hitTestMode;
    }

    public String getNumber() {
        return number;
    }

    public Rect getRectArea() {
        return rectArea;
    }

    /**
     * Each setter returns this for chaining, and any field left unset reads back as null.
     */
    public SDKHitTestRectParam setHitTestMode(HitTestMode hitTestMode) {
        this.hitTestMode = hitTestMode;
        return this;
    }

    public SDKHitTestRectParam setNumber(String number) {
        this.number = number;
        return this;
    }

    public SDKHitTestRectParam setRectArea(Rect rectArea) {
        this.rectArea = rectArea;
        return this;
    }
}
