/*
 * Provides general page services: copying text to and reading text from the system clipboard,
 * keeping JSON values in the CacheUtil singleton under string keys, and reporting the UI language.
 * The clipboard and locale handlers reach Android services through the host activity from
 * bridgeView, while the cache handlers depend only on the page's arguments and the cache
 * singleton. The clipboard, cache and locale handlers each answer through the CallListener once;
 * the cache handlers fail with "args error" when a required argument is missing.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.huawei.common.util.CacheUtil;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;
import unnamed.LanguageUtil;
import unnamed.WebViewHost;

public class FoundationApi implements JsBridgeApi {
    public static String RegisterName = "foundation";

    private static final String TAG = "FoundationApi";

    private static final String CONNECTOR = "_";

    private static final String PROMPT_KEY = "key";

    private static final String PROMPT_PARAM = "params";

    private static final String STORAGE_KEY = "key";

    private static final String STORAGE_VALUE = "value";

    private static final String STORAGE_PAGE_SIZE = "pageSize";

    private static final String STORAGE_PAGE_NUMBER = "pageNumber";

    private static final String RPC_SERVICE_NAME = "serviceName";

    private static final String RPC_BIZ_CODE = "bizCode";

    private static final String RPC_NEED_CACHE = "needCache";

    private static final String RPC_CACHE_KEY = "cacheKey";

    private static final String RPC_DATA = "data";

    private static final String EVENT_TYPE = "eventType";

    private static final String EVENT_VALUE = "eventValue";

    private static Map<String, String> cacheMap = new HashMap<>();

    public static void getPromptConfig(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void getPrompt(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void sendEvent(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void addEventListener(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void request(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void rpc(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void storage(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void storageDel(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void getConfigUrl(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void storageGet(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void commonStorage(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void commonStorageGet(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void commonStorageDel(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
    }

    public static void doCopy(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        try {
            String message = data.getString("message");
            // A missing message key throws before the clipboard is touched, and the call fails.
            ClipboardManager clipboardManager =
                    (ClipboardManager) bridgeView.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // If the clipboard service is unavailable, the copy is skipped but the call still
            // reports success.
            if (clipboardManager != null) {
                // "Label" is the clip's description for the system, not part of the copied text.
                ClipData clipdata = ClipData.newPlainText("Label", message);
                clipboardManager.setPrimaryClip(clipdata);
            }
            callListener.success();
        } catch (JSONException e) {
            callListener.fail(e.toString());
        }
    }

    public static void getClipboardContent(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        ClipboardManager clipboardManager =
                (ClipboardManager) bridgeView.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Starts empty, so the page gets success with empty text when there is no service, no
        // clip, or no text in the first item.
        String result = "";
        if (clipboardManager != null) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // Only the first item of a multi-item clip is read; an item holding a URI or an
                // intent has no text and yields the empty result.
                ClipData.Item clipItem = clipData.getItemAt(0);
                if (clipItem != null && clipItem.getText() != null) {
                    result = clipItem.getText().toString();
                }
            }
        }
        callListener.success(result);
    }

    public static void cache(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        // The null default makes a missing key detectable; plain optString would return an empty
        // string instead.
        String key = data.optString("key", null);
        // optJSONObject returns null both when value is absent and when it is not an object, so
        // arrays and strings are rejected as args error.
        JSONObject value = data.optJSONObject("value");
        // Defaults to 0 when absent and is stored in the cache alongside the value.
        int pageNumber = data.optInt("pageNumber");
        if (null != key && null != value) {
            CacheUtil.getInstance().put(key, value, pageNumber);
            callListener.success();
        } else {
            callListener.fail("args error");
        }
    }

    public static void cacheClear(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        String key = data.optString("key", null);
        if (null != key) {
            CacheUtil.getInstance().remove(key);
            callListener.success();
        } else {
            callListener.fail("args error");
        }
    }

    public static void cacheGet(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        String key = data.optString("key", null);
        if (null != key) {
            // Whatever was cached under the key comes back as a JSONArray; the page receives it as
            // {"data": [...]}.
            JSONArray valuArray = CacheUtil.getInstance().get(key);
            JSONObject resultObj = new JSONObject();
            try {
                // If get returned null, this put drops the "data" key and the page gets {}; the
                // catch only satisfies put's checked exception, and success is sent either way.
                resultObj.put("data", valuArray);
            } catch (JSONException e) {
                ErrorLogHelper.logError(TAG, "[cacheGet]: " + e.toString());
            }
            callListener.success(resultObj.toString());
        } else {
            callListener.fail("args error");
        }
    }

    public static void getLocale(WebViewHost bridgeView, WebView webView, JSONObject data,
            CallListener callListener) {
        Application application = bridgeView.getActivity().getApplication();
        String languageCode = LanguageUtil.getSavedLanguage(application);
        // No language set: derive it from the system locale, defaulting to US English
        if (TextUtils.isEmpty(languageCode)) {
            Locale systemLocale = LanguageUtil.getSystemLocale(application);
            // The toString prefix test matches any Chinese locale with a country, such as zh_CN,
            // zh_TW or zh_HK, and maps all of them to zh_CN. A bare "zh", with no underscore, and
            // every other language fall to en_US.
            if (systemLocale.toString().startsWith("zh_")) {
                languageCode = Locale.SIMPLIFIED_CHINESE.toString();
            } else if (systemLocale.toString().startsWith("en_")) {
                languageCode = Locale.US.toString();
            } else {
                languageCode = Locale.US.toString();
            }
        }
        // The page receives a plain language code string: either the saved value or one of the two
        // fallback codes.
        callListener.success(languageCode);
    }
}
