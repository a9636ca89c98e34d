/*
 * Encodes the two binding actions as 0 (hold) and 1 (release); enumOf decodes a code, getValue
 * encodes it, and getDescription returns the constructor's text.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates bind mode.
 */
public enum BindMode {

    /**
     * Indicates bind mode.:绑定配对关系
     **/
    BIND_MODE_HOLD(0, "Indicates bind mode.:绑定配对关系"),
    /**
     * Indicates release bind mode.:解绑
     **/
    BIND_MODE_RELEASE(1, "Indicates release bind mode.:解绑");

    private int value;
    private String description;

    private BindMode(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Any code other than 0 or 1, such as -1, returns null.
     */
    public static BindMode enumOf(int num) {
        for (BindMode element : values()) {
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
