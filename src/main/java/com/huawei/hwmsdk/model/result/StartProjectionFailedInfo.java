/*
 * Wraps one string, randomNumber, with a getter and a setter that returns this; the value is null
 * until it is set.
 */
package com.huawei.hwmsdk.model.result;

public class StartProjectionFailedInfo {

    private String randomNumber;

    public String getRandomNumber() {
        return randomNumber;
    }

    public StartProjectionFailedInfo setRandomNumber(String randomNumber) {
        this.randomNumber = randomNumber;
        return this;
    }
}
