/*
 * Records one call-history entry: direction, conference or point-to-point, whether it connected,
 * ringback, media encryption and video, plus peer and own numbers, a reason code and text, and a
 * start time. Every field is set through a setter returning this, so an entry can be built in one
 * chained expression. Booleans default to false, the reason code to 0 and strings to null.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 呼叫历史记录
 *
 */
public class CallHistoryInfo {
    /**
     * 是否是呼出 0-呼入 1-呼出
     */
    private boolean isCallOut;

    /**
     * 是否是会议类型 0-点对点 1-会议
     */
    private boolean isConf;

    /**
     * 是否接通
     */
    private boolean isConnected;

    /**
     * 是否加密媒体 0-不加密 1-加密
     */
    private boolean isEncryptedMedia;

    /**
     * 是否有回铃
     */
    private boolean isRingBack;

    /**
     * 是否是视频 0-语音 1-视频
     */
    private boolean isVideo;

    /**
     * 对端呼叫显示名
     */
    private String peerDisplayName;

    /**
     * 对端呼叫号码
     */
    private String peerNumber;

    /**
     * 呼叫原因码
     */
    private int reasonCode;

    /**
     * 呼叫原因描述
     */
    private String reasonDesc;

    /**
     * 本端关联号码
     */
    private String selfNumber;

    /**
     * 呼叫开始时间
     */
    private String startTime;

    /**
     * 对端telUri
     */
    private String telNumber;

    /**
     * The field comments describe 0/1 codes. As booleans, true stands for the 1 case, so true here
     * means an outgoing call.
     */
    public boolean getIsCallOut() {
        return this.isCallOut;
    }

    /**
     * True means a conference and false a point-to-point call, following the 0/1 mapping in the
     * field comment.
     */
    public boolean getIsConf() {
        return this.isConf;
    }

    public boolean getIsConnected() {
        return this.isConnected;
    }

    public boolean getIsEncryptedMedia() {
        return this.isEncryptedMedia;
    }

    public boolean getIsRingBack() {
        return this.isRingBack;
    }

    public boolean getIsVideo() {
        return this.isVideo;
    }

    public String getPeerDisplayName() {
        return this.peerDisplayName;
    }

    public String getPeerNumber() {
        return this.peerNumber;
    }

    /**
     * Returned as the raw integer, which this class does not interpret. reasonDesc holds matching
     * text only if its setter was given one.
     */
    public int getReasonCode() {
        return this.reasonCode;
    }

    public String getReasonDesc() {
        return this.reasonDesc;
    }

    public String getSelfNumber() {
        return this.selfNumber;
    }

    /**
     * The start time is kept as a String, so no parsing or format check happens here, and any
     * ordering by this value would be by text.
     */
    public String getStartTime() {
        return this.startTime;
    }

    /**
     * telNumber is stored separately from peerNumber, and neither setter changes the other.
     */
    public String getTelNumber() {
        return this.telNumber;
    }

    /**
     * Each setter returns this so fields can be set in a chain, e.g. new
     * CallHistoryInfo().setIsCallOut(true).setIsVideo(false).
     */
    public CallHistoryInfo setIsCallOut(boolean isCallOut) {
        this.isCallOut = isCallOut;

        return this;
    }

    public CallHistoryInfo setIsConf(boolean isConf) {
        this.isConf = isConf;

        return this;
    }

    public CallHistoryInfo setIsConnected(boolean isConnected) {
        this.isConnected = isConnected;

        return this;
    }

    public CallHistoryInfo setIsEncryptedMedia(boolean isEncryptedMedia) {
        this.isEncryptedMedia = isEncryptedMedia;

        return this;
    }

    public CallHistoryInfo setIsRingBack(boolean isRingBack) {
        this.isRingBack = isRingBack;

        return this;
    }

    public CallHistoryInfo setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;

        return this;
    }

    public CallHistoryInfo setPeerDisplayName(String peerDisplayName) {
        this.peerDisplayName = peerDisplayName;

        return this;
    }

    public CallHistoryInfo setPeerNumber(String peerNumber) {
        this.peerNumber = peerNumber;

        return this;
    }

    public CallHistoryInfo setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;

        return this;
    }

    public CallHistoryInfo setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;

        return this;
    }

    public CallHistoryInfo setSelfNumber(String selfNumber) {
        this.selfNumber = selfNumber;

        return this;
    }

    public CallHistoryInfo setStartTime(String startTime) {
        this.startTime = startTime;

        return this;
    }

    public CallHistoryInfo setTelNumber(String telNumber) {
        this.telNumber = telNumber;

        return this;
    }
}
