/*
 * Maps repeat units to codes, day 0, week 1 and month 2. enumOf does the lookup and getValue
 * returns the stored code.
 */
package com.huawei.hwmsdk.enums;

/**
 * Cycle type.
 */
public enum CycleType {
    CYCLE_TYPE_DAY(0, "Indicates cycle type day."),
    CYCLE_TYPE_WEEK(1, "Indicates cycle type week."),
    CYCLE_TYPE_MONTH(2, "Indicates cycle type month."),;

    CycleType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static CycleType enumOf(int value) {
        // Finds the unit by code equality, so enumOf(2) returns CYCLE_TYPE_MONTH after three
        // comparisons. Codes of 3 and above, or negative codes, return null.
        for (CycleType item : CycleType.values()) {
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
