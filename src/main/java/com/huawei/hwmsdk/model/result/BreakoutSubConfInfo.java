package com.huawei.hwmsdk.model.result;

/**
 * Breakout sub conf info.
 */
public class BreakoutSubConfInfo {
    private boolean breakoutID;

    private String breakoutName;

    public boolean getBreakoutID() {
        return breakoutID;
    }

    public String getBreakoutName() {
        return breakoutName;
    }
}
