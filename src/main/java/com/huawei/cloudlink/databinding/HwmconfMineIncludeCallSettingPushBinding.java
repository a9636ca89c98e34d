/*
 * Holds the views of the push row: a LinearLayout root, a Switch and a LinearLayout for the row,
 * all stored once by the private constructor.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_include_call_setting_push.xml
 */
public final class HwmconfMineIncludeCallSettingPushBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * 推送开关
     */
    @NonNull
    public final Switch pushSwitch;

    /**
     * 推送布局
     */
    @NonNull
    public final LinearLayout pushLayout;

    /**
     * The root and pushLayout share a type, so only argument position tells them apart.
     */
    private HwmconfMineIncludeCallSettingPushBinding(@NonNull LinearLayout rootView,
            @NonNull Switch pushSwitch, @NonNull LinearLayout pushLayout) {
        this.rootView = rootView;
        this.pushSwitch = pushSwitch;
        this.pushLayout = pushLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
