/*
 * Pairs an account with the verification code to check, filled in through two chainable setters.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Check verify code param.
 */
public class CheckVerifyCodeParam {
    private String account;

    private String verifyCode;

    public CheckVerifyCodeParam setAccount(String account) {
        this.account = account;
        return this;
    }

    public CheckVerifyCodeParam setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
