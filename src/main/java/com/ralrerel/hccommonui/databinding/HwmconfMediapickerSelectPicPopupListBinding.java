/*
 * Binds a LinearLayout root and a ListView named pictureList, both final; getRoot returns the
 * root, and callers set the list's adapter and handlers through pictureList.
 */
package com.ralrerel.hccommonui.databinding;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * HwmconfMediapickerSelectPicPopupListBinding
 *
 */
public final class HwmconfMediapickerSelectPicPopupListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView pictureList;

    /**
     * @param rootView rootView
     * @param pictureList pictureList
     */
    private HwmconfMediapickerSelectPicPopupListBinding(@NonNull LinearLayout rootView,
        @NonNull ListView pictureList) {
        // References are stored as given with no null check, since @NonNull is only a hint.
        this.rootView = rootView;
        this.pictureList = pictureList;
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
