/*
 * Holds the views of the brighten row: a LinearLayout root, a Switch and a LinearLayout for the
 * row; the constructor only stores them and does no lookup or checking.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_include_call_setting_enable_brighten.xml
 */
public final class HwmconfMineIncludeCallSettingEnableBrightenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * 补光开关
     */
    @NonNull
    public final Switch enableBrightenSwitch;

    /**
     * 补光布局
     */
    @NonNull
    public final LinearLayout enableBrightenLayout;

    private HwmconfMineIncludeCallSettingEnableBrightenBinding(@NonNull LinearLayout rootView,
            @NonNull Switch enableBrightenSwitch, @NonNull LinearLayout enableBrightenLayout) {
        this.rootView = rootView;
        this.enableBrightenSwitch = enableBrightenSwitch;
        this.enableBrightenLayout = enableBrightenLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
