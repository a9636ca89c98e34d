/*
 * Holds a usgToken string and an account, each set by a setter that returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Usg token auth info.
 */
public class UsgTokenAuthInfo {
    private String usgToken;

    private String account;

    public UsgTokenAuthInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public UsgTokenAuthInfo setUsgToken(String usgToken) {
        this.usgToken = usgToken;
        return this;
    }
}
