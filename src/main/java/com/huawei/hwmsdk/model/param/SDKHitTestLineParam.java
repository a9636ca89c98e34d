/*
 * Describes a hit test along a line on a whiteboard window, using a start point, an end point, a
 * mode and the window's identifier. The getters return the stored references, and each setter
 * replaces one field and returns this, so all four can be set in one chain.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.HitTestMode;
import com.huawei.hwmsdk.model.result.Point;

/**
 * 点击测试参数结构（线条），参与点击测试接口
 */
public class SDKHitTestLineParam {
    /**
     * 开始点
     */
    private Point startPoint;
    /**
     * 结束点
     */
    private Point endPoint;
    /**
     * 点击测试模式
     */
    private HitTestMode hitTestMode;
    /**
     * CreateWhiteBoardWnd接口返回给用户的标识
     */
    private String number;

    public Point getEndPoint() {
        return endPoint;
    }

    public HitTestMode getHitTestMode() {
        return hitTestMode;
    }

    public String getNumber() {
        return number;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    /**
     * The two points are kept as separate references. Passing the same Point to both setters
     * stores the same object twice, and a change to it would then show through both getters.
     */
    public SDKHitTestLineParam setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
        return this;
    }

    public SDKHitTestLineParam setHitTestMode(HitTestMode hitTestMode) {
        this.hitTestMode = hitTestMode;
        return this;
    }

    public SDKHitTestLineParam setNumber(String number) {
        this.number = number;
        return this;
    }

    public SDKHitTestLineParam setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
        return this;
    }
}
