/*
 * Read-only pair of a long return code, 0 by default, and a token string.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Pre verify result.
 */
public class PreVerifyResult {
    private long returnCode;

    private String token;

    public long getReturnCode() {
        return returnCode;
    }

    public String getToken() {
        return token;
    }
}
