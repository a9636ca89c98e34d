/*
 * Maps integer codes 0 to 3 to four record-mode constants and back. enumOf turns a code into a
 * constant and getValue returns the code. Because no two constants share a code,
 * enumOf(m.getValue()) gives m again.
 */
package com.huawei.hwmsdk.enums;

/**
 * Client record mode.
 */
public enum ClientRecordMode {
    ALLOW_ONLY_CHAIR(0, "Indicates allow only chair."),
    ALLOW_PART_ATTENDEE(1, "Indicates allow part attendee."),
    ALLOW_ALL_ATTENDEE(2, "Indicates allow all attendee."),
    ALLOW_BUTT(3, "Indicates allow butt."),;

    ClientRecordMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ClientRecordMode enumOf(int value) {
        // Scans the constants in declaration order. For example, enumOf(2) passes the 0 and 1
        // entries and returns ALLOW_ALL_ATTENDEE.
        for (ClientRecordMode item : ClientRecordMode.values()) {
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
