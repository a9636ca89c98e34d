/*
 * Lists four record actions, start 0, pause 1, stop 2 and continue 3. enumOf maps a code to its
 * action and getValue maps back.
 */
package com.huawei.hwmsdk.enums;

/**
 * Cloud record type.
 */
public enum CloudRecordType {
    CLOUD_RECORD_START(0, "Indicates cloud record start."),
    CLOUD_RECORD_PAUSE(1, "Indicates cloud record pause."),
    CLOUD_RECORD_STOP(2, "Indicates cloud record stop."),
    CLOUD_RECORD_CONTINUE(3, "Indicates cloud record continue."),;

    CloudRecordType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static CloudRecordType enumOf(int value) {
        for (CloudRecordType item : CloudRecordType.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Only codes outside 0 to 3 get here. For example, enumOf(4) compares against all four
        // constants, finds no match and yields null rather than throwing.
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
