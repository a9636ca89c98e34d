/*
 * Describes a brush as an int colour and a BrushStyle enum; setters return this for chaining, and
 * style is null until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.BrushStyle;

public class BrushInfo {

    private int color;

    private BrushStyle style;

    public int getColor() {
        return color;
    }

    public BrushStyle getStyle() {
        return style;
    }

    public BrushInfo setColor(int color) {
        this.color = color;
        return this;
    }

    public BrushInfo setStyle(BrushStyle style) {
        this.style = style;
        return this;
    }
}
