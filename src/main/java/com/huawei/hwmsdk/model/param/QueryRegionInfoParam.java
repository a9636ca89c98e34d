/*
 * Pairs a conference id with a host password for QueryRegionControlInfoParam; setters return this,
 * and nothing checks that either value is present.
 */
package com.huawei.hwmsdk.model.param;

public class QueryRegionInfoParam {
    private String confId;
    private String hostPwd;

    public String getConfId() {
        return this.confId;
    }

    public String getHostPwd() {
        return this.hostPwd;
    }

    public QueryRegionInfoParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public QueryRegionInfoParam setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }
}
