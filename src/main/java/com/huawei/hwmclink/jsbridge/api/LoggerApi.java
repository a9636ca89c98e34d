/*
 * Lets page scripts write to the native log at five levels: error, warning, info, debug and
 * verbose. Each handler maps to the matching ErrorLogHelper call under one fixed native tag. It
 * joins the required tag and msg arguments as "[tag] msg" and reports success once the line is
 * logged.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;

public class LoggerApi implements JsBridgeApi {
    public static String RegisterName = "logger";
    /**
     * Native tag shared by all five levels; the page's own tag appears only inside the message
     * text.
     */
    private static final String TAG = "LoggerApi";

    public static void e(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        try {
            // If tag or msg is absent, getString throws, nothing is logged, and the exception text
            // goes to fail; the other four handlers follow the same rule.
            ErrorLogHelper.logError(TAG, "[" + args.getString("tag") + "] " + args.getString("msg"));
            listener.success();
        } catch (JSONException e) {
            listener.fail(e.toString());
        }
    }

    public static void w(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        try {
            ErrorLogHelper.logWarning(TAG, "[" + args.getString("tag") + "] " + args.getString("msg"));
            listener.success();
        } catch (JSONException e) {
            listener.fail(e.toString());
        }
    }

    public static void i(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        try {
            ErrorLogHelper.logInfo(TAG, "[" + args.getString("tag") + "] " + args.getString("msg"));
            listener.success();
        } catch (JSONException e) {
            listener.fail(e.toString());
        }
    }

    public static void d(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        try {
            ErrorLogHelper.logDebug(TAG, "[" + args.getString("tag") + "] " + args.getString("msg"));
            listener.success();
        } catch (JSONException e) {
            listener.fail(e.toString());
        }
    }

    public static void v(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        try {
            ErrorLogHelper.logVerbose(TAG, "[" + args.getString("tag") + "] " + args.getString("msg"));
            listener.success();
        } catch (JSONException e) {
            listener.fail(e.toString());
        }
    }
}
