/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.dialog.checkbox;

import android.app.Activity;
import com.huawei.uikit.core.widget.dialog.basic.BaseDialog;
import com.huawei.uikit.core.widget.dialog.basic.BaseDialogBuilder;

public class CheckboxDialogBuilder extends BaseDialogBuilder<CheckboxDialogBuilder> {
    private final boolean checked;

    public CheckboxDialogBuilder(Activity activity, boolean checked) {
        super(activity);
        this.checked = checked;
    }

    @Override
    protected BaseDialog create() {
        return new CheckboxDialog(activity, checked);
    }
}
