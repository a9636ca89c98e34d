/*
 * Holds a conference ID and its password as two strings, both null until set; each setter returns
 * this, so the pair can be filled in one chained expression.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 异常离会信息
 */
public class AbnormalLeaveMeetingInfo {
    private String confId;
    private String confPwd;

    public String getConfId() {
        return this.confId;
    }

    public String getConfPwd() {
        return this.confPwd;
    }

    public AbnormalLeaveMeetingInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public AbnormalLeaveMeetingInfo setConfPwd(String confPwd) {
        this.confPwd = confPwd;
        return this;
    }
}
