/*
 * Wraps a layout whose root is a single TextView. getRoot returns it typed as TextView, so callers
 * can set text on it directly.
 */
package com.huawei.cloudlink.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfHistoryConfDateItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private HwmconfHistoryConfDateItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

}
