/*
 * Holds a LinearLayout root, a TextView named titleText and a LinearLayout named rootLayout, all
 * final and set by the private constructor; getRoot returns rootView, not the rootLayout field.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfPopupwindowRootBinding
 *
 */
public final class HwmconfPopupwindowRootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * @param rootView rootView
     * @param titleText titleText
     * @param rootLayout rootLayout
     */
    private HwmconfPopupwindowRootBinding(@NonNull LinearLayout rootView,
        @NonNull TextView titleText, @NonNull LinearLayout rootLayout) {
        // rootView and rootLayout share a type but are separate parameters, so the arguments must
        // follow the constructor's order.
        this.rootView = rootView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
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
