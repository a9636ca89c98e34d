/*
 * Wraps one string key, read through getThirdUserInfoKey and written by a chaining setter; the key
 * is null until it is set.
 */
package com.huawei.hwmsdk.model.result;

public class ThirdUserInfo {

    private String thirdUserInfoKey;

    public String getThirdUserInfoKey() {
        return thirdUserInfoKey;
    }

    public ThirdUserInfo setThirdUserInfoKey(String thirdUserInfoKey) {
        this.thirdUserInfoKey = thirdUserInfoKey;
        return this;
    }
}
