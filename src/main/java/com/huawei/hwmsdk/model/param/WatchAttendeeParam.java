/*
 * Wraps the single number string of the attendee to watch. The setter returns this for chaining.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 观看点结构，参与观看接口
 */
public class WatchAttendeeParam {
    /**
     * 号码
     */
    private String number;

    public String getNumber() {
        return number;
    }

    public WatchAttendeeParam setNumber(String number) {
        this.number = number;
        return this;
    }
}
