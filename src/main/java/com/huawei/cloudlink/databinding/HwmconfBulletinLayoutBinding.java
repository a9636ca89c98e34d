/*
 * Holds a FrameLayout root, a FrameLayout named bulletinLayout and an ImageView named more. All
 * are set once, and the root comes back from getRoot with its concrete type.
 */
package com.huawei.cloudlink.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfBulletinLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout bulletinLayout;

    @NonNull
    public final ImageView more;

    /**
     * The root and bulletinLayout share the FrameLayout type, so the caller must keep this
     * parameter order.
     */
    private HwmconfBulletinLayoutBinding(@NonNull FrameLayout rootView,
                                        @NonNull FrameLayout bulletinLayout,
                                        @NonNull ImageView more) {
        this.rootView = rootView;
        this.bulletinLayout = bulletinLayout;
        this.more = more;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
