/*
 * Holds country code, client type, account and verification code, set through chainable setters
 * that store each argument unchanged, including null.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LoginClientType;

/**
 * Pre verify param.
 */
public class PreVerifyParam {
    /**
     * Kept separate from account; nothing here joins the two into one value.
     */
    private String countryCode;

    private LoginClientType clientType;

    private String account;

    private String verifyCode;

    public PreVerifyParam setAccount(String account) {
        this.account = account;
        return this;
    }

    public PreVerifyParam setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public PreVerifyParam setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public PreVerifyParam setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
