package com.huawei.hwmsdk.model.result;

/**
 * Check verify code result.
 */
public class CheckVerifyCodeResult {
    private String token;

    public String getToken() {
        return token;
    }
}
