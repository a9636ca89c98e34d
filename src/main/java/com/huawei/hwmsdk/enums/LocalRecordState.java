/*
 * Maps codes 0, 1 and 2 onto the stopped, running and suspended recording states and back via
 * enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * Local record state.
 */
public enum LocalRecordState {
    LOCAL_RECORD_STOPPED(0, "Indicates local record stopped."),
    LOCAL_RECORD_RUNNING(1, "Indicates local record running."),
    LOCAL_RECORD_SUSPEND(2, "Indicates local record suspend."),;

    LocalRecordState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static LocalRecordState enumOf(int value) {
        // Each call walks values() in declaration order; enumOf(1) returns LOCAL_RECORD_RUNNING,
        // and an unknown code such as 3 returns null instead of a default state.
        for (LocalRecordState item : LocalRecordState.values()) {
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
