/*
 * Builds login input from a credential and a client type. Both setters return this for chaining,
 * and the class has no getters.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginClientType;

/**
 * Wechat auth info.
 */
public class WechatAuthInfo {
    private String credential;

    private LoginClientType clientType;

    public WechatAuthInfo setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public WechatAuthInfo setCredential(String credential) {
        this.credential = credential;
        return this;
    }
}
