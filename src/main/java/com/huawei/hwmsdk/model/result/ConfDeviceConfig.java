/*
 * Camera, microphone and speaker on/off flags set through setters, with getters for the camera and
 * microphone.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Conf device config.
 */
public class ConfDeviceConfig {
    private boolean isCamOn;

    private boolean isMicOn;

    private boolean isSpkOn;

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    /**
     * Each setter returns this, so calls can chain, e.g. new
     * ConfDeviceConfig().setIsCamOn(true).setIsMicOn(false); flags not set stay false.
     */
    public ConfDeviceConfig setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public ConfDeviceConfig setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public ConfDeviceConfig setIsSpkOn(boolean isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }
}
