/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.dialog.checkbox;

import android.content.Context;
import android.widget.CheckBox;
import com.huawei.uikit.core.widget.dialog.basic.BaseDialog;

/**
 * A message dialog with one check box under the message.
 */
public class CheckboxDialog extends BaseDialog {
    private final CheckBox checkBox;

    public CheckboxDialog(Context context, boolean checked) {
        super(context);
        checkBox = new CheckBox(context);
        checkBox.setChecked(checked);
        setView(checkBox);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
