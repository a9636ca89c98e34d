/*
 * Holds a LinearLayout root and two TextViews, titleText and contentText, all set once by the
 * private constructor; callers fill the text views through the public fields and attach the root
 * from getRoot.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfComuiDialogPrivacyReConfirmBinding
 *
 */
public final class HwmconfComuiDialogPrivacyReConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    /**
     * @param rootView rootView
     * @param titleText titleText
     * @param contentText contentText
     */
    private HwmconfComuiDialogPrivacyReConfirmBinding(@NonNull LinearLayout rootView,
        @NonNull TextView titleText, @NonNull TextView contentText) {
        // Arguments map to fields in order, so swapping titleText and contentText at the call site
        // swaps their roles.
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentText = contentText;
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
