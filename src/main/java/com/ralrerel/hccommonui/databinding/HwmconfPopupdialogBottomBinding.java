/*
 * Keeps a LinearLayout root and another LinearLayout reference named bottomLayout, both final
 * after construction; getRoot returns the root.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfPopupdialogBottomBinding
 *
 */
public final class HwmconfPopupdialogBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * @param rootView rootView
     * @param bottomLayout bottomLayout
     */
    private HwmconfPopupdialogBottomBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout bottomLayout) {
        // Both parameters are LinearLayout, so passing them in swapped order still compiles and
        // binds the wrong views.
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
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
