/*
 * Basic video window setup: a display mode, an int render value, an int window size type and the
 * Android SurfaceView for rendering, each set by a chaining setter.
 */
package com.huawei.hwmsdk.model.result;

import android.view.SurfaceView;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;

/**
 * Video wnd basic info.
 */
public class VideoWndBasicInfo {
    private VideoWndDisplayMode displayType;

    private int render;

    private int wndSizeType;

    private SurfaceView renderView;

    public VideoWndBasicInfo setDisplayType(VideoWndDisplayMode displayType) {
        this.displayType = displayType;
        return this;
    }

    public VideoWndBasicInfo setRender(int render) {
        this.render = render;
        return this;
    }

    /**
     * Stores the SurfaceView reference itself, so the view object is shared with the caller, not
     * copied.
     */
    public VideoWndBasicInfo setRenderView(SurfaceView renderView) {
        this.renderView = renderView;
        return this;
    }

    public VideoWndBasicInfo setWndSizeType(int wndSizeType) {
        this.wndSizeType = wndSizeType;
        return this;
    }
}
