package com.huawei.hwmclink.jsbridge.model;

/**
 * The dialog button styles a page may ask for; getStyle is the value the dialog builders take.
 */
public enum ButtonStyle {
    GRAY_NO_BG(0),
    BLUE_NO_BG(1),
    ORANGE_NO_BG(2),
    BLUE_BG(3),
    ORANGE_BG(4),
    BLUE_BG_FRAME(5),
    GRAY_BG_FRAME(6),
    ORANGE_BG_FRAME(7),
    TRANS_BG_BLUE_TXT(8),
    TRANS_BG_GRAY_TXT(9);

    private final int style;

    ButtonStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
