/*
 * Bridges two JavaScript calls from a WebView page to a Java listener. Each call is logged through
 * ErrorLogHelper and then forwarded to the listener when one was given.
 */
package com.huawei.hwmbiz.perm;

import android.webkit.JavascriptInterface;

import unnamed.ErrorLogHelper;

/**
 * js 权限桥接
 */

public class SettingApi {
    /**
     * 注入的名称
     */
    public static final String SETTING_API_NAME = "settingApi";

    private static final String TAG = "SettingApi";

    /**
     * May be null; both bridge methods then only log.
     */
    private final SettingApiClickListener onSettingApiClickedListener;

    public SettingApi(SettingApiClickListener onSettingApiClickListener) {
        this.onSettingApiClickedListener = onSettingApiClickListener;
    }

    /**
     * js api
     */
    @JavascriptInterface
    public void goToSettingPage() {
        // WebView invokes JavascriptInterface methods on a background thread, not the UI thread,
        // so the listener must switch threads before touching views.
        ErrorLogHelper.logError(TAG, " user clicked setting page ");
        if (onSettingApiClickedListener != null) {
            onSettingApiClickedListener.onSettingPageClicked();
        }
    }

    /**
     * js api
     * @param itemName item
     */
    @JavascriptInterface
    public void onPermissionItemClicked(String itemName) {
        // itemName is logged and forwarded exactly as received from the page.
        ErrorLogHelper.logError(TAG, " user clicked item : " + itemName);
        if (onSettingApiClickedListener != null) {
            onSettingApiClickedListener.onPermissionItemClicked2(itemName);
        }
    }

    public interface SettingApiClickListener {
        void onSettingPageClicked();

        void onPermissionItemClicked2(String s);
    }
}
