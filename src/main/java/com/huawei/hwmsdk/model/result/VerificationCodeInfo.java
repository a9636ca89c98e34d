/*
 * Pairs an account string with a verification code string; both begin null and are stored as given
 * with no format check, and each setter returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class VerificationCodeInfo {
    private String account;
    private String verificationCode;

    public String getAccount() {
        return account;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public VerificationCodeInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public VerificationCodeInfo setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
        return this;
    }
}
