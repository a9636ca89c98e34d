/*
 * Describes a hit test at a single PointInfo with an AnnoHitTestMode. Both fields start null and
 * are set by setters that return this.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AnnoHitTestMode;
import com.huawei.hwmsdk.model.result.PointInfo;

public class HitTestPointParam {
    private AnnoHitTestMode hitTestMode;

    private PointInfo point;

    public AnnoHitTestMode getHitTestMode() {
        return hitTestMode;
    }

    public PointInfo getPoint() {
        return point;
    }

    public HitTestPointParam setHitTestMode(AnnoHitTestMode hitTestMode) {
        this.hitTestMode = hitTestMode;
        return this;
    }

    /**
     * Keeps the given PointInfo instance, not a copy.
     */
    public HitTestPointParam setPoint(PointInfo point) {
        this.point = point;
        return this;
    }
}
