/*
 * Lists interpreter states with their integer values 0 to 2 and bilingual description strings, and
 * converts integers back to constants.
 */
package com.huawei.hwmsdk.enums;

/**
 * 传译员状态
 *
 */
public enum InterperStateType {

    INTERPRETER_STATE_NORMAL(0, "Indicates normal attendee interpreter.:传译员第一语言"),

    INTERPRETER_STATE_NOT_CONFIRM(1, "Indicates unconfirmed interpreter.:未确认的传译员"),

    INTERPRETER_STATE_CONFIRMED(2, "Indicates interpreter.:传译员");

    private int value;
    private String description;

    InterperStateType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear search over values(); an integer outside 0 to 2, such as -1, returns null rather than
     * throwing, so callers must check for null.
     */
    public static InterperStateType enumOf(int value) {
        for (InterperStateType code : InterperStateType.values()) {
            if (code.value == value) {
                return code;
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
