/*
 * Names the two window orientations, landscape coded 0 and portrait coded 1, and maps between
 * those codes and constants with getValue and enumOf.
 */
package com.huawei.hwmsdk.enums;

/**
 * Video wnd orientation.
 */
public enum VideoWndOrientation {
    VIDEO_WND_LANDSCAPE(0, "Indicates video wnd landscape."),
    VIDEO_WND_PORTRAIT(1, "Indicates video wnd portrait."),;

    VideoWndOrientation(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static VideoWndOrientation enumOf(int value) {
        // Only 0 and 1 match. Any other code, including a rotation in degrees such as 90, returns
        // null.
        for (VideoWndOrientation item : VideoWndOrientation.values()) {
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
