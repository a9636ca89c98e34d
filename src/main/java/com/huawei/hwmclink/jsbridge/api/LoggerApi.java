package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import com.huawei.hwmclink.jsbridge.view.HybridPage;
import com.huawei.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggerApi implements JsBridgeApi {
    public static String RegisterName = "logger";
    private static final String TAG = "LoggerApi";

    public static void e(HybridPage page, WebView view, JSONObject args, CallListener listener) {
        try {
            Logger.error(TAG, "[" + args.getString("tag") + "] " + args.getString("msg"));
            listener.onSuccess();
        } catch (JSONException e) {
            listener.onError(e.toString());
        }
    }

    public static void w(HybridPage page, WebView view, JSONObject args, CallListener listener) {
        try {
            Logger.warn(TAG, "[" + args.getString("tag") + "] " + args.getString("msg"));
            listener.onSuccess();
        } catch (JSONException e) {
            listener.onError(e.toString());
        }
    }

    public static void i(HybridPage page, WebView view, JSONObject args, CallListener listener) {
        try {
            Logger.info(TAG, "[" + args.getString("tag") + "] " + args.getString("msg"));
            listener.onSuccess();
        } catch (JSONException e) {
            listener.onError(e.toString());
        }
    }

    public static void d(HybridPage page, WebView view, JSONObject args, CallListener listener) {
        try {
            Logger.debug(TAG, "[" + args.getString("tag") + "] " + args.getString("msg"));
            listener.onSuccess();
        } catch (JSONException e) {
            listener.onError(e.toString());
        }
    }

    public static void v(HybridPage page, WebView view, JSONObject args, CallListener listener) {
        try {
            Logger.verbose(TAG, "[" + args.getString("tag") + "] " + args.getString("msg"));
            listener.onSuccess();
        } catch (JSONException e) {
            listener.onError(e.toString());
        }
    }
}
