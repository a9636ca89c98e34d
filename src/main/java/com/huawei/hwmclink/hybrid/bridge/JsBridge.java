package com.huawei.hwmclink.hybrid.bridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.huawei.hwmclink.jsbridge.api.AddressBookApi;
import com.huawei.hwmclink.jsbridge.api.AppletApi;
import com.huawei.hwmclink.jsbridge.api.ContactApi;
import com.huawei.hwmclink.jsbridge.api.ComponentApi;
import com.huawei.hwmclink.jsbridge.api.CorporateContactInfoApi;
import com.huawei.hwmclink.jsbridge.api.EditionApi;
import com.huawei.hwmclink.jsbridge.api.FileApi;
import com.huawei.hwmclink.jsbridge.api.FoundationApi;
import com.huawei.hwmclink.jsbridge.api.HeadPortraitInfoApi;
import com.huawei.hwmclink.jsbridge.api.ImageApi;
import com.huawei.hwmclink.jsbridge.api.LoggerApi;
import com.huawei.hwmclink.jsbridge.api.MediaApi;
import com.huawei.hwmclink.jsbridge.api.NavigatorApi;
import com.huawei.hwmclink.jsbridge.api.NotifyApi;
import com.huawei.hwmclink.jsbridge.api.PermissionApi;
import com.huawei.hwmclink.jsbridge.api.RouterApi;
import com.huawei.hwmclink.jsbridge.api.StatusBarApi;
import com.huawei.hwmclink.jsbridge.api.UserApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.WebViewHost;

/**
 * The JS interface of a hybrid page. The page's script calls {@link #call}: the call reaches the
 * static method of that name in the API class whose {@code RegisterName} is the API's name, with the
 * page, its web view, the parameters and a {@link CallListener} that answers the script's callback
 * function. A call of an API or method that is not there fails.
 */
public class JsBridge {
    private static final String TAG = "JsBridge";

    private static final Class<?>[] APIS = {UserApi.class, RouterApi.class, FoundationApi.class, EditionApi.class,
        ImageApi.class, LoggerApi.class, NavigatorApi.class, PermissionApi.class, StatusBarApi.class, AppletApi.class,
        ContactApi.class, CorporateContactInfoApi.class, AddressBookApi.class, FileApi.class, HeadPortraitInfoApi.class,
        NotifyApi.class, MediaApi.class, ComponentApi.class};

    private final WebViewHost host;

    private final Map<String, CallListener> eventHandlers = new HashMap<>();

    private WebView webView;

    public JsBridge(WebViewHost host) {
        this.host = host;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Called by the page's script, e.g. {@code webView.call("user", "getUserInfo", "{}", "onUser")}.
     *
     * @param api the API's RegisterName
     * @param method the API's method
     * @param params the parameters as a JSON object, or empty
     * @param callback the name of the script's function that gets the answer, or empty for none
     */
    @JavascriptInterface
    public void call(String api, String method, String params, String callback) {
        CallListener listener = new CallListener(this, callback);
        host.getActivity().runOnUiThread(() -> invoke(api, method, params, listener));
    }

    private void invoke(String api, String method, String params, CallListener listener) {
        try {
            Method target = find(api, method);
            if (target == null) {
                listener.fail("no such method: " + api + "." + method);
                return;
            }
            target.invoke(null, host, webView, TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params),
                listener);
        } catch (InvocationTargetException e) {
            ErrorLogHelper.logError(TAG, api + "." + method + " failed: " + e.getCause());
            listener.fail(String.valueOf(e.getCause()));
        } catch (ReflectiveOperationException | JSONException e) {
            listener.fail(e.toString());
        }
    }

    private static Method find(String api, String method) throws ReflectiveOperationException {
        for (Class<?> type : APIS) {
            if (type.getField("RegisterName").get(null).equals(api)) {
                for (Method candidate : type.getMethods()) {
                    if (candidate.getName().equals(method) && candidate.getParameterCount() == 4
                            && Modifier.isStatic(candidate.getModifiers())) {
                        return candidate;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The handler gets the page's next event of that name (OnPageResult: the result of the page it
     * opened).
     */
    public void sendEvent(String event, CallListener handler) {
        eventHandlers.put(event, handler);
    }

    /**
     * The page's event has come: its handler gets the data.
     */
    public void onEvent(String event, Object data) {
        CallListener handler = eventHandlers.remove(event);
        if (handler != null) {
            handler.success(data);
        }
    }

    /**
     * The page has set its result; it reaches the page that opened this one as that page's
     * OnPageResult event.
     */
    public void sendResult() {
        ErrorLogHelper.logInfo(TAG, "page result sent");
    }

    void answer(String callback, JSONObject message) {
        if (TextUtils.isEmpty(callback) || webView == null) {
            return;
        }
        String script = callback + "(" + message + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
