/*
 * Maps the integer codes of conference pairing errors, from 0 to 3, to constants that carry a
 * value and a description.
 */
package com.huawei.hwmsdk.enums;

/**
 * 会议配对错误码
 *
 */
public enum ConfPairErrorCode {
    // 配对状态不允许
    STATE_NOT_ALLOW(0, "TODO"),
    // 查询请求失败
    QUERY_FAIL(1, "TODO"),
    // 配对会议数超限
    OVER_LIMIT(2, "TODO"),
    // 公共错误
    ERROR_COMMON(3, "TODO");

    private int value;
    private String description;

    ConfPairErrorCode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans all constants in declaration order and returns the first with a matching value, or
     * null when none matches, so 5 gives null.
     */
    public static ConfPairErrorCode enumOf(int value) {
        for (ConfPairErrorCode code : ConfPairErrorCode.values()) {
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
