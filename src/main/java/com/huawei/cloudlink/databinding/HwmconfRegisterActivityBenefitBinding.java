/*
 * Holds the benefit screen's views: a LinearLayout root and a MobileWebViewEx, both stored once by
 * the private constructor and never reassigned.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx;

/**
 * The ViewBinding of hwmconf_register_activity_benefit.xml
 */
public final class HwmconfRegisterActivityBenefitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final so callers reach the web view directly; the reference stays the same for the
     * binding's lifetime.
     */
    @NonNull
    public final MobileWebViewEx benefitWebView;

    private HwmconfRegisterActivityBenefitBinding(@NonNull LinearLayout rootView,
            @NonNull MobileWebViewEx benefitWebView) {
        this.rootView = rootView;
        this.benefitWebView = benefitWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
