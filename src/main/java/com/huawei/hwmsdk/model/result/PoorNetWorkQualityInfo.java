/*
 * Describes one participant's network quality. It holds several identity strings (IDs, a number,
 * two aliases and a nickname), an int userId, a local flag, and three LowNetWorkStatusInfo
 * objects, one each for video, audio and sharing. Each setter stores its argument as given and
 * returns this, and nothing links the fields, so any subset of them may be set. The status objects
 * read null until set, so a caller must handle null before using getVideoStatus, getAudioStatus or
 * getShareStatus.
 */
package com.huawei.hwmsdk.model.result;

public class PoorNetWorkQualityInfo {

    private String corpId;

    private String thirdUserId;

    private String accountId;

    private String number;

    private String aliasCN;

    private String aliasEN;

    private String nickName;

    /**
     * userId is an int, while every other identifier is a String. A record with only userId set
     * still has null for corpId, accountId and the rest, and an unset userId reads 0.
     */
    private int userId;

    private LowNetWorkStatusInfo videoStatus;

    private LowNetWorkStatusInfo audioStatus;

    private LowNetWorkStatusInfo shareStatus;

    /**
     * isLocal reads false unless setIsLocal was called, so a partly filled record reports itself
     * as not local.
     */
    private boolean isLocal;

    public String getAccountId() {
        return accountId;
    }

    public String getAliasCN() {
        return aliasCN;
    }

    public String getAliasEN() {
        return aliasEN;
    }

    public LowNetWorkStatusInfo getAudioStatus() {
        return audioStatus;
    }

    public String getCorpId() {
        return corpId;
    }

    public boolean getIsLocal() {
        return isLocal;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNumber() {
        return number;
    }

    public LowNetWorkStatusInfo getShareStatus() {
        return shareStatus;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public int getUserId() {
        return userId;
    }

    public LowNetWorkStatusInfo getVideoStatus() {
        return videoStatus;
    }

    public PoorNetWorkQualityInfo setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public PoorNetWorkQualityInfo setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public PoorNetWorkQualityInfo setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public PoorNetWorkQualityInfo setAudioStatus(LowNetWorkStatusInfo audioStatus) {
        this.audioStatus = audioStatus;
        return this;
    }

    public PoorNetWorkQualityInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public PoorNetWorkQualityInfo setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
        return this;
    }

    public PoorNetWorkQualityInfo setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public PoorNetWorkQualityInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public PoorNetWorkQualityInfo setShareStatus(LowNetWorkStatusInfo shareStatus) {
        this.shareStatus = shareStatus;
        return this;
    }

    public PoorNetWorkQualityInfo setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public PoorNetWorkQualityInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public PoorNetWorkQualityInfo setVideoStatus(LowNetWorkStatusInfo videoStatus) {
        this.videoStatus = videoStatus;
        return this;
    }
}
