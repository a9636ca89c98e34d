/*
 * Carries the views of the high-resolution row: a RelativeLayout root, a Switch and a
 * RelativeLayout around the row, stored as final fields at construction.
 */
package com.huawei.cloudlink.databinding;

import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_include_call_setting_high_resolution.xml
 */
public final class HwmconfMineIncludeCallSettingHighResolutionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 高清视频开关
     */
    @NonNull
    public final Switch highResolutionSwitch;

    /**
     * 高清视频布局
     */
    @NonNull
    public final RelativeLayout highResolutionLayout;

    /**
     * The first and third parameters are both RelativeLayout; the first becomes the private root
     * returned by getRoot, the third the public highResolutionLayout field.
     */
    private HwmconfMineIncludeCallSettingHighResolutionBinding(@NonNull RelativeLayout rootView,
            @NonNull Switch highResolutionSwitch, @NonNull RelativeLayout highResolutionLayout) {
        this.rootView = rootView;
        this.highResolutionSwitch = highResolutionSwitch;
        this.highResolutionLayout = highResolutionLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
