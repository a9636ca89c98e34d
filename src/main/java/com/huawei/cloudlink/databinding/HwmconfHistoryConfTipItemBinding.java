/*
 * Wraps a layout that is just one TextView. The root is the only bound view, and getRoot returns
 * it with its concrete type.
 */
package com.huawei.cloudlink.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfHistoryConfTipItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private HwmconfHistoryConfTipItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

}
