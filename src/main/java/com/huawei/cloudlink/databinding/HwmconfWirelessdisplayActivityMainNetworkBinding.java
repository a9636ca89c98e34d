/*
 * Wraps only a ScrollView root with no child view fields, so getRoot is the sole way to reach any
 * view of this layout through the binding.
 */
package com.huawei.cloudlink.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_wirelessdisplay_activity_main_network.xml
 */
public final class HwmconfWirelessdisplayActivityMainNetworkBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private HwmconfWirelessdisplayActivityMainNetworkBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
