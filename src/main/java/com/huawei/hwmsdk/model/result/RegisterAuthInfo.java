/*
 * Holds a single register token, assigned through a setter that returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Register auth info.
 */
public class RegisterAuthInfo {
    private String registerToken;

    public RegisterAuthInfo setRegisterToken(String registerToken) {
        this.registerToken = registerToken;
        return this;
    }
}
