/*
 * Hosts a full-screen web page whose address comes from the intent extras, and reloads that page
 * with a fresh nonce when the page asks for a refresh. parseIntentExtras reads the URL and the
 * hard-terminal flag. initView then builds the web view through initWebView. The flag chooses the
 * refresh path: a pairing request whose nonce is spliced into the URL here, or
 * NonceRefreshListener with NonceQueryCallback, which rewrite the package-private url through
 * buildUrlWithNonce. Both paths then clear containerView and call initWebView again. The field
 * loadingFinished is written by the page-visibility callback and read by ControllerErrorHandler,
 * and back presses walk the page history before closing.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.RequestPairInfo;
import com.huawei.hwmsdk.model.result.RequestPairResult;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import unnamed.PrivateSdkApi;
import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.HwmconfStringIds;
import unnamed.DisplayUtils;
import unnamed.EmptyWebViewClient;
import unnamed.FileUtil;
import unnamed.NetworkErrorChecker;
import unnamed.ServerException;
import unnamed.IdRes2;
import unnamed.LoadStatus;
import unnamed.DeviceUtils;
import unnamed.Releasable;
import unnamed.ToastHelper;
import unnamed.WebViewErrorHandler;
import unnamed.ErrorLogHelper;

/**
 * 控制中心界面
 */
public class ControllerActivity extends BaseActivity {

    private static final String TAG = "ControllerActivity";

    private static final String KEY_URL = "URL";

    /**
     * When true in the extras, refreshes go through NonceRefreshListener instead of the pairing
     * request below.
     */
    private static final String KEY_HARD_TERMINAL_ACTION = "HARD_TERMINAL_ACTION";

    /**
     * The pairing refresh path needs url to contain this marker followed later by CODE; the text
     * between them is the nonce that gets replaced.
     */
    private static final String NONCE = "&nonce=";

    private static final String CODE = "&code=";

    /**
     * A regex for String.split, so the question mark is escaped; unescaped it would be a dangling
     * quantifier.
     */
    private static final String QUERY_CUT = "\\?";

    private static final String QUERY_EQUAL = "=";

    private static final String QUERY_AND = "&";

    /**
     * Any navigation whose URL contains this marker closes the activity instead of loading.
     */
    private static final String INAPPBROWSERREF_CLOSE_URL = "inappbrowserref_close_url";

    /**
     * A back press on a root page whose URL contains this path is ignored, so the controller stays
     * open there.
     */
    private static final String CONTROLLER_MAIN_PAGE = "/hcp/#/controller/schedule";

    /**
     * Package-private so NonceQueryCallback can rewrite it; each refresh stores the rebuilt URL
     * here, so the next refresh starts from the latest nonce.
     */
    String url;

    private boolean hardTerminalAction;

    ViewGroup containerView;

    /**
     * Mirrors the latest page-visibility result; while true, ControllerErrorHandler returns true
     * for errors so a page already shown is kept.
     */
    private boolean loadingFinished;

    private MobileWebViewEx webView;

    @Override
    public void initObservers() {
        // do nothing.
    }

    @Override
    protected void setTabletScreenOrientation() {
        // Tablets are locked to landscape for this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_controller;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void parseIntentExtras(Bundle extras) {
        url = extras.getString(KEY_URL);
        hardTerminalAction = extras.getBoolean(KEY_HARD_TERMINAL_ACTION, false);
        // A missing or empty URL leaves nothing to load, so the activity closes itself.
        if (TextUtils.isEmpty(url)) {
            ErrorLogHelper.logWarning(TAG, "requestUrl is empty");
            this.finish();
        }
    }

    @Override
    public void initView() {
        // Must be looked up before initWebView, which adds the web view to this container.
        containerView = findViewById(IdRes2.controller_container);
        initWebView();
        DisplayUtils.keepScreenOn(this);
    }

