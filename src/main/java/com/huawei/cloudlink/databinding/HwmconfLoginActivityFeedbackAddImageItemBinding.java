/*
 * Keeps a FrameLayout root and one ImageView, ivAdd, set once at construction. getRoot returns the
 * root typed as FrameLayout.
 */
package com.huawei.cloudlink.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfLoginActivityFeedbackAddImageItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    private HwmconfLoginActivityFeedbackAddImageItemBinding(@NonNull FrameLayout rootView,
                                                           @NonNull ImageView ivAdd) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
