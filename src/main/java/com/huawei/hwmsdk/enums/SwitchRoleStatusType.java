/*
 * Maps codes 0 to 3 onto four switch-role constants and back; enumOf decodes, getValue encodes and
 * getDescription returns fixed text.
 */
package com.huawei.hwmsdk.enums;

/**
 * Switch role status type.
 */
public enum SwitchRoleStatusType {
    SWITCH_ROLE_START(0, "Indicates switch role start."),
    SWITCH_ROLE_END(1, "Indicates switch role end."),
    SWITCH_ROLE_TIMEOUT(2, "Indicates switch role timeout."),
    /**
     * SWITCH_ROLE_BUTT is an ordinary constant with code 3, so enumOf(3) returns it like any
     * other.
     */
    SWITCH_ROLE_BUTT(3, "Indicates switch role butt."),;

    SwitchRoleStatusType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static SwitchRoleStatusType enumOf(int value) {
        // enumOf(4) or a negative code finds no match and returns null.
        for (SwitchRoleStatusType item : SwitchRoleStatusType.values()) {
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
