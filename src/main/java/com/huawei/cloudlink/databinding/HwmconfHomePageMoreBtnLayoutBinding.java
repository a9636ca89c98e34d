/*
 * Holds a FrameLayout root, a FrameLayout named function and an ImageView named more. All are set
 * once in the constructor.
 */
package com.huawei.cloudlink.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfHomePageMoreBtnLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout function;

    @NonNull
    public final ImageView more;

    /**
     * rootView and function are both FrameLayout, so swapping them compiles but binds each field
     * to the other view.
     */
    private HwmconfHomePageMoreBtnLayoutBinding(@NonNull FrameLayout rootView,
                                               @NonNull FrameLayout function,
                                               @NonNull ImageView more) {
        this.rootView = rootView;
        this.function = function;
        this.more = more;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
