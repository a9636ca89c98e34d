/*
 * Keeps a LinearLayout root and one ProgressBar, set once at construction.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfLoadMoreItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite its name, loadingLayout holds a ProgressBar, not a layout container.
     */
    @NonNull
    public final ProgressBar loadingLayout;

    private HwmconfLoadMoreItemLayoutBinding(@NonNull LinearLayout rootView,
                                            @NonNull ProgressBar loadingLayout) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
