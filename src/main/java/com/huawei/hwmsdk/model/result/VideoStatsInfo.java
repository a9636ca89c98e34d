/*
 * Read-only video statistics: codec name, bit rate, resolution, frame rate, packet loss, delay,
 * jitter, transport mode and a flag marking local data.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Video stats info.
 */
public class VideoStatsInfo {
    private boolean isLocalData;

    private String codecName;

    private int bitRate;

    /**
     * Resolution and transMode are strings, while the rate, loss, delay and jitter figures are
     * ints that read 0 when unset.
     */
    private String resolution;

    private int frameRate;

    private int packetLoss;

    private int delay;

    private int jitter;

    private String transMode;

    public int getBitRate() {
        return bitRate;
    }

    public String getCodecName() {
        return codecName;
    }

    public int getDelay() {
        return delay;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public boolean getIsLocalData() {
        return isLocalData;
    }

    public int getJitter() {
        return jitter;
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public String getResolution() {
        return resolution;
    }

    public String getTransMode() {
        return transMode;
    }
}
