/*
 * Answers the page's edition query with a one-entry map whose app_edition value is read from the
 * mjet_preferences store, passing the description of the HEC_CN site type along as the fallback
 * value. The page's arguments are ignored, and there is no failure path: the call always reports
 * success.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import unnamed.PreferenceUtil;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.AppContextUtils;
import unnamed.ResponseData;
import unnamed.WebViewHost;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EditionApi implements JsBridgeApi {
    public static String RegisterName = "edition";
    private static final String TAG = "EditionApi";

    public static void getEdition(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("app_edition",
                PreferenceUtil.getString("mjet_preferences", "app_edition",
                        ResponseData.SITE_TYPE_HEC_CN.getDescription(), AppContextUtils.getContext()));
        callListener.success(map);
    }
}
