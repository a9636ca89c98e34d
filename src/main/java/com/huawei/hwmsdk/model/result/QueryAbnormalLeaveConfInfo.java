/*
 * Pairs a conference ID with a conference password string. The setters store both values
 * unchanged, without any check, and return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class QueryAbnormalLeaveConfInfo {

    private String confId;
    private String confPwd;

    public String getConfId() {
        return confId;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public QueryAbnormalLeaveConfInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public QueryAbnormalLeaveConfInfo setConfPwd(String confPwd) {
        this.confPwd = confPwd;
        return this;
    }
}
