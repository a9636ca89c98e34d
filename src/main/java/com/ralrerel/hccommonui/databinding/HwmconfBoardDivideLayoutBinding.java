/*
 * Wraps a single LinearLayout root with no other named views, reached only through getRoot.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfBoardDivideLayoutBinding
 *
 */
public final class HwmconfBoardDivideLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * @param rootView rootView
     */
    private HwmconfBoardDivideLayoutBinding(@NonNull LinearLayout rootView) {
        // The root is final, so getRoot returns this same instance for the binding's whole life.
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
