/*
 * Keeps the identity-auth screen's views: a LinearLayout root, a MultifunctionEditText and a
 * Button, set once in the private constructor and exposed as final fields that can be read but not
 * replaced.
 */
package com.huawei.cloudlink.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

/**
 * The ViewBinding of hwmconf_register_activity_identity_auth.xml
 */
public final class HwmconfRegisterActivityIdentityAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * 输入框
     */
    @NonNull
    public final MultifunctionEditText identityInput;

    /**
     * 提交按钮
     */
    @NonNull
    public final Button submitButton;

    private HwmconfRegisterActivityIdentityAuthBinding(@NonNull LinearLayout rootView,
            @NonNull MultifunctionEditText identityInput, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.identityInput = identityInput;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root passed first to the constructor, the same instance on
        // every call.
        return rootView;
    }
}
