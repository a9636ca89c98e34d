package com.huawei.hwmsdk.model.result;

/**
 * Audio statistics for one entry, where isLocalData separates local figures from the rest. Setters
 * store values unchecked and chain.
 */
public class AudioStatsInfo {

    private String name;
    /**
     * transMode is a free String, not an enum, so any text is accepted. The documented values UDP
     * and TCP are not enforced here.
     */
    private String transMode;
    /**
     * delay and jitter are in ms. All int fields read 0 until set.
     */
    private int delay;
    /**
     * bitRate is in bit/s: 64000 means 64 kbit/s, or 8000 bytes per second.
     */
    private int bitRate;
    private int jitter;
    /**
     * packetLoss is an int with no unit or range check here. 0 is both the default and a zero-loss
     * reading.
     */
    private int packetLoss;
    private String codecName;
    private boolean isLocalData;

    /**
     * bitRate
     *
     * @return 码率, 单位：bit/s
     */
    public int getBitRate() {
        return bitRate;
    }

    /**
     * codecName
     *
     * @return 编码格式
     */
    public String getCodecName() {
        return codecName;
    }

    /**
     * delay
     *
     * @return 延时, 单位ms
     */
    public int getDelay() {
        return delay;
    }

    /**
     * isLocalData
     *
     * @return true 本端统计数据
     */
    public boolean getIsLocalData() {
        return isLocalData;
    }

    /**
     * jitter
     *
     * @return 抖动, 单位ms
     */
    public int getJitter() {
        return jitter;
    }

    /**
     * name
     *
     * @return 名称
     */
    public String getName() {
        return name;
    }

    /**
     * packetLoss
     *
     * @return 丢包率
     */
    public int getPacketLoss() {
        return packetLoss;
    }

    /**
     * transMode
     *
     * @return 传输方式，UDP、TCP
     */
    public String getTransMode() {
        return transMode;
    }

    /**
     * setBitRate
     *
     * @param bitRate 码率, 单位：bit/s
     * @return AudioStatsInfo
     */
    public AudioStatsInfo setBitRate(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }

    /**
     * setCodecName
     *
     * @param codecName 编码格式
     * @return AudioStatsInfo
     */
    public AudioStatsInfo setCodecName(String codecName) {
        this.codecName = codecName;
        return this;
    }

    /**
     * setDelay
     *
     * @param delay 延时, 单位ms
     * @return AudioStatsInfo
     */
    public AudioStatsInfo setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    /**
     * setIsLocalData
     *
     * @param isLocalData true 本端统计数据
     * @return AudioStatsInfo
     */
    public AudioStatsInfo setIsLocalData(boolean isLocalData) {
        this.isLocalData = isLocalData;
        return this;
    }

    /**
     * setJitter
     *
     * @param jitter 抖动, 单位ms
     * @return AudioStatsInfo
     */
    public AudioStatsInfo setJitter(int jitter) {
        this.jitter = jitter;
        return this;
    }

    /**
     * setName
     *
     * @param name 名称
     * @return AudioStatsInfo
     */
    public AudioStatsInfo setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * setPacketLoss
     *
     * @param packetLoss 丢包率
     * @return AudioStatsInfo
     */
    public AudioStatsInfo setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
        return this;
    }

    /**
     * setTransMode
     *
     * @param transMode 传输方式，UDP、TCP
     * @return AudioStatsInfo
     */
    public AudioStatsInfo setTransMode(String transMode) {
        this.transMode = transMode;
        return this;
    }
}
