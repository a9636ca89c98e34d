/*
 * Maps the int codes 0 to 4 onto five resolution-level constants and back; enumOf turns a code
 * into a constant, getValue returns the code and getDescription its text.
 */
package com.huawei.hwmsdk.enums;

/**
 * General watch resolution level.
 */
public enum GeneralWatchResolutionLevel {
    /**
     * Codes follow declaration order, but lookup reads the explicit value field, not ordinal(), so
     * inserting a constant does not shift existing codes.
     */
    WATCH_RESOLUTION_HIGH(0, "Indicates watch resolution high."),
    WATCH_RESOLUTION_STANDARD(1, "Indicates watch resolution standard."),
    WATCH_RESOLUTION_SMOOTH(2, "Indicates watch resolution smooth."),
    WATCH_RESOLUTION_FUZZ(3, "Indicates watch resolution fuzz."),
    WATCH_RESOLUTION_SUPER(4, "Indicates watch resolution super."),;

    GeneralWatchResolutionLevel(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static GeneralWatchResolutionLevel enumOf(int value) {
        // Linear scan in declaration order; enumOf(3) returns WATCH_RESOLUTION_FUZZ and enumOf(5)
        // returns null.
        for (GeneralWatchResolutionLevel item : GeneralWatchResolutionLevel.values()) {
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
