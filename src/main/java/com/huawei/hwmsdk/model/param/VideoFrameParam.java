/*
 * Describes a video frame by width, height, rotation and format through chainable setters.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.VideoFrameFormat;

/**
 * Video frame param.
 */
public class VideoFrameParam {
    private int width;

    private int height;

    /**
     * Stored with no normalization, so any int, negative included, is kept as is.
     */
    private int rotation;

    private VideoFrameFormat format;

    public VideoFrameParam setFormat(VideoFrameFormat format) {
        this.format = format;
        return this;
    }

    public VideoFrameParam setHeight(int height) {
        this.height = height;
        return this;
    }

    public VideoFrameParam setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public VideoFrameParam setWidth(int width) {
        this.width = width;
        return this;
    }
}
