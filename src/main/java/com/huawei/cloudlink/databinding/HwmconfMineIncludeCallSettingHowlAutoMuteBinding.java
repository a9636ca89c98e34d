/*
 * Keeps the views of the howl auto-mute row: a RelativeLayout root, a Switch and a RelativeLayout
 * for the row, fixed once in the private constructor.
 */
package com.huawei.cloudlink.databinding;

import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_include_call_setting_howl_auto_mute.xml
 */
public final class HwmconfMineIncludeCallSettingHowlAutoMuteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public final reference to the row's Switch; every reader of this binding gets the same
     * instance for the binding's whole lifetime.
     */
    @NonNull
    public final Switch howlAutoMuteSwitch;

    /**
     * 啸叫自动静音布局
     */
    @NonNull
    public final RelativeLayout howlAutoMuteLayout;

    private HwmconfMineIncludeCallSettingHowlAutoMuteBinding(@NonNull RelativeLayout rootView,
            @NonNull Switch howlAutoMuteSwitch, @NonNull RelativeLayout howlAutoMuteLayout) {
        this.rootView = rootView;
        this.howlAutoMuteSwitch = howlAutoMuteSwitch;
        this.howlAutoMuteLayout = howlAutoMuteLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
