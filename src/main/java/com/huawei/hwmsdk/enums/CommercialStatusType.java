/*
 * Distinguishes two commercial states, inactive with code 0 and activate with code 1, and converts
 * between these codes and the constants.
 */
package com.huawei.hwmsdk.enums;

/**
 * Commercial status type.
 */
public enum CommercialStatusType {
    COMMERCIAL_STATUS_INACTIVE(0, "Indicates commercial status inactive."),
    COMMERCIAL_STATUS_ACTIVATE(1, "Indicates commercial status activate."),;

    CommercialStatusType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static CommercialStatusType enumOf(int value) {
        for (CommercialStatusType item : CommercialStatusType.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Any code besides 0 and 1 returns null. enumOf picks no default constant, so turning an
        // unknown code into a state is left to the caller.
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
