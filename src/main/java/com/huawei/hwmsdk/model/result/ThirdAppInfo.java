/*
 * Wraps one string, thirdAppName, with a getter and a setter that returns this; the value is null
 * until it is set.
 */
package com.huawei.hwmsdk.model.result;

public class ThirdAppInfo {

    private String thirdAppName;

    public String getThirdAppName() {
        return thirdAppName;
    }

    public ThirdAppInfo setThirdAppName(String thirdAppName) {
        this.thirdAppName = thirdAppName;
        return this;
    }
}
