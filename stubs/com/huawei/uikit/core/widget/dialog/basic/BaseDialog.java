/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.dialog.basic;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message dialog that carries the id its caller gave it.
 */
public class BaseDialog extends AlertDialog {
    private String id;

    public BaseDialog(Context context) {
        super(context);
    }

    public String getId() {
        return id;
    }

    void setId(String id) {
        this.id = id;
    }
}
