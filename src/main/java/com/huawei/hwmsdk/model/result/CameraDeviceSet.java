/*
 * Bundles camera settings for capture and display: the camera index to capture from, separate
 * capture and display rotation values, whether the camera is closed, and the video window type to
 * render into. Setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VideoWndType;

/**
 * 摄像头设置信息，包含显示和采集
 *
 */
public class CameraDeviceSet {
    /**
     * Camera id
     */
    private int captureIndex;
    /**
     * 采集角度
     */
    private int captureRotation;
    /**
     * 显示角度
     */
    private int displayRotation;
    /**
     * 是否是关闭摄像头
     */
    private boolean isCamClose;
    /**
     * 视频窗口类型
     */
    private VideoWndType renderType;

    public int getCaptureIndex() {
        return this.captureIndex;
    }

    /**
     * Capture and display rotations are independent ints with no range check, so whatever value
     * was set is returned.
     */
    public int getCaptureRotation() {
        return this.captureRotation;
    }

    public int getDisplayRotation() {
        return this.displayRotation;
    }

    public boolean getIsCamClose() {
        return this.isCamClose;
    }

    public VideoWndType getRenderType() {
        return this.renderType;
    }

    public CameraDeviceSet setCaptureIndex(int captureIndex) {
        this.captureIndex = captureIndex;

        return this;
    }

    public CameraDeviceSet setCaptureRotation(int captureRotation) {
        this.captureRotation = captureRotation;

        return this;
    }

    public CameraDeviceSet setDisplayRotation(int displayRotation) {
        this.displayRotation = displayRotation;

        return this;
    }

    /**
     * Defaults to false, so an instance on which this setter is never called reports the camera as
     * not closed.
     */
    public CameraDeviceSet setIsCamClose(boolean isCamClose) {
        this.isCamClose = isCamClose;

        return this;
    }

    public CameraDeviceSet setRenderType(VideoWndType renderType) {
        this.renderType = renderType;

        return this;
    }
}
