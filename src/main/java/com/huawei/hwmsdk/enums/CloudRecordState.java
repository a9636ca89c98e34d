/*
 * Names three record states, stopped 0, running 1 and suspend 2, and converts between these
 * integer codes and the constants in both directions.
 */
package com.huawei.hwmsdk.enums;

/**
 * Cloud record state.
 */
public enum CloudRecordState {
    CLOUD_RECORD_STOPPED(0, "Indicates cloud record stopped."),
    CLOUD_RECORD_RUNNING(1, "Indicates cloud record running."),
    CLOUD_RECORD_SUSPEND(2, "Indicates cloud record suspend."),;

    CloudRecordState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static CloudRecordState enumOf(int value) {
        // Linear scan over a fresh values() array on each call. With three constants at most three
        // comparisons happen, and enumOf(3) falls through to return null.
        for (CloudRecordState item : CloudRecordState.values()) {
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
