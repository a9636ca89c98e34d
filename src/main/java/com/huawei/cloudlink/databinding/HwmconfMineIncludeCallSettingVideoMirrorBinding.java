/*
 * Keeps the views of the video-mirror row: a LinearLayout root, a Switch and a LinearLayout for
 * the row, assigned once and exposed as final fields.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_mine_include_call_setting_video_mirror.xml
 */
public final class HwmconfMineIncludeCallSettingVideoMirrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * 镜像开关
     */
    @NonNull
    public final Switch videoMirrorSwitch;

    /**
     * 镜像布局
     */
    @NonNull
    public final LinearLayout videoMirrorLayout;

    private HwmconfMineIncludeCallSettingVideoMirrorBinding(@NonNull LinearLayout rootView,
            @NonNull Switch videoMirrorSwitch, @NonNull LinearLayout videoMirrorLayout) {
        this.rootView = rootView;
        this.videoMirrorSwitch = videoMirrorSwitch;
        this.videoMirrorLayout = videoMirrorLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given first to the constructor, not videoMirrorLayout, which is a
        // separate LinearLayout reference.
        return rootView;
    }
}
