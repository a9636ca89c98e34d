/*
 * Pairs an enable flag with an int interval, each with a getter and a chaining setter.
 */
package com.huawei.hwmsdk.model.result;

public class RawAudioFrameSubscribeInfo {
    private boolean enable;
    /**
     * No range check is done, so zero or negative values are stored unchanged.
     */
    private int interval;

    public boolean getEnable() {
        return this.enable;
    }

    public int getInterval() {
        return this.interval;
    }

    public RawAudioFrameSubscribeInfo setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public RawAudioFrameSubscribeInfo setInterval(int interval) {
        this.interval = interval;
        return this;
    }
}
