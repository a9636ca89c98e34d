/*
 * Enumerates result codes for joining a paired conference, 0 to 4, with enumOf turning a raw
 * integer back into a constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 加入配对会议错误码
 *
 */
public enum JoinConfPairErrorCode {
    /**
     * Value 0 marks success; each of the codes 1 to 4 after it reports a failure cause.
     */
    JOIN_CONF_PAIR_SUCCESS(0, "TODO"),
    // 加入配对会议失败
    JOIN_CONF_PAIR_FAILED(1, "TODO"),
    // 加入配对会议时会议室忙
    JOIN_CONF_PAIR_BUSY(2, "TODO"),
    // 加入配对会议非法
    JOIN_CONF_PAIR_INVALID(3, "TODO"),
    // 加入配对会议多流错误
    JOIN_CONF_PAIR_MULTI(4, "TODO");

    private int value;
    private String description;

    JoinConfPairErrorCode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Unknown values such as 9 return null.
     */
    public static JoinConfPairErrorCode enumOf(int value) {
        for (JoinConfPairErrorCode code : JoinConfPairErrorCode.values()) {
            if (code.value == value) {
                return code;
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
