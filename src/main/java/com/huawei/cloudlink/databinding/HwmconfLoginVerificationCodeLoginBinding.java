/*
 * Keeps a LinearLayout root, a TextView named originalPasswordLogin and an ImageView named
 * portrait. All three are set once by the constructor.
 */
package com.huawei.cloudlink.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfLoginVerificationCodeLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView originalPasswordLogin;

    @NonNull
    public final ImageView portrait;

    /**
     * Each parameter has a distinct type, so the compiler rejects a call that passes them in
     * another order.
     */
    private HwmconfLoginVerificationCodeLoginBinding(@NonNull LinearLayout rootView,
                                                    @NonNull TextView originalPasswordLogin,
                                                    @NonNull ImageView portrait) {
        this.rootView = rootView;
        this.originalPasswordLogin = originalPasswordLogin;
        this.portrait = portrait;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
