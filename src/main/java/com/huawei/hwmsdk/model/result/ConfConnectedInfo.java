/*
 * Groups a conference's id, subject, media type, server type, vmrConfId, an isCallTransConf flag
 * and a join status into one object. Each setter assigns its argument and returns the same
 * instance for chaining, and each getter returns the stored field unchanged. Unset reference
 * fields read as null and the flag as false.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.JoinStatusType;

public class ConfConnectedInfo {
    private String confId;
    private String confSubject;
    private ConfMediaType confMediaType;
    private ConfServerType confServerType;
    private String vmrConfId;
    /**
     * isCallTransConf defaults to false, so an unset flag and an explicit false look the same.
     */
    private boolean isCallTransConf;
    private JoinStatusType joinStatus;

    public String getConfId() {
        return confId;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public boolean getIsCallTransConf() {
        return isCallTransConf;
    }

    public JoinStatusType getJoinStatus() {
        return joinStatus;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    /**
     * Stores the argument without checking for null or empty and returns this, so setters chain on
     * one instance.
     */
    public ConfConnectedInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ConfConnectedInfo setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfConnectedInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfConnectedInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public ConfConnectedInfo setIsCallTransConf(boolean isCallTransConf) {
        this.isCallTransConf = isCallTransConf;
        return this;
    }

    public ConfConnectedInfo setJoinStatus(JoinStatusType joinStatus) {
        this.joinStatus = joinStatus;
        return this;
    }

    public ConfConnectedInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }
}
