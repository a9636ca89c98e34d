/*
 * Carries the settings for a cast share: frame width, height and rate, a capture type, a camera id
 * and device type, an audio flag and a cast type. Each setter stores its argument unchanged and
 * returns this, so a whole config can be built in one chained expression. Nothing checks ranges or
 * how the fields fit together.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.VideoCaptureType;

public class CastShareConfig {
    /**
     * Width, height and frame rate read as 0 until set, and no setter rejects zero or negative
     * values.
     */
    private int width;
    private int height;
    private int frameRate;
    private VideoCaptureType captureType;
    private String castCameraId;
    /**
     * The device type is a plain int, while captureType and castType are enums that stay null
     * until set.
     */
    private int cameraDeviceType;
    /**
     * Starts false, so audio is off unless setIsShareAudio(true) is called.
     */
    private boolean isShareAudio;
    private CastType castType;

    public int getCameraDeviceType() {
        return cameraDeviceType;
    }

    public VideoCaptureType getCaptureType() {
        return captureType;
    }

    public String getCastCameraId() {
        return castCameraId;
    }

    public CastType getCastType() { return castType; }

    public int getFrameRate() { return frameRate; }

    public int getHeight() {
        return height;
    }

    public boolean getIsShareAudio() { return isShareAudio; }

    public int getWidth() {
        return width;
    }

    public CastShareConfig setCameraDeviceType(int cameraDeviceType) {
        this.cameraDeviceType = cameraDeviceType;
        return this;
    }

    public CastShareConfig setCaptureType(VideoCaptureType captureType) {
        this.captureType = captureType;
        return this;
    }

    public CastShareConfig setCastCameraId(String castCameraId) {
        this.castCameraId = castCameraId;
        return this;
    }

    public CastShareConfig setCastType(CastType castType) {
        this.castType = castType;
        return this;
    }

    public CastShareConfig setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public CastShareConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public CastShareConfig setIsShareAudio(boolean isShareAudio) {
        this.isShareAudio = isShareAudio;
        return this;
    }

    public CastShareConfig setWidth(int width) {
        this.width = width;
        return this;
    }
}
