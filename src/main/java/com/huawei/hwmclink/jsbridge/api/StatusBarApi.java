/*
 * Lets the page control the status bar of its host activity. Changes to visibility and font colour
 * apply only when the activity is an HCBaseActivity. Showing the bar also sets the soft-input mode
 * on any activity, and both handlers report success in every case.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.app.Activity;
import android.view.WindowManager;
import android.webkit.WebView;

import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;
import com.huawei.hwmcommonui.ui.view.activity.HCBaseActivity;

import org.json.JSONObject;

public class StatusBarApi implements JsBridgeApi {
    private static final String TAG = StatusBarApi.class.getSimpleName();

    public static String RegisterName = "statusBar";

    public static void setStatusBarVisible(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        boolean visible = args.optBoolean("visible", true);
        Activity activity = page.getActivity();
        if (activity instanceof HCBaseActivity) {
            HCBaseActivity baseActivity = (HCBaseActivity) activity;
            // Full screen is always the opposite of visibility, so hiding the bar enters full
            // screen and showing it leaves full screen.
            baseActivity.setFullScreen(!visible);
            baseActivity.setStatusBarVisibility(visible);
        }
        if (visible) {
            // Showing the bar also posts a switch of the soft-input mode to adjust-nothing on the
            // UI thread; hiding leaves the mode unchanged.
            activity.runOnUiThread(
                () -> activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING));
        }
        listener.success();
    }

    public static void setFontDark(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        // An absent isDark defaults to true, giving dark status bar text.
        boolean isDark = args.optBoolean("isDark", true);
        Activity activity = page.getActivity();
        if (activity instanceof HCBaseActivity) {
            HCBaseActivity baseActivity = (HCBaseActivity) activity;
            baseActivity.setStatusBarFontDark(isDark);
        }
        listener.success();
    }
}
