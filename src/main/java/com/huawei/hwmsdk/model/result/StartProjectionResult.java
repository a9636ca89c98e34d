/*
 * Pairs a conference id with its password as two strings; each setter returns this for chaining,
 * and either value is null until it is set.
 */
package com.huawei.hwmsdk.model.result;

public class StartProjectionResult {

    private String confId;

    private String confPassword;

    public String getConfId() {
        return confId;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public StartProjectionResult setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public StartProjectionResult setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }
}
