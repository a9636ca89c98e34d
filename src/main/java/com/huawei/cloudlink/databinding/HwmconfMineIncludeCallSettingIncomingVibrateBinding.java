/*
 * Binds the views of the incoming-vibrate row: a RelativeLayout root, a Switch and a
 * RelativeLayout for the row; the private constructor stores them and nothing changes them
 * afterwards.
 */
package com.huawei.cloudlink.databinding;

import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_include_call_setting_incoming_vibrate.xml
 */
public final class HwmconfMineIncludeCallSettingIncomingVibrateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 来电提示振动开关
     */
    @NonNull
    public final Switch incomingVibrateSwitch;

    /**
     * 来电提示振动布局
     */
    @NonNull
    public final RelativeLayout incomingVibrateLayout;

    /**
     * Parameters map one-to-one onto fields in declaration order; the first RelativeLayout becomes
     * the root, the second the public incomingVibrateLayout.
     */
    private HwmconfMineIncludeCallSettingIncomingVibrateBinding(@NonNull RelativeLayout rootView,
            @NonNull Switch incomingVibrateSwitch, @NonNull RelativeLayout incomingVibrateLayout) {
        this.rootView = rootView;
        this.incomingVibrateSwitch = incomingVibrateSwitch;
        this.incomingVibrateLayout = incomingVibrateLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
