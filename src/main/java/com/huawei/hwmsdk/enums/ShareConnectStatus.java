/*
 * Maps code 0 to SHARE_CONNECTED_SUCCESS and code 1 to SHARE_CONNECTED_FAILED, converting between
 * code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * Share connect status.
 */
public enum ShareConnectStatus {
    SHARE_CONNECTED_SUCCESS(0, "Indicates share connected success."),
    SHARE_CONNECTED_FAILED(1, "Indicates share connected failed."),;

    ShareConnectStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ShareConnectStatus enumOf(int value) {
        // Matches on the value field in declaration order; any code other than 0 or 1 returns
        // null, which is neither success nor failure, so callers must handle it.
        for (ShareConnectStatus item : ShareConnectStatus.values()) {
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
