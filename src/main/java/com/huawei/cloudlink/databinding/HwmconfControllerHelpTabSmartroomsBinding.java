/*
 * Wraps a layout that binds nothing but its ScrollView root. getRoot hands it back with that
 * concrete type.
 */
package com.huawei.cloudlink.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfControllerHelpTabSmartroomsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private HwmconfControllerHelpTabSmartroomsBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

}
