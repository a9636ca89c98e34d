/*
 * Lists the three kinds of video view that a refresh can target: local preview (1), ordinary video
 * (2) and auxiliary stream (3). Each constant stores its code, and enumOf and getValue convert
 * between the code and the constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * Videoview刷新类型
 */
public enum RefreshViewType {

    /**
     * [en]Indicates local video preview
     * [cn]本地视频预览
     */
    REFRESH_VIEW_LOCAL_PREVIEW(1, "[en]Indicates local video preview [cn]本地视频预览"),

    /**
     * [en]Indicates general video
     * [cn]普通视频
     */
    REFRESH_VIEW_VIDEO_VIEW(2, "[en]Indicates general video [cn]普通视频"),

    /**
     * [en]Indicates auxiliary data
     * [cn]辅流视频
     */
    REFRESH_VIEW_AUX_DATA_VIEW(3, "[en]Indicates auxiliary data [cn]辅流视频");

    private int value;

    private String description;

    RefreshViewType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 通过value获取枚举
     * @param value - 枚举的值
     * @return 获取对应的RefreshViewType,当为空，返回null
     */
    public static RefreshViewType enumOf(int value) {
        // The scan compares against each stored code rather than the ordinal, so 3 maps to
        // REFRESH_VIEW_AUX_DATA_VIEW even though that constant's ordinal is 2. Zero and anything
        // above 3 return null.
        for (RefreshViewType enumValue : RefreshViewType.values()) {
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
