/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.popup;

public class PopupItem {
    final String title;
    String subtitle = "";

    public PopupItem(String title) {
        this.title = title;
    }

    public PopupItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }
}
