/*
 * Keeps two LinearLayout references, the root and shareLayout, fixed after construction; getRoot
 * returns the root.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfComuiPopupwindowShareLayoutBinding
 *
 */
public final class HwmconfComuiPopupwindowShareLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout shareLayout;

    /**
     * @param rootView rootView
     * @param shareLayout shareLayout
     */
    private HwmconfComuiPopupwindowShareLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout shareLayout) {
        // Both parameters share the LinearLayout type, so the compiler cannot catch them being
        // passed in swapped order; the root must come first.
        this.rootView = rootView;
        this.shareLayout = shareLayout;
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
