/*
 * Carries the account, token and language for a verification code request, set through chainable
 * setters; language is a plain String here.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Req verify code param.
 */
public class ReqVerifyCodeParam {
    private String account;

    private String token;

    private String language;

    public ReqVerifyCodeParam setAccount(String account) {
        this.account = account;
        return this;
    }

    public ReqVerifyCodeParam setLanguage(String language) {
        this.language = language;
        return this;
    }

    public ReqVerifyCodeParam setToken(String token) {
        this.token = token;
        return this;
    }
}
