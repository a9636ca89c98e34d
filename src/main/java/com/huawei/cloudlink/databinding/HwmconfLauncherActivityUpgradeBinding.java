/*
 * Keeps a FrameLayout root, an ImageView named imageView2 and a WebView. All are set once and read
 * through public final fields.
 */
package com.huawei.cloudlink.databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HwmconfLauncherActivityUpgradeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView2;

    /**
     * This is the platform android.webkit.WebView, not the MobileWebViewEx used by other bindings
     * in this package.
     */
    @NonNull
    public final WebView webView;

    private HwmconfLauncherActivityUpgradeBinding(@NonNull FrameLayout rootView,
                                                 @NonNull ImageView imageView2,
                                                 @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
