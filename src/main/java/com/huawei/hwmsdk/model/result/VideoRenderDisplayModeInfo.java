/*
 * Couples a video window type with a display mode, each assigned by a setter that returns this,
 * e.g. new VideoRenderDisplayModeInfo().setRenderType(t).setDisplayType(m).
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VideoWndType;

/**
 * Video render display mode info.
 */
public class VideoRenderDisplayModeInfo {
    private VideoWndType renderType;

    private VideoWndDisplayMode displayType;

    public VideoRenderDisplayModeInfo setDisplayType(VideoWndDisplayMode displayType) {
        this.displayType = displayType;
        return this;
    }

    public VideoRenderDisplayModeInfo setRenderType(VideoWndType renderType) {
        this.renderType = renderType;
        return this;
    }
}
