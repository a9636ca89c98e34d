package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import unnamed.PreferenceUtil;
import com.huawei.hwmbiz.login.LoginHelper;
import com.huawei.hwmclink.bridge.base.CallListener;
import com.huawei.hwmclink.bridge.base.JsApi;
import com.huawei.hwmclink.jsbridge.view.JsBridgeView;
import com.huawei.hwmconf.sdk.util.ConfSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EditionApi implements JsApi {
    public static String RegisterName = "edition";
    private static final String TAG = "EditionApi";

    public static void getEdition(JsBridgeView bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("app_edition",
                PreferenceUtil.getString("mjet_preferences", "app_edition",
                        LoginHelper.China.getEdition(), ConfSdk.getAppContext()));
        callListener.success(map);
    }
}
