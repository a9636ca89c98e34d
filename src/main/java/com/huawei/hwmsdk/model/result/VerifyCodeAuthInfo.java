/*
 * Verify-code authentication data: a phone string, a verify code and a LoginClientType, each set
 * by a setter that returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginClientType;

/**
 * Verify code auth info.
 */
public class VerifyCodeAuthInfo {
    private String phone;

    private String verifyCode;

    private LoginClientType clientType;

    public VerifyCodeAuthInfo setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public VerifyCodeAuthInfo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Stores the code as a String, so leading zeros are kept.
     */
    public VerifyCodeAuthInfo setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
