/*
 * Numbers four constants 0 to 3, BC_STATUS_NOT_START, BC_STATUS_STARTING, BC_STATUS_IN and
 * BC_STATUS_STOPPING, each with a description, and decodes an int through enumOf.
 */
package com.huawei.hwmsdk.enums;

/**
 * Breakout conf status.
 */
public enum BreakoutConfStatus {
    BC_STATUS_NOT_START(0, "Indicates bc status not start."),
    BC_STATUS_STARTING(1, "Indicates bc status starting."),
    BC_STATUS_IN(2, "Indicates bc status in."),
    BC_STATUS_STOPPING(3, "Indicates bc status stopping."),;

    BreakoutConfStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static BreakoutConfStatus enumOf(int value) {
        // Checks the constants in declaration order: enumOf(2) returns BC_STATUS_IN, while
        // enumOf(4) matches nothing and returns null, so callers must handle an unknown status.
        for (BreakoutConfStatus item : BreakoutConfStatus.values()) {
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
