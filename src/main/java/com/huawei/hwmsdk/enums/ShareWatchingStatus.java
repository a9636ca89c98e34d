/*
 * Maps codes 0 to 3 onto four share-watching constants and back; enumOf decodes a code, getValue
 * returns it and getDescription gives the text.
 */
package com.huawei.hwmsdk.enums;

/**
 * Share watching status.
 */
public enum ShareWatchingStatus {
    /**
     * Codes equal declaration order here, but lookups read the explicit value, so appending a
     * constant with a new code leaves existing codes intact.
     */
    SHARE_WATCHING_STATUS_RECV(0, "Indicates share watching status recv."),
    SHARE_WATCHING_STATUS_STOP(1, "Indicates share watching status stop."),
    SHARE_WATCHING_STATUS_START(2, "Indicates share watching status start."),
    SHARE_WATCHING_STATUS_ERROR(3, "Indicates share watching status error."),;

    ShareWatchingStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ShareWatchingStatus enumOf(int value) {
        // enumOf(3) returns SHARE_WATCHING_STATUS_ERROR; enumOf(4) returns null.
        for (ShareWatchingStatus item : ShareWatchingStatus.values()) {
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
