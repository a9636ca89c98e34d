/*
 * Encodes four recording modes as codes 0 to 3: disabled, record only, live only, and live plus
 * record. enumOf and getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * Conf record mode.
 */
public enum ConfRecordMode {
    CONF_RECORD_DISABLE(0, "Indicates conf record disable."),
    CONF_RECORD_RECORD(1, "Indicates conf record record."),
    CONF_RECORD_LIVE(2, "Indicates conf record live."),
    CONF_RECORD_LIVE_AND_RECORD(3, "Indicates conf record live and record."),;

    ConfRecordMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ConfRecordMode enumOf(int value) {
        // Compares codes for equality only and does no bitwise combining, so 3 matches only
        // CONF_RECORD_LIVE_AND_RECORD, never the record and live constants together.
        for (ConfRecordMode item : ConfRecordMode.values()) {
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
