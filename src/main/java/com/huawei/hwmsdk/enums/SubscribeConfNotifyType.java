/*
 * Holds one notification subscription type with code 1, and converts between that code and the
 * constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 订阅通知的消息类型。
 */
public enum SubscribeConfNotifyType
{
    /**
     * 订阅所有分组会议与会者通知
     */
    SUBSCRIBE_NOTIFY_ALL_BREAKOUT_CONF_ATTENDEE(1, "Indicates reject help:0:\u652f\u6301\u5206\u7ec4"),

    /**
     * The lone semicolon ends the constant list; new constants go before it.
     */
    ;

    private int value;

    private String description;

    private SubscribeConfNotifyType(int intValue, String description) {
        this.value = intValue;
        this.description = description;
    }

    /**
     * Get enum from int value.
     *
     * @param intValue Int value
     * @return The enum represented by intValue
     */
    public static SubscribeConfNotifyType enumOf(int intValue) {
        // Only 1 finds a constant; any other code, including 0, falls through to null.
        for (SubscribeConfNotifyType t : values()) {
            if (t.value == intValue) {
                return t;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

}
