/*
 * Binds a LinearLayout root and a CheckedTextView named timezoneText, both final; getRoot returns
 * the root and the field gives direct access to the checkable text view.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfComuiPopupwindowTimezoneItemBinding
 *
 */
public final class HwmconfComuiPopupwindowTimezoneItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckedTextView timezoneText;

    /**
     * @param rootView rootView
     * @param timezoneText timezoneText
     */
    private HwmconfComuiPopupwindowTimezoneItemBinding(@NonNull LinearLayout rootView,
        @NonNull CheckedTextView timezoneText) {
        // A CheckedTextView keeps a checked state along with its text, set through setChecked on
        // timezoneText.
        this.rootView = rootView;
        this.timezoneText = timezoneText;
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
