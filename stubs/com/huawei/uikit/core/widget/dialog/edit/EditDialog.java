/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.dialog.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import com.huawei.uikit.core.widget.dialog.basic.BaseDialog;

/**
 * A dialog with one input field. Unless empty input is allowed, the right button is enabled only
 * while the field holds text.
 */
public class EditDialog extends BaseDialog {
    private final EditText input;
    private final boolean allowEmptyInput;

    EditDialog(Context context, EditText input, boolean allowEmptyInput) {
        super(context);
        this.input = input;
        this.allowEmptyInput = allowEmptyInput;
        setView(input);
    }

    public String getInputText() {
        return input.getText().toString();
    }

    @Override
    public void show() {
        super.show();
        if (!allowEmptyInput && getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(input.length() > 0);
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(s.length() > 0);
                }
            });
        }
    }
}
