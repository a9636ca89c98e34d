/*
 * Holds references to one inflated layout: a LinearLayout root and a MobileWebViewEx child, both
 * passed once to the private constructor and then read directly without any id lookup.
 */
package com.huawei.cloudlink.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx;

public final class HwmconfActivityCbgReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MobileWebViewEx webView;

    private HwmconfActivityCbgReportBinding(@NonNull LinearLayout rootView,
                                           @NonNull MobileWebViewEx webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
