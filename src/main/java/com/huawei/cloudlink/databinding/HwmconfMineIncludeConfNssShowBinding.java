/*
 * Holds a RelativeLayout root together with the nssShowSwitch and nssShowLayout views, all stored
 * once by the private constructor.
 */
package com.huawei.cloudlink.databinding;

import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_include_conf_nss_show.xml
 */
public final class HwmconfMineIncludeConfNssShowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public final Switch reference that callers read directly, with no getter in between.
     */
    @NonNull
    public final Switch nssShowSwitch;

    /**
     * Distinct from the private root even though both are RelativeLayouts; the constructor's third
     * argument lands here.
     */
    @NonNull
    public final RelativeLayout nssShowLayout;

    private HwmconfMineIncludeConfNssShowBinding(@NonNull RelativeLayout rootView,
            @NonNull Switch nssShowSwitch, @NonNull RelativeLayout nssShowLayout) {
        this.rootView = rootView;
        this.nssShowSwitch = nssShowSwitch;
        this.nssShowLayout = nssShowLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
