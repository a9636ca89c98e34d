/*
 * Holds a single IM type constant, code 1, with its description.
 */
package com.huawei.hwmsdk.enums;

public enum ConfIMType {
    CONF_IM_TYPE_CIM(1, "Indicates use conf im.:使用会控自带IM实现会中聊天");

    private int value;
    private String description;

    ConfIMType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * With only one constant, only enumOf(1) returns CONF_IM_TYPE_CIM; every other code, including
     * 0, returns null.
     */
    public static ConfIMType enumOf(int value) {
        ConfIMType[] t = ConfIMType.values();
        for (ConfIMType temp : t)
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
