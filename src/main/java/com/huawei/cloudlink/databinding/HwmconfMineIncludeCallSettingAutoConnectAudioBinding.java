/*
 * Binds the views of the auto-connect-audio row: a RelativeLayout root, one Switch and a
 * RelativeLayout wrapping the row, all final and set once so the references cannot be swapped
 * after construction.
 */
package com.huawei.cloudlink.databinding;

import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_include_call_setting_auto_connect_audio.xml
 */
public final class HwmconfMineIncludeCallSettingAutoConnectAudioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 自动连接音频开关
     */
    @NonNull
    public final Switch autoConnectAudioSwitch;

    /**
     * 自动连接音频布局
     */
    @NonNull
    public final RelativeLayout autoConnectAudioLayout;

    private HwmconfMineIncludeCallSettingAutoConnectAudioBinding(@NonNull RelativeLayout rootView,
            @NonNull Switch autoConnectAudioSwitch, @NonNull RelativeLayout autoConnectAudioLayout) {
        this.rootView = rootView;
        this.autoConnectAudioSwitch = autoConnectAudioSwitch;
        this.autoConnectAudioLayout = autoConnectAudioLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root passed as the first constructor argument, a separate reference from
        // autoConnectAudioLayout even though both are RelativeLayouts.
        return rootView;
    }
}
