/*
 * Holds a LinearLayout root, an ImageClipView named clipView and an ImageView named previewImage,
 * all final and set once by the private constructor; getRoot returns the root while the two public
 * fields give callers direct access to those views.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.hwmmediapicker.media.clipimage.ImageClipView;

/**
 * HwmconfMediapickerComuiActivityCropimageBinding
 *
 */
public final class HwmconfMediapickerComuiActivityCropimageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageClipView clipView;

    @NonNull
    public final ImageView previewImage;

    /**
     * @param rootView rootView
     * @param clipView clipView
     * @param previewImage previewImage
     */
    private HwmconfMediapickerComuiActivityCropimageBinding(@NonNull LinearLayout rootView,
        @NonNull ImageClipView clipView, @NonNull ImageView previewImage) {
        // The three parameters have distinct types, so the compiler rejects a swapped argument
        // order.
        this.rootView = rootView;
        this.clipView = clipView;
        this.previewImage = previewImage;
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
