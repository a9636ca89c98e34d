/*
 * Connects an applet page with the app. loadReady announces that the applet has loaded. request
 * tags an outgoing route request with a fresh sequence number and remembers its callback, and
 * response matches a reply to that callback by the number. Both share the static requestMap, and
 * an entry stays there until a reply carrying its sno, data and result arrives.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.hwmbiz.event.AppletLoadEvent;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;

import hybrid.applet.bridge.event.AppletResponseEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;
import unnamed.RequestIdGenerator;

/**
 * 小程序API。
 */
public class AppletApi implements JsBridgeApi {
    public static String RegisterName = "applet";

    /**
     * Keyed by sno and static, so it is shared across all web views. Entries are removed only by a
     * successful response.
     */
    private static Map<Integer, CallListener> requestMap = new HashMap<Integer, CallListener>();

    /**
     * 小程序加载成功
     *
     * @param bridgeContext 上下文
     * @param webView  webView
     * @param params   参数
     * @param callback 回调
     */
    public static void loadReady(WebViewHost bridgeContext, WebView webView, JSONObject params,
        final CallListener callback) {
        // A sticky post keeps the last event, so subscribers that register later still receive it.
        EventBus.getDefault().postSticky(new AppletLoadEvent(true));
        callback.success();
    }

    /**
     * 请求参数解析请求参数后执行RouterApi并存储callback 用于回调小程序response请求
     *
     * @param bridgeContext 上下文
     * @param webView  webView
     * @param params   参数
     * @param callback 回调
     */
    public static void request(WebViewHost bridgeContext, WebView webView, JSONObject params,
        final CallListener callback) {
        try {
            String URL = params.getString("requestURL");
            int sno = RequestIdGenerator.nextId();
            // Puts sno first in the query: with sno 7, "page?a=1" becomes "page?sno=7&a=1", and
            // "page" becomes "page?sno=7".
            if (URL.indexOf('?') != -1) {
                params.put("requestURL", URL.substring(0, URL.indexOf('?')) + "?sno=" + sno + "&" + URL.substring(
                    URL.indexOf('?') + 1));
            } else {
                params.put("requestURL", URL + "?sno=" + sno);
            }
            ErrorLogHelper.logInfo(RegisterName, "Request: " + params);
            // The same callback is stored under sno for the later response and is also handed to
            // RouterApi.open.
            requestMap.put(sno, callback);
            RouterApi.open(bridgeContext, webView, params, callback);
        } catch (JSONException e) {
            // A missing or non-string requestURL ends up here, and nothing is stored in the map.
            callback.fail(e.toString());
        }
    }

    /**
     * 该方法用于小程序调用response接口。
     *
     * @param bridgeContext 上下文
     * @param webView  webView
     * @param params   参数
     * @param callback 回调
     */
    public static void response(WebViewHost bridgeContext, WebView webView, JSONObject params,
        final CallListener callback) {
        try {
            ErrorLogHelper.logInfo(RegisterName, "Response: " + params);
            int sno = params.getInt("sno");
            if (requestMap.containsKey(sno)) {
                CallListener temp = requestMap.get(sno);
                // data 字段缺失时抛出 JSONException
                params.get(("data")).toString();
                // The stored request callback receives the result string. Removal happens only
                // afterwards, so if data or result is missing the entry remains and the catch
                // reports the error.
                temp.success(params.getString("result"));
                requestMap.remove(sno);
                // The caller of response is answered on its own, apart from the request's
                // callback.
                callback.success();
            } else {
                callback.fail("invalid sno");
            }

            // Posted for both matched and unknown sno values, as long as result can be read.
            EventBus.getDefault().post(new AppletResponseEvent(sno, params.getString("result")));
        } catch (JSONException e) {
            callback.fail(e.toString());
        }
    }
}
