/*
 * Pairs a conference id with a password; it is the nested type in QueryRegionControlInfoExParam,
 * and both fields stay null until set.
 */
package com.huawei.hwmsdk.model.param;

public class QueryRegionInfoExParam {
    private String confId;
    private String password;

    public String getConfId() {
        return this.confId;
    }

    public String getPassword() {
        return this.password;
    }

    public QueryRegionInfoExParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public QueryRegionInfoExParam setPassword(String password) {
        this.password = password;
        return this;
    }
}
