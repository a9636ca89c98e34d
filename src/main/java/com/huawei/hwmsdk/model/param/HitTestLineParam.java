/*
 * Describes a hit test along the segment from startPoint to endPoint, using an AnnoHitTestMode.
 * Setters return this for chaining.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AnnoHitTestMode;
import com.huawei.hwmsdk.model.result.PointInfo;

public class HitTestLineParam {

    private PointInfo endPoint;

    private AnnoHitTestMode hitTestMode;

    private PointInfo startPoint;

    public PointInfo getEndPoint() {
        return endPoint;
    }

    public AnnoHitTestMode getHitTestMode() {
        return hitTestMode;
    }

    public PointInfo getStartPoint() {
        return startPoint;
    }

    /**
     * Start and end are stored on their own, with no check that they differ, and both are null
     * until set.
     */
    public HitTestLineParam setEndPoint(PointInfo endPoint) {
        this.endPoint = endPoint;
        return this;
    }

    public HitTestLineParam setHitTestMode(AnnoHitTestMode hitTestMode) {
        this.hitTestMode = hitTestMode;
        return this;
    }

    public HitTestLineParam setStartPoint(PointInfo startPoint) {
        this.startPoint = startPoint;
        return this;
    }
}
