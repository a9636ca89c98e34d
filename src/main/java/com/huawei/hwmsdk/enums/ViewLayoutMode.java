/*
 * Enumerates twelve view layout modes, from speaker and gallery through the floating, audio,
 * video-call and mini layouts. Each mode carries an integer code, and enumOf and getValue convert
 * in both directions.
 */
package com.huawei.hwmsdk.enums;

/**
 * 布局
 */
public enum ViewLayoutMode {

    VIEW_LAYOUT_SPEAKER_MODE(0, " TODO "),

    VIEW_LAYOUT_GALLERY_MODE(1, " TODO "),

    VIEW_LAYOUT_PIC_IN_PIC_MODE(2, " TODO "),

    VIEW_LAYOUT_SINGLE_MODE(3, " TODO "),

    VIEW_LAYOUT_FLOAT_SINGLE_MODE(4, " TODO "),

    VIEW_LAYOUT_FLOAT_GALLERY_MODE(5, " TODO "),

    VIEW_LAYOUT_FLOAT_COMMON_MODE(6, " TODO "),

    VIEW_LAYOUT_FLOAT_LARGE_MODE(7, " TODO "),

    VIEW_LAYOUT_AUDIO_CONF_MODE(8, " TODO "),

    VIEW_LAYOUT_AUDIO_CALL_MODE(9, " TODO "),

    VIEW_LAYOUT_VIDEO_CALL_MODE(10, " TODO "),

    VIEW_LAYOUT_SVC_FLOAT_MINI(11, " TODO ");

    /**
     * The codes run from 0 to 11 with no gaps, in declaration order, so each code currently equals
     * its constant's ordinal.
     */
    private int value;

    private String description;

    ViewLayoutMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 通过value获取枚举
     * @param value - 枚举的值
     * @return 获取对应的ViewLayoutMode,当为空，返回null
     */
    public static ViewLayoutMode enumOf(int value) {
        // The loop matches on the stored code rather than the ordinal, so reordering the constants
        // would not change the mapping. A code of 12 or above, or a negative code, returns null.
        for (ViewLayoutMode enumValue : ViewLayoutMode.values()) {
            if (enumValue.value == value) {
                return enumValue;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
