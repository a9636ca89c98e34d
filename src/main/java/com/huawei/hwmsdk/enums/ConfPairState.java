/*
 * Names two pairing states, success with code 0 and not paired with code 1, and converts between
 * codes and constants.
 */
package com.huawei.hwmsdk.enums;

/**
 * Conf pair state.
 */
public enum ConfPairState {
    STATE_PAIR_SUCCESS(0, "Indicates state pair success."),
    STATE_PAIR_NONE(1, "Indicates state not paired."),;

    ConfPairState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ConfPairState enumOf(int value) {
        for (ConfPairState item : ConfPairState.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Reached for any code other than 0 or 1. Success holds code 0 and the unpaired state
        // holds 1, so a zero code maps to STATE_PAIR_SUCCESS, not to the unpaired constant.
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
