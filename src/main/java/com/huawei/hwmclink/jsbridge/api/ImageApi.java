package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import com.huawei.hwmclink.jsbridge.view.HybridPage;

import org.json.JSONObject;

public class ImageApi implements JsBridgeApi {
    public static String RegisterName = "image";

    public static void load(HybridPage page, WebView view, JSONObject args, CallListener listener) {
    }
}
