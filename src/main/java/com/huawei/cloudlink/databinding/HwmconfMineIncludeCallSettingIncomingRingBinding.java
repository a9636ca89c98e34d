/*
 * Holds the views of the incoming-ring row: a RelativeLayout root plus a Switch and a
 * RelativeLayout for the row, all final and assigned in one constructor call.
 */
package com.huawei.cloudlink.databinding;

import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_include_call_setting_incoming_ring.xml
 */
public final class HwmconfMineIncludeCallSettingIncomingRingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 来电提示音开关
     */
    @NonNull
    public final Switch incomingRingSwitch;

    /**
     * 来电提示音布局
     */
    @NonNull
    public final RelativeLayout incomingRingLayout;

    private HwmconfMineIncludeCallSettingIncomingRingBinding(@NonNull RelativeLayout rootView,
            @NonNull Switch incomingRingSwitch, @NonNull RelativeLayout incomingRingLayout) {
        this.rootView = rootView;
        this.incomingRingSwitch = incomingRingSwitch;
        this.incomingRingLayout = incomingRingLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the private root; callers that need the row container use incomingRingLayout
        // instead, a separate field of the same type.
        return rootView;
    }
}
