/*
 * Assigns the brush kinds codes 0 through 5 in declaration order, with enumOf looking up a
 * constant by code and getValue returning the code. Each constant holds the description passed to
 * its constructor.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates brush style.
 */
public enum BrushStyle {

    // 画刷类型
    /**
     * Indicates empty brush.:空画刷
     **/
    BRUSH_NULL(0, "Indicates empty brush.:空画刷"),
    /**
     * Indicates solid brush.:实体画刷
     **/
    BRUSH_SOLID(1, "Indicates solid brush.:实体画刷"),
    /**
     * Indicates gradient brush.:渐变画刷
     **/
    BRUSH_GRADIENT(2, "Indicates gradient brush.:渐变画刷"),
    /**
     * Indicates hatch brush.:阴影画刷
     **/
    BRUSH_HATCH(3, "Indicates hatch brush.:阴影画刷"),
    /**
     * Indicates pattern brush.:图形画刷
     **/
    BRUSH_PATTERN(4, "Indicates pattern brush.:图形画刷"),
    /**
     * BRUSH_BUTT is an ordinary constant here: enumOf(5) returns it, not null.
     */
    BRUSH_BUTT(5, "TODO");

    private int value;
    private String description;

    private BrushStyle(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Codes outside 0 to 5 return null.
     */
    public static BrushStyle enumOf(int num) {
        for (BrushStyle element : values()) {
            if (element.value == num) {
                return element;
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