    /**
     * Creates a fresh web view, adds it to the container and loads url. Every refresh clears the
     * container first and calls this again, so only one view is shown, and the old view is
     * destroyed here.
     */
    void initWebView() {
        if (webView != null) {
            webView.getWbContent().destroy();
        }
        webView = new MobileWebViewEx(this);
        // A new handler is attached to each new view; it reads loadingFinished from this activity.
        webView.setWebViewClientErrorHandler(new ControllerErrorHandler());
        containerView.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.loadUrl(url);
        webView.setOnLoadingStatusChangedListener(new EmptyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String targetUrl) {
                // Empty targets and ordinary links return false; only the close marker is
                // consumed, with true, after finishing the activity.
                if (TextUtils.isEmpty(targetUrl)) {
                    return false;
                }
                if (targetUrl.contains(INAPPBROWSERREF_CLOSE_URL)) {
                    // 关闭控制中心界面
                    finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageVisibilityChanged(WebView view, boolean result, String url) {
                super.onPageVisibilityChanged(view, result, url);
                loadingFinished = result;
            }
        });
        // Picks the refresh strategy once per view; each rebuilt view gets the same kind of
        // listener again.
        if (hardTerminalAction) {
            initNonceRefreshListener();
        } else {
            webView.setOnRefreshListener(new Releasable() {
                @Override
                public void release() {
                    setLoadingDialogVisible(false);
                    RequestPairInfo requestPairInfo = new RequestPairInfo();
                    // The device id is sent only as a hash of the Android ID's UTF-8 bytes.
                    requestPairInfo.setDeviceId(
                        FileUtil.sha256Hex(DeviceUtils.getAndroidId(AppContext.getApplication()).getBytes(StandardCharsets.UTF_8)));
                    // The client type sent with the pairing request depends on whether the device
                    // counts as a tablet.
                    requestPairInfo.setClientType(DisplayUtils.isTablet(AppContext.getApplication()) ? LoginClientType.LOGINLOGIC_E_TEMP_PAD :
                        LoginClientType.LOGINLOGIC_E_TEMP_MOBILE);

                    PrivateSdkApi.getLoginApi().requestPair2(requestPairInfo, new SdkCallback<RequestPairResult>() {
                        @Override
                        public void onSuccess(RequestPairResult requestPairResult) {
                            ErrorLogHelper.logError(TAG, "requestPair success");
                            // The dialog is dismissed before the null and finishing checks so it
                            // closes on every success outcome.
                            dismissLoadingDialogSafely();
                            if (requestPairResult == null) {
                                ErrorLogHelper.logWarning(TAG, "requestPairResult is null");
                                return;
                            }
                            // A finishing activity must not rebuild its view, so the new nonce is
                            // dropped.
                            if (isFinishing()) {
                                ErrorLogHelper.logError(TAG, "activity is finishing");
                                return;
                            }

                            // 刷新页面
                            String preUrl = url.substring(0, url.indexOf(NONCE) + NONCE.length());
                            String postUrl = url.substring(url.indexOf(CODE));
                            url = preUrl + requestPairResult.getNonce() + postUrl;
                            containerView.removeAllViews();
                            initWebView();
                        }

                        @Override
                        public void onFailed(SDKERR error) {
                            ErrorLogHelper.logWarning(TAG, "requestPair error:" + error);
                            dismissLoadingDialogSafely();
                            // A 429 response and a network or timeout error each show their own
                            // toast; other errors show none.
                            if (ServerException.isHttpError429(error)) {
                                ToastHelper.getInstance().showJoinErrorToast();
                            }
                            if (NetworkErrorChecker.isNetworkError(error) || NetworkErrorChecker.isTimeout(error)) {
                                ToastHelper.getInstance()
                                    .setContext(ControllerActivity.this)
                                    .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_error))
                                    .show();
                            }
                            // Every failed pairing closes the controller, whatever the error.
                            finish();
                        }
                    });
                }
            });
        }
    }

    private void initNonceRefreshListener() {
        webView.setOnRefreshListener(new NonceRefreshListener(this));
    }

    /**
     * Splits on "&" and keeps only pairs whose "=" is neither first nor last, so "a=1&b=&=c&d"
     * yields {a=1}. A repeated key keeps its last value. Values are stored without decoding.
     */
    private Map<String, String> parseQuery(String query) {
        Map<String, String> queryMap = new HashMap<>();
        for (String param : query.split(QUERY_AND)) {
            int index = param.indexOf(QUERY_EQUAL);
            if (index > 0 && index < param.length() - 1) {
                queryMap.put(param.substring(0, index), param.substring(index + 1));
            }
        }
        return queryMap;
    }

    String buildUrlWithNonce(String url, String nonce) {
        String[] uris = url.split(QUERY_CUT);
        String uri = uris[0];
        // Only the text between the first and second "?" is parsed; anything after a second "?" is
        // not carried into the result.
        String query = uris.length > 1 ? uris[1] : "";
        Map<String, String> queryMap = parseQuery(query);
        queryMap.put("nonce", nonce);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> set : queryMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append(QUERY_AND);
            }
            sb.append(set.getKey()).append(QUERY_EQUAL).append(set.getValue());
        }

        return uri + "?" + sb;
    }

    @Override
    public void onBackPressed() {
        // After a failed load there is no page history worth walking, so back closes the screen at
        // once.
        if (webView.getLoadingStatus() == LoadStatus.STATUS_FAIL) {
            ErrorLogHelper.logError(TAG, "onBackPressed loading failed, finishing");
            finish();
            return;
        }

        // In-page history is used first, so back behaves like a browser until the first page is
        // reached.
        if (webView.getWbContent().canGoBack()) {
            ErrorLogHelper.logError(TAG, "onBackPressed go back");
            webView.getWbContent().goBack();
        } else {
            // Shadows the url field; this is the address the web view is showing now, not the one
            // it was asked to load.
            String url = webView.getWbContent().getUrl();
            if (!TextUtils.isEmpty(url) && url.contains(CONTROLLER_MAIN_PAGE)) {
                ErrorLogHelper.logError(TAG, "onBackPressed on controller main page, do not finish");
                return;
            }
            ErrorLogHelper.logError(TAG, "onBackPressed finishing");
            finish();
        }
    }

    /**
     * Error hook for each web view. Returning false leaves the error to the default handling, and
     * true marks it as handled once the page has loaded.
     */
    public class ControllerErrorHandler extends WebViewErrorHandler {
        @Override
        public boolean onReceivedError(WebView view, int errorCode, String description) {
            ErrorLogHelper.logWarning("ControllerWebViewClientErrorHandler",
                " onReceivedError error : " + errorCode + ", " + description);
            if (loadingFinished) {
                ErrorLogHelper.logError("ControllerWebViewClientErrorHandler", " Controller is load, ignore error");
                return true;
            }
            return false;
        }
    }

}
