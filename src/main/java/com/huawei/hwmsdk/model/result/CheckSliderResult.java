/*
 * Read-only holder for a single token string, exposed through its getter.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Check slider result.
 */
public class CheckSliderResult {
    private String token;

    public String getToken() {
        return token;
    }
}
