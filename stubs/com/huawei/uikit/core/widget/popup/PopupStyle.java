/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.popup;

/**
 * Light: dark text on white; otherwise white text on near-black.
 */
public class PopupStyle {
    final boolean light;

    public PopupStyle(boolean light) {
        this.light = light;
    }
}
