/*
 * Holds a LinearLayout root with an ImageView named toastIcon and a TextView named toastText, all
 * final and set once by the private constructor; getRoot returns the root for display.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfMediapickerToastLayoutBinding
 *
 */
public final class HwmconfMediapickerToastLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView toastIcon;

    @NonNull
    public final TextView toastText;

    /**
     * @param rootView rootView
     * @param toastIcon toastIcon
     * @param toastText toastText
     */
    private HwmconfMediapickerToastLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView toastIcon, @NonNull TextView toastText) {
        // The icon comes before the text in the argument list, and their different types let the
        // compiler catch a swap.
        this.rootView = rootView;
        this.toastIcon = toastIcon;
        this.toastText = toastText;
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
