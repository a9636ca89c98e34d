/*
 * Holds a LinearLayout root and one WebView, both captured once in the constructor.
 */
package com.huawei.cloudlink.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfLoginActivityOpenSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the platform android.webkit.WebView rather than MobileWebViewEx.
     */
    @NonNull
    public final WebView webView;

    private HwmconfLoginActivityOpenSourceBinding(@NonNull LinearLayout rootView,
                                                 @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
