/*
 * Carries three strings, pairCode, randomNumber and verifyCode. randomNumber is a String too;
 * setters store each value without parsing or generating it and return this for chaining.
 */
package com.huawei.hwmsdk.model.param;

public class StartProjectionParam {
    private String pairCode;
    private String randomNumber;
    private String verifyCode;

    public String getPairCode() {
        return this.pairCode;
    }

    public String getRandomNumber() {
        return this.randomNumber;
    }

    public String getVerifyCode() {
        return this.verifyCode;
    }

    public StartProjectionParam setPairCode(String pairCode) {
        this.pairCode = pairCode;
        return this;
    }

    public StartProjectionParam setRandomNumber(String randomNumber) {
        this.randomNumber = randomNumber;
        return this;
    }

    public StartProjectionParam setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
