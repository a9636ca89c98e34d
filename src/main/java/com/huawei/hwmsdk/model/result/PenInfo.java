/*
 * Describes a pen by an int color, an int width, a PenStyle and a PenWidthLevelType, with chained
 * setters.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.PenStyle;
import com.huawei.hwmsdk.enums.PenWidthLevelType;

/**
 * 画笔信息
 */
public class PenInfo {

    private int color;

    /**
     * width and widthLevel are stored independently. Nothing here keeps the numeric width matching
     * the chosen level, so a reader should not assume one follows from the other.
     */
    private int width;

    private PenStyle style;

    private PenWidthLevelType widthLevel;

    public int getColor() {
        return color;
    }

    public PenStyle getStyle() {
        return style;
    }

    public int getWidth() {
        return width;
    }

    public PenWidthLevelType getWidthLevel() {
        return widthLevel;
    }

    public PenInfo setColor(int color) {
        this.color = color;
        return this;
    }

    public PenInfo setStyle(PenStyle style) {
        this.style = style;
        return this;
    }

    public PenInfo setWidth(int width) {
        this.width = width;
        return this;
    }

    public PenInfo setWidthLevel(PenWidthLevelType widthLevel) {
        this.widthLevel = widthLevel;
        return this;
    }
}
