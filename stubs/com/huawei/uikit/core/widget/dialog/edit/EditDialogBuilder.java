/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.dialog.edit;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;
import com.huawei.uikit.core.widget.dialog.basic.BaseDialog;
import com.huawei.uikit.core.widget.dialog.basic.BaseDialogBuilder;

/**
 * An input type of -1 keeps the field's default, and a maximum length of 0 sets no limit.
 */
public class EditDialogBuilder extends BaseDialogBuilder<EditDialogBuilder> {
    private final EditText input;
    private boolean allowEmptyInput;

    public EditDialogBuilder(Activity activity) {
        super(activity);
        input = new EditText(activity);
    }

    public EditDialogBuilder setHint(String hint) {
        input.setHint(hint);
        return this;
    }

    public EditDialogBuilder setInputType(int inputType) {
        if (inputType != -1) {
            input.setInputType(inputType);
        }
        return this;
    }

    public EditDialogBuilder setDefaultValue(String value) {
        input.setText(value);
        return this;
    }

    public EditDialogBuilder setMaxLength(int maxLength) {
        if (maxLength > 0) {
            input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
        return this;
    }

    public EditDialogBuilder setAllowEmptyInput(boolean allowEmptyInput) {
        this.allowEmptyInput = allowEmptyInput;
        return this;
    }

    @Override
    protected BaseDialog create() {
        return new EditDialog(activity, input, allowEmptyInput);
    }
}
