/*
 * Registers the "image" bridge module, whose load handler takes the usual page, view, arguments
 * and listener parameters.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;

import org.json.JSONObject;

public class ImageApi implements JsBridgeApi {
    public static String RegisterName = "image";

    public static void load(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
    }
}
