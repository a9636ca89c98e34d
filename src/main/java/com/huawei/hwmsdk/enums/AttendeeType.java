/*
 * Classifies a conference user by terminal or number kind, from soft terminal at 0 through 11, and
 * converts between these codes and constants through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 用户类型.
 *
 */
public enum AttendeeType {
    /**
     * Codes run without gaps from 0 to 11, one per constant, so every code in that range maps to
     * exactly one constant.
     */
    ATTENDEE_TYPE_NORMAL(0, "Indicates conference soft terminal user:会议软终端用户"),
    ATTENDEE_TYPE_TELEPRESENCE(1, "Indicates telepresence user:智真用户"),
    ATTENDEE_TYPE_TERMINAL(2, "Indicates conference room or hard terminal:会议室或硬终端"),
    ATTENDEE_TYPE_OUTSIDE(3, "Indicates outside attendee:外部与会人"),
    ATTENDEE_TYPE_CUSTOMNUMBER(4, "Indicates custom number:自定义号码"),
    ATTENDEE_TYPE_MOBILE(5, "Indicates user mobile phone number:用户手机号码"),
    ATTENDEE_TYPE_ANONYMOUS(6, "Indicates anonymous user:匿名用户"),
    ATTENDEE_TYPE_TELEPHONE(7, "Indicates user telephone:用户固定电话"),
    ATTENDEE_TYPE_BOARD(8, "Indicates board user:白板用户"),
    ATTENDEE_TYPE_IDEAHUB(9, "Indicates ideahub user:海思芯片的大屏设备"),
    ATTENDEE_TYPE_HWVISION(10, "Indicates hwvision user:智慧屏"),
    ATTENDEE_TYPE_WELINKC(11, "Indicates user:大众版"),;

    AttendeeType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AttendeeType enumOf(int value) {
        // Walks the twelve constants in declaration order, so the cost grows with the list. For
        // example, enumOf(9) returns ATTENDEE_TYPE_IDEAHUB after nine misses, and enumOf(12)
        // returns null.
        for (AttendeeType item : AttendeeType.values()) {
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
