/*
 * Carries what is known about a conference when it ends: its identifiers and access details, the
 * reason it ended, the local camera and microphone state, and whether another host closed it, with
 * any conflict details attached. It is a plain value. Every setter stores its argument unchanged
 * and returns this for chaining, and unset fields stay null or false.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfServerType;

public class ConfEndInfo {
    private String confId;                 /**< 会议ID */
    private String reason;                 /**< 会议结束原因 */
    private String confPwd;                /**< 会议密码*/
    private String accessNumber;           /**< 接入号码 */
    private boolean isVideoConf;           /**< 是否为视频会议 */
    private boolean isCamOn;               /**< 是否打开摄像头 */
    private boolean isMicOn;               /**< 是否打开麦克风 */
    private boolean isP2PConf;             /**< 是否为点对点会议 */
    /**
     * otherHost and isClosedByOtherHost are set separately. Nothing here keeps them consistent, so
     * a non-null otherHost can sit beside a false flag.
     */
    private String otherHost;              /**< 其他主持人 */
    /**
     * Held by reference and null when no conflict details were attached, so readers must allow for
     * null.
     */
    private ConfConflictInfo conflictInfo; /**< 冲突信息 */
    private boolean isClosedByOtherHost;   /**< 是否被其他主持人结束 */
    private ConfServerType confServerType; /**< 会议服务器类型 */

    public String getAccessNumber() {
        return accessNumber;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public ConfConflictInfo getConflictInfo() {
        return conflictInfo;
    }

    /**
     * The boolean getters keep the Is prefix (getIsCamOn) and return false both when the state was
     * off and when it was never set.
     */
    public boolean getIsCamOn() {
        return isCamOn;
    }

    public boolean getIsClosedByOtherHost() {
        return isClosedByOtherHost;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public boolean getIsP2PConf() {
        return isP2PConf;
    }

    public boolean getIsVideoConf() {
        return isVideoConf;
    }

    public String getOtherHost() {
        return otherHost;
    }

    public String getReason() {
        return reason;
    }

    public ConfEndInfo setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public ConfEndInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ConfEndInfo setConfPwd(String confPwd) {
        this.confPwd = confPwd;
        return this;
    }

    public ConfEndInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    /**
     * Stores the given object itself, not a copy. Null is accepted and clears any earlier value.
     */
    public ConfEndInfo setConflictInfo(ConfConflictInfo conflictInfo) {
        this.conflictInfo = conflictInfo;
        return this;
    }

    public ConfEndInfo setIsCamOn(boolean camOn) {
        isCamOn = camOn;
        return this;
    }

    public ConfEndInfo setIsClosedByOtherHost(boolean closedByOtherHost) {
        isClosedByOtherHost = closedByOtherHost;
        return this;
    }

    public ConfEndInfo setIsMicOn(boolean micOn) {
        isMicOn = micOn;
        return this;
    }

    public ConfEndInfo setIsP2PConf(boolean p2PConf) {
        isP2PConf = p2PConf;
        return this;
    }

    public ConfEndInfo setIsVideoConf(boolean videoConf) {
        isVideoConf = videoConf;
        return this;
    }

    public ConfEndInfo setOtherHost(String otherHost) {
        this.otherHost = otherHost;
        return this;
    }

    public ConfEndInfo setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
