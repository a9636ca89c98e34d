/*
 * Exposes a LinearLayout root and a TextView named remindText as final references set by the
 * private constructor; getRoot returns the root for attaching the layout.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfComuiPopupwindowNewFeatureRemindBinding
 *
 */
public final class HwmconfComuiPopupwindowNewFeatureRemindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView remindText;

    /**
     * @param rootView rootView
     * @param remindText remindText
     */
    private HwmconfComuiPopupwindowNewFeatureRemindBinding(@NonNull LinearLayout rootView,
        @NonNull TextView remindText) {
        // Values are stored as passed with no null check, since @NonNull only guides tools.
        this.rootView = rootView;
        this.remindText = remindText;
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
