/*
 * Holds a LinearLayout root, a LinearLayout named footLayout and a TextView named footText, all
 * final and set by the private constructor; getRoot returns the root.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfPopupdialogFootBinding
 *
 */
public final class HwmconfPopupdialogFootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout footLayout;

    @NonNull
    public final TextView footText;

    /**
     * @param rootView rootView
     * @param footLayout footLayout
     * @param footText footText
     */
    private HwmconfPopupdialogFootBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout footLayout, @NonNull TextView footText) {
        // rootView and footLayout share a type, so their order at the call site matters and the
        // compiler will not flag a swap.
        this.rootView = rootView;
        this.footLayout = footLayout;
        this.footText = footText;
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
