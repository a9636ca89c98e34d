/*
 * Keeps final references to a LinearLayout root, an inner LinearLayout named optionLayout and an
 * ImageView named tick. The constructor sets them once, and getRoot returns the root typed as
 * LinearLayout.
 */
package com.huawei.cloudlink.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfActivityConfSettingRouterAudioReductionAndEnhanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final ImageView tick;

    /**
     * rootView and optionLayout are both LinearLayout, so swapping those two arguments still
     * compiles but binds each field to the other view.
     */
    private HwmconfActivityConfSettingRouterAudioReductionAndEnhanceBinding(@NonNull LinearLayout rootView,
                                                                            @NonNull LinearLayout optionLayout,
                                                                            @NonNull ImageView tick) {
        this.rootView = rootView;
        this.optionLayout = optionLayout;
        this.tick = tick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
