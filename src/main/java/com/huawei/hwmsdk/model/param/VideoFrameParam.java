package com.huawei.hwmsdk.model.param;

/**
 * Video frame param.
 */
public class VideoFrameParam {
    private int width;

    private int height;

    private int rotation;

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
