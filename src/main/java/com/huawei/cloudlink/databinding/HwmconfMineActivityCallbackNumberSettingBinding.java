/*
 * Holds the views of the callback number setting screen: a LinearLayout root and the ListView
 * inside it, both fixed at construction and never reassigned.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_activity_callback_number_setting.xml
 */
public final class HwmconfMineActivityCallbackNumberSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public and final so callers read the list directly; there is no setter, and the reference
     * stays the same for the binding's lifetime.
     */
    @NonNull
    public final ListView listView;

    private HwmconfMineActivityCallbackNumberSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
