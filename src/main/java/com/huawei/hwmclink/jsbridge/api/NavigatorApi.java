/*
 * Lets the page change its host chrome. setFullScreen posts a FullScreenEvent on the default
 * EventBus, tagged with the current smart program ID, with absent isFullScreen meaning false.
 * setTitle sets the host title directly. Both report success immediately.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.hwmclink.event.FullScreenEvent;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NavigatorApi implements JsBridgeApi {
    public static String RegisterName = "navigator";

    public static void setFullScreen(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        boolean isFullScreen = args.optBoolean("isFullScreen");
        EventBus.getDefault().post(new FullScreenEvent(isFullScreen, page.getWebConfig().getSmartProgramID()));
        listener.success();
    }

    public static void setTitle(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        String title = args.optString("title");
        page.setTitle(title);
        listener.success();
    }
}
