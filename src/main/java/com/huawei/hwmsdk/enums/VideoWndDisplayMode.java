/*
 * Selects how video is fitted into a window, coded 0 for auto adapt, 1 for black border and 2 for
 * crop. getValue yields the code, and enumOf decodes a code back into a constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * Video wnd display mode.
 */
public enum VideoWndDisplayMode {
    VIDEO_WND_DISPLAY_AUTO_ADAPT(0, "Indicates video wnd display auto adapt."),
    VIDEO_WND_DISPLAY_BLACK_BORDER(1, "Indicates video wnd display black border."),
    VIDEO_WND_DISPLAY_CROP(2, "Indicates video wnd display crop."),;

    VideoWndDisplayMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static VideoWndDisplayMode enumOf(int value) {
        // Scans the three constants: enumOf(2) returns VIDEO_WND_DISPLAY_CROP and enumOf(3)
        // returns null.
        for (VideoWndDisplayMode item : VideoWndDisplayMode.values()) {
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

    /**
     * Readable label only; enumOf matches on value alone.
     */
    private String description;
}
