/*
 * Holds the views of the noise-reduction row: a LinearLayout root, a Switch and a LinearLayout for
 * the row, set once as final fields by the private constructor.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_include_call_setting_noise_reduction.xml
 */
public final class HwmconfMineIncludeCallSettingNoiseReductionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * 降噪开关
     */
    @NonNull
    public final Switch noiseReductionSwitch;

    /**
     * 降噪布局
     */
    @NonNull
    public final LinearLayout noiseReductionLayout;

    private HwmconfMineIncludeCallSettingNoiseReductionBinding(@NonNull LinearLayout rootView,
            @NonNull Switch noiseReductionSwitch, @NonNull LinearLayout noiseReductionLayout) {
        this.rootView = rootView;
        this.noiseReductionSwitch = noiseReductionSwitch;
        this.noiseReductionLayout = noiseReductionLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root instance on every call; it is distinct from the
        // noiseReductionLayout field, which is also a LinearLayout.
        return rootView;
    }
}
