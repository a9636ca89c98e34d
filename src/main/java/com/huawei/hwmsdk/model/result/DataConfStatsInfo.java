/*
 * Holds one set of statistics values as plain fields, with a getter and a chaining setter for each
 * field. Values are stored exactly as passed in. There is no unit conversion, averaging or range
 * check, and unset numbers read 0 and unset strings read null. Each setter returns this, so a full
 * sample can be built in one expression, and later calls overwrite earlier ones.
 */
package com.huawei.hwmsdk.model.result;

public class DataConfStatsInfo {
    /**
     * width and height are separate ints. No aspect ratio or minimum is enforced, and both read 0
     * until set.
     */
    private int width;
    /**
     * aliasEN and aliasCN are independent text fields. Neither is filled from name or from the
     * other.
     */
    private String aliasEN;
    private int pktLoss;
    private boolean isRecvShare;
    private String aliasCN;
    private String name;
    /**
     * This is the only long field, so values beyond the int range fit here. Every other numeric
     * statistic is an int.
     */
    private long byteRate;
    /**
     * rtt, jitter and pktLoss are stored as raw ints. The class assigns them no unit and gives
     * them no bound.
     */
    private int rtt;
    /**
     * Typed boolean rather than an enum or int, so it can hold only two states and defaults to
     * false.
     */
    private boolean codecType;
    private int userId;
    private int height;
    private int frameRate;
    private int jitter;
    /**
     * Kept separately from codecType. Setting one does not affect the other.
     */
    private int codecVersion;

    public int getWidth() {
        return this.width;
    }

    public String getAliasEN() {
        return this.aliasEN;
    }

    public int getPktLoss() {
        return this.pktLoss;
    }

    public boolean getIsRecvShare() {
        return this.isRecvShare;
    }

    public String getAliasCN() {
        return this.aliasCN;
    }

    public String getName() {
        return this.name;
    }

    public long getByteRate() {
        return this.byteRate;
    }

    public int getRtt() {
        return this.rtt;
    }

    public boolean getCodecType() {
        return this.codecType;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getHeight() {
        return this.height;
    }

    public int getFrameRate() {
        return this.frameRate;
    }

    public int getJitter() {
        return this.jitter;
    }

    public int getCodecVersion() {
        return this.codecVersion;
    }

    public DataConfStatsInfo setWidth(int width) {
        this.width = width;
        return this;
    }

    public DataConfStatsInfo setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public DataConfStatsInfo setPktLoss(int pktLoss) {
        this.pktLoss = pktLoss;
        return this;
    }

    public DataConfStatsInfo setIsRecvShare(boolean isRecvShare) {
        this.isRecvShare = isRecvShare;
        return this;
    }

    public DataConfStatsInfo setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public DataConfStatsInfo setName(String name) {
        this.name = name;
        return this;
    }

    public DataConfStatsInfo setByteRate(long byteRate) {
        this.byteRate = byteRate;
        return this;
    }

    public DataConfStatsInfo setRtt(int rtt) {
        this.rtt = rtt;
        return this;
    }

    public DataConfStatsInfo setCodecType(boolean codecType) {
        this.codecType = codecType;
        return this;
    }

    public DataConfStatsInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public DataConfStatsInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public DataConfStatsInfo setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public DataConfStatsInfo setJitter(int jitter) {
        this.jitter = jitter;
        return this;
    }

    public DataConfStatsInfo setCodecVersion(int codecVersion) {
        this.codecVersion = codecVersion;
        return this;
    }
}
