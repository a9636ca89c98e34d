/*
 * Wraps a layout that binds only its LinearLayout root. getRoot returns that root with its
 * concrete type, so callers need no cast.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfMineActivityCallTypeSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private HwmconfMineActivityCallTypeSettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
