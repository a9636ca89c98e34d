/*
 * Reports the volume and mute state of one audio device, named by a DeviceType value; the setters
 * return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.DeviceType;

/**
 * DeviceVolumeInfo
 */
public class DeviceVolumeInfo {
    private DeviceType iAudioDevice;
    private int volume;
    /**
     * muted is an int, not a boolean, and it is stored as given without being limited to any set
     * of values.
     */
    private int muted;

    public DeviceType getIAudioDevice() {
        return iAudioDevice;
    }

    public int getMuted() {
        return muted;
    }

    public int getVolume() {
        return volume;
    }

    public DeviceVolumeInfo setIAudioDevice(DeviceType iAudioDevice) {
        this.iAudioDevice = iAudioDevice;
        return this;
    }

    public DeviceVolumeInfo setMuted(int muted) {
        this.muted = muted;
        return this;
    }

    public DeviceVolumeInfo setVolume(int volume) {
        this.volume = volume;
        return this;
    }
}
