/*
 * Holds a LinearLayout root, a LinearLayout named titleLayout and a TextView named titleText, all
 * final once constructed; getRoot returns the root and the public fields give direct access to the
 * title views.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfPopupdialogTitleBinding
 *
 */
public final class HwmconfPopupdialogTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView titleText;

    /**
     * @param rootView rootView
     * @param titleLayout titleLayout
     * @param titleText titleText
     */
    private HwmconfPopupdialogTitleBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout titleLayout, @NonNull TextView titleText) {
        // rootView and titleLayout share a type, so a swapped order still compiles.
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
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
