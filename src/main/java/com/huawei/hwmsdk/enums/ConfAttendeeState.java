/*
 * Lists nine attendee states with codes 0 through 8. They cover in-conference, calling, joining,
 * left and several call outcomes such as busy, reject and call failed. enumOf maps a code to its
 * state and getValue gives the code back.
 */
package com.huawei.hwmsdk.enums;

/**
 * Conf attendee state.
 */
public enum ConfAttendeeState {
    CONF_ATTENDEE_STATE_IN_CONF(0, "Indicates conf attendee state in conf."),
    CONF_ATTENDEE_STATE_CALLING(1, "Indicates conf attendee state calling."),
    CONF_ATTENDEE_STATE_JOINING(2, "Indicates conf attendee state joining."),
    CONF_ATTENDEE_STATE_LEAVED(3, "Indicates conf attendee state leaved."),
    CONF_ATTENDEE_STATE_NO_EXIST(4, "Indicates conf attendee state no exist."),
    CONF_ATTENDEE_STATE_NO_ANSWER(5, "Indicates conf attendee state no answer."),
    CONF_ATTENDEE_STATE_BUSY(6, "Indicates conf attendee state busy."),
    CONF_ATTENDEE_STATE_REJECT(7, "Indicates conf attendee state reject."),
    CONF_ATTENDEE_STATE_CALL_FAILED(8, "Indicates conf attendee state call failed."),;

    ConfAttendeeState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ConfAttendeeState enumOf(int value) {
        // Scans the nine constants in declaration order. A code of 8 costs nine comparisons before
        // CONF_ATTENDEE_STATE_CALL_FAILED is returned, and a code of 9 costs nine and then returns
        // null.
        for (ConfAttendeeState item : ConfAttendeeState.values()) {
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

    /**
     * Code matched by enumOf; the nine values are distinct.
     */
    private int value;

    private String description;
}
