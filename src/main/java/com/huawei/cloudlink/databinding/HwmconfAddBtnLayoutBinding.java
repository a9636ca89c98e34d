/*
 * Binds a FrameLayout root to an ImageView, addBtn, and a FrameLayout, addBtnLayout. All three are
 * fixed at construction.
 */
package com.huawei.cloudlink.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfAddBtnLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView addBtn;

    @NonNull
    public final FrameLayout addBtnLayout;

    /**
     * rootView and addBtnLayout are both FrameLayout, so only the argument order tells them apart.
     */
    private HwmconfAddBtnLayoutBinding(@NonNull FrameLayout rootView,
                                       @NonNull ImageView addBtn,
                                       @NonNull FrameLayout addBtnLayout) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.addBtnLayout = addBtnLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
