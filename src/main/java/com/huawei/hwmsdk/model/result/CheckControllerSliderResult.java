/*
 * Wraps one token string, which is null until set; the setter returns this.
 */
package com.huawei.hwmsdk.model.result;

public class CheckControllerSliderResult {
    private String token;

    public String getToken() {
        return token;
    }

    public CheckControllerSliderResult setToken(String token) {
        this.token = token;
        return this;
    }
}
