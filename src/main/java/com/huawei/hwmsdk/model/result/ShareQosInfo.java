/*
 * Holds three share quality figures, packet loss, delay and jitter, as ints that read 0 until set;
 * the setters accept negative values and return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class ShareQosInfo {
    private int packetLoss;

    private int delay;

    private int jitter;

    public int getPacketLoss() {
        return packetLoss;
    }

    public int getDelay() {
        return delay;
    }

    public int getJitter() {
        return jitter;
    }

    public ShareQosInfo setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
        return this;
    }

    public ShareQosInfo setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public ShareQosInfo setJitter(int jitter) {
        this.jitter = jitter;
        return this;
    }
}
