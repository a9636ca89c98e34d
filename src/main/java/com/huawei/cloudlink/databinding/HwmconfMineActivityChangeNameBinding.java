/*
 * Keeps references to the change-name screen's views: a ConstraintLayout root, a
 * MultifunctionEditText and a Button, all set once in the private constructor and exposed as final
 * fields that callers can read or wire listeners to but not replace.
 */
package com.huawei.cloudlink.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

/**
 * The ViewBinding of hwmconf_mine_activity_change_name.xml
 */
public final class HwmconfMineActivityChangeNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 输入框
     */
    @NonNull
    public final MultifunctionEditText nameInput;

    /**
     * 确定按钮
     */
    @NonNull
    public final Button confirmButton;

    private HwmconfMineActivityChangeNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull MultifunctionEditText nameInput, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call, as the ViewBinding contract expects.
        return rootView;
    }
}
