/*
 * Keeps a LinearLayout root and a LinearLayout named topLayout, both final after construction;
 * getRoot returns the root.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfPopupdialogTopBinding
 *
 */
public final class HwmconfPopupdialogTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * @param rootView rootView
     * @param topLayout topLayout
     */
    private HwmconfPopupdialogTopBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout topLayout) {
        // Both parameters share the LinearLayout type, so the compiler cannot catch them being
        // passed in reverse.
        this.rootView = rootView;
        this.topLayout = topLayout;
    }

    /**
     * 获取根布局
     *
     * @return 根布局
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
