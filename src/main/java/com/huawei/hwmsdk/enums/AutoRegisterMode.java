/*
 * Represents three registration modes as codes 0, 1 and 2, with enumOf decoding a code and
 * getValue encoding it back; the description strings are attached in the constructor and returned
 * unchanged.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates auto register mode.
 */
public enum AutoRegisterMode {

    // 不注册（默认）
    /**
     * Indicates disabled.:不注册（默认）
     **/
    STATE_DISABLED(0, "Indicates disabled.:不注册（默认）"),
    // 自动注册
    /**
     * Indicates auto.:自动注册
     **/
    STATE_AUTO(1, "Indicates auto.:自动注册"),
    // 不注册，支持使用手机号
    /**
     * Indicates reused.:不注册但支持使用已有账号（手机号匹配到的账号）
     **/
    STATE_REUSED(2, "Indicates reused.:不注册但支持使用已有账号（手机号匹配到的账号）");

    private int value;
    private String description;

    private AutoRegisterMode(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Returns null for any code outside 0 to 2, for example enumOf(3), rather than falling back to
     * STATE_DISABLED.
     */
    public static AutoRegisterMode enumOf(int num) {
        for (AutoRegisterMode element : values()) {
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
