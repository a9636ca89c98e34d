/*
 * Keeps a FrameLayout root, a RelativeLayout named meetingSpaceLayout and an ImageView named more.
 * All are set once, and getRoot returns the root typed as FrameLayout.
 */
package com.huawei.cloudlink.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfMeetingspaceMainLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout meetingSpaceLayout;

    @NonNull
    public final ImageView more;

    /**
     * The types differ, so misordered arguments fail to compile.
     */
    private HwmconfMeetingspaceMainLayoutBinding(@NonNull FrameLayout rootView,
                                                @NonNull RelativeLayout meetingSpaceLayout,
                                                @NonNull ImageView more) {
        this.rootView = rootView;
        this.meetingSpaceLayout = meetingSpaceLayout;
        this.more = more;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
