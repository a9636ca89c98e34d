/*
 * Pairs an int render value with a window orientation, each set by a setter that returns this for
 * chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VideoWndOrientation;

/**
 * Remote video render info.
 */
public class RemoteVideoRenderInfo {
    private int render;

    private VideoWndOrientation orientation;

    public RemoteVideoRenderInfo setOrientation(VideoWndOrientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public RemoteVideoRenderInfo setRender(int render) {
        this.render = render;
        return this;
    }
}
