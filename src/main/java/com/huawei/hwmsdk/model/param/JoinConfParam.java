/*
 * Holds the settings for joining a conference in a mutable bean built on ExternBaseJoinConfParam.
 * Callers fill it through setters that each return the same instance, so calls can be chained, and
 * read it back through the matching getters. No setter here validates or copies its argument.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfInviteMode;
import com.huawei.hwmsdk.enums.ConfServerType;

/**
 * 会议加入参数结构体
 */
public class JoinConfParam extends ExternBaseJoinConfParam {
    /**
     * Unset object fields stay null and unset booleans stay false, so a caller that skips a setter
     * passes those defaults on.
     */
    private String confAccessNum;
    private String confPassword;
    private ConfServerType confServerType;
    private ConfInviteMode inviteMode;
    private boolean isStopConflictConf;
    private boolean isVideoConf;

    public String getConfAccessNum() {
        return this.confAccessNum;
    }

    public String getConfPassword() {
        return this.confPassword;
    }

    public ConfServerType getConfServerType() {
        return this.confServerType;
    }

    public ConfInviteMode getInviteMode() {
        return this.inviteMode;
    }

    public boolean getIsStopConflictConf() {
        return this.isStopConflictConf;
    }

    public boolean getIsVideoConf() {
        return this.isVideoConf;
    }

    /**
     * Returns this rather than a new object, so a chain such as new
     * JoinConfParam().setConfAccessNum(a).setIsVideoConf(true) changes one instance.
     */
    public JoinConfParam setConfAccessNum(String confAccessNum) {
        this.confAccessNum = confAccessNum;
        return this;
    }

    public JoinConfParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    public JoinConfParam setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public JoinConfParam setInviteMode(ConfInviteMode inviteMode) {
        this.inviteMode = inviteMode;
        return this;
    }

    public JoinConfParam setIsStopConflictConf(boolean isStopConflictConf) {
        this.isStopConflictConf = isStopConflictConf;
        return this;
    }

    public JoinConfParam setIsVideoConf(boolean isVideoConf) {
        this.isVideoConf = isVideoConf;
        return this;
    }
}
