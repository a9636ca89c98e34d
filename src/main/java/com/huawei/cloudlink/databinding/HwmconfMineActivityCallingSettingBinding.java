/*
 * Holds the calling setting screen's views, where the root and the scrollView field are both
 * ScrollView instances passed separately to the private constructor.
 */
package com.huawei.cloudlink.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_activity_calling_setting.xml
 */
public final class HwmconfMineActivityCallingSettingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ScrollView scrollView;

    private HwmconfMineActivityCallingSettingBinding(@NonNull ScrollView rootView,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the stored root, not the scrollView field, even though both have the same type.
        return rootView;
    }
}
