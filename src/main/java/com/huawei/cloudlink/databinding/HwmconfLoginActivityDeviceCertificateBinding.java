/*
 * Holds a LinearLayout root and one TextView, textView3, both fixed once by the constructor and
 * returned or read directly.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfLoginActivityDeviceCertificateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView3;

    private HwmconfLoginActivityDeviceCertificateBinding(@NonNull LinearLayout rootView,
                                                        @NonNull TextView textView3) {
        this.rootView = rootView;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
