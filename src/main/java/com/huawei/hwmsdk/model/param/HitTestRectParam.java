/*
 * Describes a hit test over a RectInfo area with an AnnoHitTestMode. Both fields start null and
 * are set by setters that return this.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AnnoHitTestMode;
import com.huawei.hwmsdk.model.result.RectInfo;

public class HitTestRectParam {
    private AnnoHitTestMode hitTestMode;

    private RectInfo rectArea;

    public AnnoHitTestMode getHitTestMode() {
        return hitTestMode;
    }

    public RectInfo getRectArea() {
        return rectArea;
    }

    public HitTestRectParam setHitTestMode(AnnoHitTestMode hitTestMode) {
        this.hitTestMode = hitTestMode;
        return this;
    }

    /**
     * Stores the caller's RectInfo instance itself.
     */
    public HitTestRectParam setRectArea(RectInfo rectArea) {
        this.rectArea = rectArea;
        return this;
    }
}
