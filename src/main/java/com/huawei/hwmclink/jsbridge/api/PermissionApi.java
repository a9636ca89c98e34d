package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.clpermission.PermissionCallback;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import com.huawei.hwmclink.jsbridge.view.HybridPage;
import com.huawei.log.Logger;
import com.huawei.platform.common.permission.PermissionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PermissionApi implements JsBridgeApi {
    public static String RegisterName = "permission";
    private static final String TAG = "PermissionApi";

    public static void isHavePermission(HybridPage page, WebView view, JSONObject args, CallListener listener) {
        String type = args.optString("type", "");
        boolean isHavePermission = PermissionUtil.hasPermission(type);
        Map<String, Object> result = new HashMap<>();
        result.put("isHavePermission", isHavePermission);
        listener.onResult(result);
    }

    public static void requestPermission(HybridPage page, WebView view, JSONObject args, CallListener listener) {
        String type = args.optString("type", "");
        page.getActivity().runOnUiThread(()
            -> PermissionUtil.requestPermission(page.getActivity(), type, 0, new PermissionCallback() {
                @Override
                public void onGranted() {
                    listener.onSuccess();
                }

                @Override
                public void onDenied() {
                    Logger.info(TAG, "deny permission: " + type);
                }
            }));
    }
}
