/*
 * Maps the fixed and VAS broadcast switch modes to codes 0 and 1; enumOf decodes a code and
 * getValue returns it.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates broadcast switch mode.
 */
public enum BroadcastSwitchMode {

    BROADCAST_SWITCH_MODE_FIXED(0, " TODO "),
    BROADCAST_SWITCH_MODE_VAS(1, " TODO ");

    private int value;
    private String description;

    private BroadcastSwitchMode(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Returns null rather than a default for codes other than 0 and 1, so callers must check for
     * null.
     */
    public static BroadcastSwitchMode enumOf(int num) {
        for (BroadcastSwitchMode element : values()) {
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
