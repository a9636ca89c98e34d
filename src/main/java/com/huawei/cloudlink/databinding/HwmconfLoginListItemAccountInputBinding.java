/*
 * Holds a RelativeLayout root, an ImageView named headerView and a TextView named tvAccountName.
 * All three are fixed at construction and read directly.
 */
package com.huawei.cloudlink.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfLoginListItemAccountInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView headerView;

    @NonNull
    public final TextView tvAccountName;

    /**
     * The three parameter types differ, so misordered arguments fail to compile.
     */
    private HwmconfLoginListItemAccountInputBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull ImageView headerView,
                                                   @NonNull TextView tvAccountName) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.tvAccountName = tvAccountName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
