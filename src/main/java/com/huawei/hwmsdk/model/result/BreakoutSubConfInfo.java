/*
 * Identifies one breakout sub-conference by ID and name, each read through its own getter.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Breakout sub conf info.
 */
public class BreakoutSubConfInfo {
    private String breakoutID;

    private String breakoutName;

    public String getBreakoutID() {
        return breakoutID;
    }

    public String getBreakoutName() {
        return breakoutName;
    }
}
