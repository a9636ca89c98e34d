/*
 * Represents a CPU control direction as a signed code: -1 down, 0 none, 1 rise, plus CPU_CTRL_MAX
 * at 2.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates cpu auto controll result.
 */
public enum CPUAutoCtrlResult {

    CPU_CTRL_DOWN(-1, " TODO "),
    CPU_CTRL_NONE(0, " TODO "),
    CPU_CTRL_RISE(1, " TODO "),
    CPU_CTRL_MAX(2, " TODO ");

    private int value;
    private String description;

    private CPUAutoCtrlResult(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Negative codes are valid input: enumOf(-1) returns CPU_CTRL_DOWN, while enumOf(3) or
     * enumOf(-2) returns null.
     */
    public static CPUAutoCtrlResult enumOf(int num) {
        for (CPUAutoCtrlResult element : values()) {
            if (element.value == num) {
                return element;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

}
