/*
 * Maps BASIC_CONF_ROLE_ATTENDEE to 0 and BASIC_CONF_ROLE_AUDIENCE to 1 with descriptions; getValue
 * and enumOf convert between constant and int.
 */
package com.huawei.hwmsdk.enums;

/**
 * Basic conf role.
 */
public enum BasicConfRole {
    BASIC_CONF_ROLE_ATTENDEE(0, "Indicates basic conf role attendee."),
    BASIC_CONF_ROLE_AUDIENCE(1, "Indicates basic conf role audience."),;

    BasicConfRole(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static BasicConfRole enumOf(int value) {
        // Searches values() in order, so enumOf(1) returns BASIC_CONF_ROLE_AUDIENCE; a code of 2,
        // or any negative code, finds no match and gets null.
        for (BasicConfRole item : BasicConfRole.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * 取枚举的描述
     *
     * @return 枚举的描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 值转换
     *
     * @return 枚举的Value
     */
    public int getValue() {
        return this.value;
    }

    private int value;

    private String description;
}
