/*
 * Holds the options shared by the conference-join requests: the conference ID and prefix, a
 * nickname and two alias strings, and whether the microphone, camera and speaker start on. It also
 * holds a resolution multiplier, an extended field, a trusted app ID, and flags for cascading and
 * forced downgrade. Each setter stores its argument and returns this, so a request is built by
 * chained calls. Fields left unset keep Java defaults of null, false or 0. JoinConfByIdParam
 * extends it with fields for joining by ID.
 */
package com.huawei.hwmsdk.model.param;

/**
 * There is no constructor and no validation, so any value, including null, is accepted and
 * returned unchanged by the matching getter.
 */
public class ExternBaseJoinConfParam {

    /**
     * 级联会议
     */
    private boolean isCascadingMeeting;

    /**
     * 别名
     */
    private String aliasEN;
    /**
     * Set and read apart from aliasEN, and nothing links the two values.
     */
    private String aliasCN;

    /**
     * 打开麦克风
     */
    private boolean isMicOn;

    /**
     * 打开摄像头
     */
    private boolean isCamOn;

    /**
     * 打开扬声器
     */
    private boolean isSpkOn;

    /**
     * 会议ID
     */
    private String confId;

    /**
     * 会议前缀
     */
    private String confPrefix;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 分辨率倍数
     */
    private int resMultiplier;

    /**
     * 扩展字段
     */
    private String extendedField;

    /**
     * 可信应用ID
     */
    private String corpTrustAppId;

    /**
     * 是否强制降级
     */
    private boolean forceDownGrade;

    public String getAliasCN() {
        return aliasCN;
    }

    public String getAliasEN() {
        return aliasEN;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfPrefix() {
        return confPrefix;
    }

    public String getCorpTrustAppId() {
        return corpTrustAppId;
    }

    public String getExtendedField() {
        return extendedField;
    }

    public boolean getForceDownGrade() {
        return forceDownGrade;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public boolean getIsCascadingMeeting() {
        return isCascadingMeeting;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public boolean getIsSpkOn() {
        return isSpkOn;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns 0 until setResMultiplier is called, and no range is enforced.
     */
    public int getResMultiplier() {
        return resMultiplier;
    }

    /**
     * Setters here return ExternBaseJoinConfParam, so on a JoinConfByIdParam the subclass setters
     * must come first in a chain. For example, new
     * JoinConfByIdParam().setConfPassword(p).setConfId(id) compiles, while
     * setConfId(id).setConfPassword(p) does not.
     */
    public ExternBaseJoinConfParam setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public ExternBaseJoinConfParam setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public ExternBaseJoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ExternBaseJoinConfParam setConfPrefix(String confPrefix) {
        this.confPrefix = confPrefix;
        return this;
    }

    public ExternBaseJoinConfParam setCorpTrustAppId(String corpTrustAppId) {
        this.corpTrustAppId = corpTrustAppId;
        return this;
    }

    public ExternBaseJoinConfParam setExtendedField(String extendedField) {
        this.extendedField = extendedField;
        return this;
    }

    /**
     * Only stores the flag; what a true value changes is decided by whoever reads
     * getForceDownGrade.
     */
    public ExternBaseJoinConfParam setForceDownGrade(boolean forceDownGrade) {
        this.forceDownGrade = forceDownGrade;
        return this;
    }

    public ExternBaseJoinConfParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public ExternBaseJoinConfParam setIsCascadingMeeting(boolean isCascadingMeeting) {
        this.isCascadingMeeting = isCascadingMeeting;
        return this;
    }

    public ExternBaseJoinConfParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public ExternBaseJoinConfParam setIsSpkOn(boolean isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }

    public ExternBaseJoinConfParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public ExternBaseJoinConfParam setResMultiplier(int resMultiplier) {
        this.resMultiplier = resMultiplier;
        return this;
    }
}
