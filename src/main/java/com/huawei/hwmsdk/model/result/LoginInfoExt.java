/*
 * Wraps a LoginInfo together with a tenant id string; both are set through chained setters and
 * returned unchanged.
 */
package com.huawei.hwmsdk.model.result;

public class LoginInfoExt {

    private String tenantId;

    private LoginInfo loginInfo;


    public String getTenantId() {
        return tenantId;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public LoginInfoExt setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public LoginInfoExt setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        return this;
    }
}
