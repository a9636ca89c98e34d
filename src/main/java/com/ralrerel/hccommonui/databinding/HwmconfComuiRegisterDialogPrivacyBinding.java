/*
 * Holds a LinearLayout root and a TextView named privacyText, both assigned once by the private
 * constructor; getRoot returns the root to attach or show.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfComuiRegisterDialogPrivacyBinding
 *
 */
public final class HwmconfComuiRegisterDialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView privacyText;

    /**
     * @param rootView rootView
     * @param privacyText privacyText
     */
    private HwmconfComuiRegisterDialogPrivacyBinding(@NonNull LinearLayout rootView,
        @NonNull TextView privacyText) {
        // Stored as passed; @NonNull is not enforced at runtime, so a null here would surface only
        // on first use.
        this.rootView = rootView;
        this.privacyText = privacyText;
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
