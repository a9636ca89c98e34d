/*
 * Wraps only a LinearLayout root with no other named views; getRoot returns it.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfPopupwindowGroupLineBinding
 *
 */
public final class HwmconfPopupwindowGroupLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * @param rootView rootView
     */
    private HwmconfPopupwindowGroupLineBinding(@NonNull LinearLayout rootView) {
        // The field is final, so the binding always returns this same root; @NonNull is not
        // checked at runtime.
        this.rootView = rootView;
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
