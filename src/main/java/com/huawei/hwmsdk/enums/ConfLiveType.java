/*
 * Maps live type codes 0 and 1 to constants carrying a description, converted both ways by enumOf
 * and getValue.
 */
package com.huawei.hwmsdk.enums;

public enum ConfLiveType {
    CONF_LIVE_TYPE_DEFAULT(0, "Indicates xxxx.:默认直播类型"),
    CONF_LIVE_TYPE_CUSTOM(1, "Indicates xxxx.:自定义直播类型");

    private int value;
    private String description;

    ConfLiveType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns the constant whose code equals the argument, so enumOf(1) yields
     * CONF_LIVE_TYPE_CUSTOM; unknown codes give null rather than an exception.
     */
    public static ConfLiveType enumOf(int value) {
        ConfLiveType[] t = ConfLiveType.values();
        for (ConfLiveType temp : t)
            if (temp.value == value)
                return temp;
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
