/*
 * Wraps a layout that binds only its ScrollView root. getRoot returns it typed as ScrollView, so
 * callers need no cast.
 */
package com.huawei.cloudlink.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfControllerHelpTabSipTerminalBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private HwmconfControllerHelpTabSipTerminalBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

}
