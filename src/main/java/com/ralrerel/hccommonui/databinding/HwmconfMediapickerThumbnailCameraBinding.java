/*
 * Wraps only a FrameLayout root, with no other named views, reached through getRoot.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfMediapickerThumbnailCameraBinding
 *
 */
public final class HwmconfMediapickerThumbnailCameraBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * @param rootView rootView
     */
    private HwmconfMediapickerThumbnailCameraBinding(@NonNull FrameLayout rootView) {
        // The field is final, so the same FrameLayout is returned for the binding's life; @NonNull
        // is not checked here.
        this.rootView = rootView;
    }

    /**
     * 获取根布局
     *
     * @return 根布局
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
