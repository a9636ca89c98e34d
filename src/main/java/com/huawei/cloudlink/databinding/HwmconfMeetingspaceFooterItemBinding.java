/*
 * Holds a LinearLayout root, a ProgressBar named progressBarHorizantalWhite and a TextView named
 * textHorizantal. All are fixed once in the constructor.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfMeetingspaceFooterItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBarHorizantalWhite;

    @NonNull
    public final TextView textHorizantal;

    /**
     * All three parameter types differ, so an argument in the wrong slot is caught at compile
     * time.
     */
    private HwmconfMeetingspaceFooterItemBinding(@NonNull LinearLayout rootView,
                                                 @NonNull ProgressBar progressBarHorizantalWhite,
                                                 @NonNull TextView textHorizantal) {
        this.rootView = rootView;
        this.progressBarHorizantalWhite = progressBarHorizantalWhite;
        this.textHorizantal = textHorizantal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
