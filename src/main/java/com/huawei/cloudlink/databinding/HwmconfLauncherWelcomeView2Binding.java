/*
 * Holds a LinearLayout root, an inner LinearLayout named launcherWelcome2 and a TextView named
 * tip. All are set once by the constructor.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfLauncherWelcomeView2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout launcherWelcome2;

    @NonNull
    public final TextView tip;

    /**
     * The first two parameters are both LinearLayout, so a swapped call compiles and binds the
     * root field to the inner layout.
     */
    private HwmconfLauncherWelcomeView2Binding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout launcherWelcome2,
                                              @NonNull TextView tip) {
        this.rootView = rootView;
        this.launcherWelcome2 = launcherWelcome2;
        this.tip = tip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
