/*
 * Groups the views of the auto-accept row: a RelativeLayout root, the Switch and a second
 * RelativeLayout for the row, all assigned once in the private constructor.
 */
package com.huawei.cloudlink.databinding;

import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_include_call_setting_auto_accept.xml
 */
public final class HwmconfMineIncludeCallSettingAutoAcceptBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 自动接听开关
     */
    @NonNull
    public final Switch autoAcceptSwitch;

    /**
     * 自动接听布局
     */
    @NonNull
    public final RelativeLayout autoAcceptLayout;

    /**
     * The root and autoAcceptLayout share a type, so argument order matters: swapping them still
     * compiles but binds the wrong view to each field.
     */
    private HwmconfMineIncludeCallSettingAutoAcceptBinding(@NonNull RelativeLayout rootView,
            @NonNull Switch autoAcceptSwitch, @NonNull RelativeLayout autoAcceptLayout) {
        this.rootView = rootView;
        this.autoAcceptSwitch = autoAcceptSwitch;
        this.autoAcceptLayout = autoAcceptLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
