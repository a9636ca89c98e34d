/*
 * Lets the page check and request runtime permissions named by a type string that is handed
 * straight to PermissionUtil. The check answers synchronously with an isHavePermission flag. The
 * request starts on the UI thread and answers later from the grant or deny callback.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import unnamed.PermissionCallback;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;
import unnamed.PermissionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import unnamed.ErrorLogHelper;

public class PermissionApi implements JsBridgeApi {
    public static String RegisterName = "permission";
    private static final String TAG = "PermissionApi";

    public static void isHavePermission(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        // An absent type is passed on as an empty string.
        String type = args.optString("type", "");
        boolean isHavePermission = PermissionUtil.hasPermission(type);
        Map<String, Object> result = new HashMap<>();
        result.put("isHavePermission", isHavePermission);
        listener.success(result);
    }

    public static void requestPermission(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        String type = args.optString("type", "");
        page.getActivity().runOnUiThread(()
            -> PermissionUtil.requestPermission(page.getActivity(), type, 0, new PermissionCallback() {
                @Override
                public void onGrant() {
                    listener.success();
                }

                @Override
                public void onDeny() {
                    ErrorLogHelper.logInfo(TAG, "deny permission: " + type);
                    listener.fail("permission denied");
                }
            }));
    }
}
