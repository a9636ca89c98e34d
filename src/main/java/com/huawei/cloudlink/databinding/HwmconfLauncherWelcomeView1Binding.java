/*
 * Holds a LinearLayout root, an inner LinearLayout named launcherWel1 and a TextView named tip.
 * All are fixed at construction.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfLauncherWelcomeView1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout launcherWel1;

    @NonNull
    public final TextView tip;

    /**
     * rootView and launcherWel1 share the LinearLayout type, so only the argument order keeps them
     * from being swapped.
     */
    private HwmconfLauncherWelcomeView1Binding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout launcherWel1,
                                               @NonNull TextView tip) {
        this.rootView = rootView;
        this.launcherWel1 = launcherWel1;
        this.tip = tip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
