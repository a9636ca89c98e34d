/*
 * Defines the two window cell types, common (code 0) and big (code 1). enumOf maps a raw integer
 * to a type, and getValue returns the integer.
 */
package com.huawei.hwmsdk.enums;

/**
 * 小窗口类型
 */
public enum WndCellType {

    /**
     * [en]Indicates xxxx
     * [cn]xxxx
     */
    WND_CELL_COMMON(0, "[en]Indicates xxxx [cn]xxxx"),

    /**
     * [en]Indicates xxxx
     * [cn]xxxx
     */
    WND_CELL_BIG(1, "[en]Indicates xxxx [cn]xxxx");

    private int value;

    private String description;

    WndCellType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 通过value获取枚举
     * @param value - 枚举的值
     * @return 获取对应的WndCellType,当为空，返回null
     */
    public static WndCellType enumOf(int value) {
        // Only 0 and 1 match. Any other integer, such as 2, falls through to null, so a caller
        // that passes an unexpected code gets null rather than an exception.
        for (WndCellType enumValue : WndCellType.values()) {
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
