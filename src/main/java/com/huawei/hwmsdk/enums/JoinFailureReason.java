/*
 * Wraps one constant, JOIN_FAILURE_REASON_VMR_CONFLICT with code 0, and converts between that code
 * and the constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * Join failure reason.
 */
public enum JoinFailureReason {
    JOIN_FAILURE_REASON_VMR_CONFLICT(0, "Indicates join failure reason vmr conflict."),;

    JoinFailureReason(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static JoinFailureReason enumOf(int value) {
        // A hit needs an exact int match; enumOf(0) returns the sole constant and every other
        // input returns null rather than throwing.
        for (JoinFailureReason item : JoinFailureReason.values()) {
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

    /**
     * Description text is fixed per constant and returned unchanged by getDescription.
     */
    private String description;
}
