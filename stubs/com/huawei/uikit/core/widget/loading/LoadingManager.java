/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.loading;

public final class LoadingManager {
    static LoadingDialog current;

    private LoadingManager() {
    }

    public static void dismiss() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }
}
