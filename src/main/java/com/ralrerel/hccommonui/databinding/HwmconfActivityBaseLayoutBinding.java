/*
 * Wraps a RelativeLayout root and a second RelativeLayout named baseLayout, both fixed at
 * construction; getRoot hands back the root so the whole layout can be attached or shown.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfActivityBaseLayoutBinding
 *
 */
public final class HwmconfActivityBaseLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout baseLayout;

    /**
     * @param rootView rootView
     * @param baseLayout baseLayout
     */
    private HwmconfActivityBaseLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseLayout) {
        // @NonNull is a tool-time hint only, so null arguments are not rejected here.
        this.rootView = rootView;
        this.baseLayout = baseLayout;
    }

    /**
     * 获取根布局
     *
     * @return 根布局
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
