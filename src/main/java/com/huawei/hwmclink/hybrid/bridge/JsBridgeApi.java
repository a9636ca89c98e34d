package com.huawei.hwmclink.hybrid.bridge;

/**
 * A class of JS APIs that a hybrid page can call through its {@link JsBridge}: it names itself in a
 * static {@code RegisterName} and offers static methods {@code (WebViewHost, WebView, JSONObject,
 * CallListener)}.
 */
public interface JsBridgeApi {
}
