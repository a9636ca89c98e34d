/*
 * Binds a TextView root and a TextView named redTipText; getRoot returns the root, and both
 * references are final once constructed.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfCommonuiNewFeatureRedTipBinding
 *
 */
public final class HwmconfCommonuiNewFeatureRedTipBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView redTipText;

    /**
     * @param rootView rootView
     * @param redTipText redTipText
     */
    private HwmconfCommonuiNewFeatureRedTipBinding(@NonNull TextView rootView, @NonNull TextView redTipText) {
        // The root's type is TextView, so getRoot callers get text methods directly without a
        // cast.
        this.rootView = rootView;
        this.redTipText = redTipText;
    }

    /**
     * 获取根布局
     *
     * @return 根布局
     */
    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

}
