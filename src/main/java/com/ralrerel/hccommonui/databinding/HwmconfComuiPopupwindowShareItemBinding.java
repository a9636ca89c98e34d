/*
 * Holds a LinearLayout root with a shareName TextView and a shareIcon ImageView, all final and set
 * by the private constructor; getRoot returns the root so the item can be attached.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfComuiPopupwindowShareItemBinding
 *
 */
public final class HwmconfComuiPopupwindowShareItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView shareName;

    @NonNull
    public final ImageView shareIcon;

    /**
     * @param rootView rootView
     * @param shareName shareName
     * @param shareIcon shareIcon
     */
    private HwmconfComuiPopupwindowShareItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView shareName, @NonNull ImageView shareIcon) {
        // shareName and shareIcon have different types, so the compiler rejects a swapped argument
        // order.
        this.rootView = rootView;
        this.shareName = shareName;
        this.shareIcon = shareIcon;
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
