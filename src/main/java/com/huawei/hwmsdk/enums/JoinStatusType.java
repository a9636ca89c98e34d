/*
 * Maps the int codes 0 to 7 onto eight join-status constants and back. enumOf decodes a code by
 * scanning the constants, getValue returns the stored code and getDescription its text; no state
 * is shared beyond the fixed per-constant fields.
 */
package com.huawei.hwmsdk.enums;

/**
 * Join status type.
 */
public enum JoinStatusType {
    /**
     * Codes are contiguous from 0, one per constant; each code must stay unique, since enumOf
     * returns the first match in declaration order.
     */
    JOIN_STATUS_NOT_INCONF(0, "Indicates join status not inconf."),
    JOIN_STATUS_INCONF(1, "Indicates join status inconf."),
    JOIN_STATUS_WAITINGROOM(2, "Indicates join status waitingroom."),
    JOIN_STATUS_GUEST_WAITING_BEFORE_CONF(3, "Indicates join status guest waiting before conf."),
    JOIN_STATUS_AUDIENCE_WAITING(4, "Indicates join status audience waiting."),
    JOIN_STATUS_AUDIENCE_PAUSE_INCONF(5, "Indicates join status audience pause inconf."),
    JOIN_STATUS_BREAKOUT_SUB_CONF(6, "Indicates join status breakout sub conf."),
    JOIN_STATUS_RETURN_TO_MAIN_CONF(7, "Indicates join status return to main conf."),;

    JoinStatusType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static JoinStatusType enumOf(int value) {
        // enumOf(2) returns JOIN_STATUS_WAITINGROOM; enumOf(8) returns null.
        for (JoinStatusType item : JoinStatusType.values()) {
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
