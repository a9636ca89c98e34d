/*
 * Enumerates the four SVC cell window types, coded 0 to 3 in declaration order. enumOf maps an
 * integer back to its constant, and getValue returns the integer.
 */
package com.huawei.hwmsdk.enums;

/**
 * SVC 小窗口类型
 */
public enum SvcCellWndType {

    SVC_SDK_CELLWND_TYPE_COMMON(0, " TODO "),

    SVC_SDK_CELLWND_TYPE_BIG(1, " TODO "),

    SVC_SDK_CELLWND_TYPE_AUX(2, " TODO "),

    SVC_SDK_CELLWND_TYPE_AUDIO(3, " TODO ");

    private int value;

    private String description;

    SvcCellWndType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 通过value获取枚举
     * @param value - 枚举的值
     * @return 获取对应的SvcCellWndType,当为空，返回null
     */
    public static SvcCellWndType enumOf(int value) {
        // Because the codes here run 0 to 3, they equal the ordinals. The lookup still matches on
        // the stored code, and it returns null for any code outside 0 to 3, for example 4.
        for (SvcCellWndType enumValue : SvcCellWndType.values()) {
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
