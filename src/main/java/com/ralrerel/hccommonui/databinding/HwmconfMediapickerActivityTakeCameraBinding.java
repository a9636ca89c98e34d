/*
 * Pairs a LinearLayout root with an HICameraView named cameraView, both final and set by the
 * private constructor; getRoot returns the root, and callers reach the camera view through the
 * public field.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.hwmmediapicker.media.takecamera.view.HICameraView;

/**
 * HwmconfMediapickerActivityTakeCameraBinding
 *
 */
public final class HwmconfMediapickerActivityTakeCameraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HICameraView cameraView;

    /**
     * @param rootView rootView
     * @param cameraView cameraView
     */
    private HwmconfMediapickerActivityTakeCameraBinding(@NonNull LinearLayout rootView,
        @NonNull HICameraView cameraView) {
        // Only the references are kept; no camera setup happens here.
        this.rootView = rootView;
        this.cameraView = cameraView;
    }

    /**
     * 获取根布局
     *
     * @return 根布局
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
