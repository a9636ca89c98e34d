/*
 * Exposes a CheckBox and a TextView from one inflated layout through public final fields set once
 * by the constructor. getRoot gives back the LinearLayout root as its concrete type.
 */
package com.huawei.cloudlink.databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfActivityHiCarLauncherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox check;

    @NonNull
    public final TextView content;

    /**
     * The three parameter types differ, so an argument in the wrong slot is rejected at compile
     * time.
     */
    private HwmconfActivityHiCarLauncherBinding(@NonNull LinearLayout rootView,
                                                @NonNull CheckBox check,
                                                @NonNull TextView content) {
        this.rootView = rootView;
        this.check = check;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
