/*
 * Groups the details reported with a join failure: the conference id, password and access number,
 * the server type, an optional ConfConflictInfo, an error message with its length, and the camera,
 * mic, video and webinar flags. Each setter stores its value and returns this; nothing is
 * validated.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfServerType;

public class JoinConfFailedInfo {
    private String accessNumber;
    private String confId;
    /**
     * confPwd is held as a plain String and returned unchanged by getConfPwd.
     */
    private String confPwd;
    private ConfServerType confServerType;
    /**
     * conflictInfo is null unless setConflictInfo is called.
     */
    private ConfConflictInfo conflictInfo;
    /**
     * errMsgLen is set separately from errMsg and is not computed from it, so it can differ from
     * errMsg.length(): after setErrMsg("abc") with no setErrMsgLen call, getErrMsgLen still
     * returns 0.
     */
    private String errMsg;
    private int errMsgLen;
    /**
     * isCamOn, isMicOn, isVideoConf and isWebinar default to false and are set one by one.
     */
    private boolean isCamOn;
    private boolean isMicOn;
    private boolean isVideoConf;
    private boolean isWebinar;

    public String getAccessNumber() {
        return this.accessNumber;
    }

    public String getConfId() {
        return this.confId;
    }

    public String getConfPwd() {
        return this.confPwd;
    }

    public ConfServerType getConfServerType() {
        return this.confServerType;
    }

    public ConfConflictInfo getConflictInfo() {
        return this.conflictInfo;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public int getErrMsgLen() {
        return this.errMsgLen;
    }

    public boolean getIsCamOn() {
        return this.isCamOn;
    }

    public boolean getIsMicOn() {
        return this.isMicOn;
    }

    public boolean getIsVideoConf() {
        return this.isVideoConf;
    }

    public boolean getIsWebinar() {
        return this.isWebinar;
    }

    public JoinConfFailedInfo setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public JoinConfFailedInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public JoinConfFailedInfo setConfPwd(String confPwd) {
        this.confPwd = confPwd;
        return this;
    }

    public JoinConfFailedInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public JoinConfFailedInfo setConflictInfo(ConfConflictInfo conflictInfo) {
        this.conflictInfo = conflictInfo;
        return this;
    }

    public JoinConfFailedInfo setErrMsg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    public JoinConfFailedInfo setErrMsgLen(int errMsgLen) {
        this.errMsgLen = errMsgLen;
        return this;
    }

    public JoinConfFailedInfo setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public JoinConfFailedInfo setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public JoinConfFailedInfo setIsVideoConf(boolean isVideoConf) {
        this.isVideoConf = isVideoConf;
        return this;
    }

    public JoinConfFailedInfo setIsWebinar(boolean isWebinar) {
        this.isWebinar = isWebinar;
        return this;
    }
}
