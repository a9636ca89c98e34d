/*
 * Pairs a LinearLayout root with a SliderCaptcha view named sliderCaptcha, both set once by the
 * private constructor; callers reach the captcha through the public field and the whole tree
 * through getRoot.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;

/**
 * HwmconfCommonuiDialogSliderBinding
 *
 */
public final class HwmconfCommonuiDialogSliderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SliderCaptcha sliderCaptcha;

    /**
     * @param rootView rootView
     * @param sliderCaptcha sliderCaptcha
     */
    private HwmconfCommonuiDialogSliderBinding(@NonNull LinearLayout rootView,
        @NonNull SliderCaptcha sliderCaptcha) {
        // Both arguments are stored as given, and @NonNull is not checked at runtime.
        this.rootView = rootView;
        this.sliderCaptcha = sliderCaptcha;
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
