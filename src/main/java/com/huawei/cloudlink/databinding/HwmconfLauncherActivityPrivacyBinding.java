/*
 * Holds a RelativeLayout root, a TextView named local and a MobileWebViewEx named webview. All are
 * captured once, and the root comes back from getRoot typed as RelativeLayout.
 */
package com.huawei.cloudlink.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx;

public final class HwmconfLauncherActivityPrivacyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView local;

    @NonNull
    public final MobileWebViewEx webview;

    /**
     * All three parameter types differ, so the compiler catches arguments passed out of order.
     */
    private HwmconfLauncherActivityPrivacyBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull TextView local,
                                                 @NonNull MobileWebViewEx webview) {
        this.rootView = rootView;
        this.local = local;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
