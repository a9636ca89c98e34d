/*
 * Wraps a MobileWebView together with a loading mask and an error layout holding a reload button,
 * all inflated from one layout, and tracks each page load as a LoadStatus. loadUrlWithOptions is
 * the entry point: it may rewrite the URL through ProxyUrlGenerator, resets the per-load flags,
 * starts a timeout timer, sets JavaScript and marks the status LOADING before it loads. Callbacks
 * from the WebViewClient and WebChromeClient then move the status to SUCCESS when progress reaches
 * 100. They move it to FAIL on a main-frame error, an SSL error, an invalid URL or a timeout. The
 * shared flags loadingFinished, errorReceived, overrideUrlLoading and loadingTimeout let the first
 * outcome win and silence later callbacks. setLoadingStatus is the single place that switches view
 * visibility, the progress dialog and the timer. Style, margin and mask-colour setters only take
 * effect when updateErrorLayout runs, at init and at each loadUrl.
 */
package com.huawei.hwmcommonui.ui.view.webview;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmbiz.GenerateProxyResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import unnamed.AppContextUtils;
import unnamed.CaCertificateUtils;
import unnamed.CircleTimer;
import unnamed.ConfDialogBuilder;
import unnamed.ConfProgressDialog;
import unnamed.DrawableResourceIds2;
import unnamed.ErrorLogHelper;
import unnamed.LoadStatus;
import unnamed.LoadingStatusListener;
import unnamed.ProxyConfigurator;
import unnamed.ProxyUrlGenerator;
import unnamed.Releasable;
import unnamed.StringHelper;
import unnamed.ThemeMode;
import unnamed.UtReporter;
import unnamed.ViewIds3;
import unnamed.WebFileChooserCallback;
import unnamed.WebViewErrorHandler;

/**
 * WebView加载高阶封装类。
 * WebView加载代理，提供配置菊花框，和加载失败错误状态页面配置，以及个性化自定义功能。
 */
public class MobileWebViewEx extends FrameLayout {
    private static final String TAG = "MobileWebViewEx";

    /**
     * shouldIgnoreError returns true for these codes, so both onReceivedError overrides drop them
     * before any flag is checked. The timeout path also reports -1, but it never goes through this
     * list.
     */
    private static final List<Integer> ignoredErrorCodes = Arrays.asList(-1);

    /**
     * Colour resources used by updateErrorLayout when maskBackgrounds has no override for the
     * current theme.
     */
    private static final int lightMaskColor = R.color.hwmconf_color_white;

    private static final int darkMaskColor = R.color.hwmconf_color_black;

    /**
     * Delay before the timeout task marks the load failed. The default is 30000 ms, which is 30 s.
     * It is read only when createTimeoutTask schedules, so a change applies from the next load or
     * reload.
     */
    private long timeoutMillis = 30000L;

    private boolean showLoading = true;

    /**
     * The timer for the current load, or null when none is pending. createTimeoutTask replaces it
     * and destroyTimeoutTask cancels it.
     */
    private CircleTimer timeoutTimer;

    /**
     * When false, setLoadingStatus leaves the mask, WebView and error layout visibility untouched,
     * and the caller must drive them from the listener callbacks.
     */
    private boolean overrideErrorLayout = true;

    private LoadingStatusListener loadingListener;

    private WebFileChooserCallback fileListener;

    private ThemeMode maskStyle = ThemeMode.LIGHT;

    /**
     * Layout weight for the top spacer of the error layout. A negative value, the default -1,
     * keeps the spacer's layout params as they are.
     */
    private int topMarginWeight = -1;

    private int bottomMarginWeight = -1;

    /**
     * The last status passed to setLoadingStatus. It is null until the first load.
     */
    private LoadStatus loadingStatus;

    private MobileWebView webContent;

    private WebViewErrorHandler clientErrorHandler;

    /**
     * Set once progress reaches 100. checkTimeout then does nothing.
     */
    private boolean loadingFinished;

    /**
     * Set by handleLoadError. It stops the timeout and later progress callbacks from changing the
     * status.
     */
    private boolean errorReceived;

    /**
     * Set when any navigation in this load reaches shouldOverrideUrlLoading, whatever the answer.
     * While it is true, handleReceivedError drops errors. Only resetState clears it.
     */
    private boolean overrideUrlLoading;

    /**
     * Set by the timeout. Later progress updates are ignored, and main-frame and SSL errors are no
     * longer reported.
     */
    private boolean loadingTimeout;

    private ConfProgressDialog loadingDialog;

    private View errorLayout;

    private ImageView errorIcon;

    private View maskView;

    private Button reloadButton;

    /**
     * The URL of the current load after any proxy rewriting. loadUrlWithOptions stores it last,
     * and reload keeps it.
     */
    private String currentUrl;

    /**
     * Per-theme mask colour resource overrides, filled by setMaskBackgroundRes and read by
     * updateErrorLayout.
     */
    private final Map<ThemeMode, Integer> maskBackgrounds = new HashMap<>();

    /**
     * The default reload-button action. It starts a full new load of currentUrl with the default
     * options; if currentUrl is null, loadUrlWithOptions just logs and returns.
     */
    private Releasable refreshListener = new Releasable() {
        @Override
        public void release() {
            loadUrl(currentUrl);
        }
    };

    /**
     * 构造方法
     *
     * @param context context
     */
    public MobileWebViewEx(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context context
     * @param attrs attrs
     */
    public MobileWebViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public MobileWebViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 转发 onHttpError
     *
     * @param view WebView
     * @param request WebResourceRequest
     * @param errorResponse WebResourceResponse
     */
    private void forwardHttpErrorToListener(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP errors are only forwarded here. They never change the load status, so the page can
        // still reach SUCCESS.
        if (loadingListener != null) {
            loadingListener.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * 处理 onReceivedError
     *
     * @param view view
     * @param errorCode errorCode
     * @param errorPage errorPage
     */
    private void handleLoadError(WebView view, int errorCode, String errorPage) {
        // A clientErrorHandler that returns true consumes the error completely: no flag, status
        // change, listener call or stopLoading happens. Otherwise errorReceived is set first so
        // the timeout and later progress are ignored, then the status becomes FAIL, the listener
        // is told and loading stops.
        if (clientErrorHandler != null && clientErrorHandler.onReceivedError(view, errorCode, errorPage)) {
            return;
        }
        errorReceived = true;
        setLoadingStatus(LoadStatus.STATUS_FAIL);
        if (loadingListener != null) {
            loadingListener.onReceivedError(view, currentUrl, errorCode, errorPage);
            loadingListener.onPageVisibilityChanged(view, false, currentUrl);
        }
        if (webContent != null) {
            webContent.stopLoading();
        }
    }

    /**
     * 处理 shouldOverrideUrlLoading
     *
     * @param view view
     * @param url url
     * @return boolean
     */
    private boolean handleShouldOverrideUrl(WebView view, String url) {
        // overrideUrlLoading is set before anything is decided, so even a navigation that is not
        // overridden suppresses later main-frame errors for this load. A null url never reaches
        // the listener.
        ErrorLogHelper.logError(TAG, " shouldOverrideUrlLoading ");
        overrideUrlLoading = true;
        if (interceptUrl(view, url)) {
            return true;
        }
        return loadingListener != null && url != null && loadingListener.shouldOverrideUrlLoading(view, url);
    }

    /**
     * 处理 shouldOverrideUrlLoading
     *
     * @param view view
     * @param request request
     * @return boolean
     */
    private boolean handleShouldOverrideRequest(WebView view, WebResourceRequest request) {
        // Same flow as the String variant. A null request or URL skips interception, and
        // notifyUrlOverride then returns false.
        ErrorLogHelper.logError(TAG, " shouldOverrideUrlLoading ");
        overrideUrlLoading = true;
        if (request != null && request.getUrl() != null && interceptUrl(view, request.getUrl().toString())) {
            return true;
        }
        return notifyUrlOverride(view, request);
    }

    /**
     * 页面加载时是否有无效URL
     *
     * @param view view
     * @param url url
     * @return boolean
     */
    private boolean hasInvalidUrlWhenPageLoaded(WebView view, String url) {
        // Returns true for a URL that ProxyConfigurator rejects, and reports it as ERROR_BAD_URL
        // through handleLoadError when a view is given. The page callbacks then skip their super
        // call.
        if (ProxyConfigurator.isInvalidUrl(url)) {
            ErrorLogHelper.logFatal(TAG, " hasInvalidUrlWhenPageLoaded invalid url ");
            if (view != null) {
                handleLoadError(view, WebViewClient.ERROR_BAD_URL, "loading stopped due to invalid host");
            }
            return true;
        }
        return false;
    }

    /**
     * 取消加载对话框
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the reference makes the next showLoadingDialog build a fresh dialog.
            loadingDialog = null;
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        ErrorLogHelper.logError(TAG, " init ");
        // The layout is attached to this FrameLayout, so the findViewById calls below search
        // inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.hwmconf_mobile_web_view_ex, this, true);

        webContent = findViewById(ViewIds3.wb_content);
        // Both clients are installed once, and every callback they receive feeds this instance's
        // flags and status.
        webContent.setWebViewClient(createWebViewClient());
        webContent.setWebChromeClient(createChromeClient());

        errorIcon = findViewById(ViewIds3.iv_net_error_icon);
        maskView = findViewById(ViewIds3.fl_mask);
        reloadButton = findViewById(ViewIds3.webview_reload);
        reloadButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ErrorLogHelper.logError(TAG, " tvRefresh clicked ");
                // refreshListener can be set to null through setOnRefreshListener, which turns the
                // button into a no-op.
                if (refreshListener != null) {
                    refreshListener.release();
                }
            }
        });

        errorLayout = findViewById(ViewIds3.ll_net_error_view);
        // Applies the default style and mask colour before any load.
        updateErrorLayout();
    }

    /**
     * 提前检查 Url
     *
     * @param url url
     * @param enableJavaScript 无效 url 时是否启用 js
     */
    private void preCheckUrl(String url, boolean enableJavaScript) {
        // For a valid URL, JavaScript is always enabled. For an invalid one it follows
        // enableJavaScript and an analytics event is reported. loadUrl passes false, so an invalid
        // URL loads with JavaScript off.
        if (webContent == null || webContent.getSettings() == null) {
            ErrorLogHelper.logWarning(TAG, " preCheck wbContent is null ");
            return;
        }

        if (ProxyConfigurator.isInvalidUrl(url)) {
            ErrorLogHelper.logFatal(TAG, " preCheck invalid url ");
            webContent.getSettings().setJavaScriptEnabled(enableJavaScript);
            UtReporter.getInstance().reportEvent("ut_event_invalid_url", url);
        } else {
            webContent.getSettings().setJavaScriptEnabled(true);
        }
    }

    /**
     * 描述 WebResourceRequest
     *
     * @param request WebResourceRequest
     * @return String
     */
    private String describeRequest(WebResourceRequest request) {
        if (request == null || request.getUrl() == null) {
            return " [ ] ";
        }

        // Used only in the HTTP error log line, with the URL masked by StringHelper.
        return " [ url : " + StringHelper.maskUrl(request.getUrl().toString())
            + " isForMainFrame : " + request.isForMainFrame() + " hasGesture : " + request.hasGesture()
            + " method : " + request.getMethod();
    }

    /**
     * 描述 WebResourceResponse
     *
     * @param response WebResourceResponse
     * @return String
     */
    private String describeResponse(WebResourceResponse response) {
        if (response == null) {
            return " [ ] ";
        }

        return " [ statusCode : " + response.getStatusCode()
            + " reasonPhrase : " + response.getReasonPhrase();
    }

    /**
     * 更新 ErrorLayout
     */
    private void updateErrorLayout() {
        // The guard returns before the views are looked up. Any style other than LIGHT, including
        // null, takes the dark icon and the DARK mask override.
        if (reloadButton == null) {
            return;
        }

        ThemeMode style = maskStyle;
        if (style == ThemeMode.LIGHT) {
            errorIcon.setImageResource(DrawableResourceIds2.hwmconf_net_error);
            Integer bgColor = maskBackgrounds.get(ThemeMode.LIGHT);
            int maskBgRes = bgColor == null ? lightMaskColor : bgColor;
            maskView.setBackgroundColor(AppContextUtils.getApplication().getResources().getColor(maskBgRes));
        } else {
            errorIcon.setImageResource(DrawableResourceIds2.hwmconf_net_error_dark);
            Integer bgColor = maskBackgrounds.get(ThemeMode.DARK);
            int maskBgRes = bgColor == null ? darkMaskColor : bgColor;
            maskView.setBackgroundColor(AppContextUtils.getApplication().getResources().getColor(maskBgRes));
        }

        if (topMarginWeight >= 0) {
            View topMargin = findViewById(ViewIds3.sp_top_margin);
            // Zero width and height make the weight alone size the spacer inside its parent.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0, topMarginWeight);
            topMargin.setLayoutParams(layoutParams);
        }

        if (bottomMarginWeight >= 0) {
            View bottomMargin = findViewById(ViewIds3.sp_bottom_margin);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0, bottomMarginWeight);
            bottomMargin.setLayoutParams(layoutParams);
        }
    }

    /**
     * 重置 WebView 状态
     */
    private void resetState() {
        // The pending timer is cancelled first, so a timer from an earlier load cannot fail the
        // new one. currentUrl is cleared too, which is why reload saves and restores it.
        destroyTimeoutTask();

        loadingFinished = false;
        errorReceived = false;
        overrideUrlLoading = false;
        loadingTimeout = false;
        currentUrl = null;
    }

    /**
     * 是否忽略错误
     *
     * @param errorCode errorCode
     * @param errorPage errorPage
     * @return boolean
     */
    private boolean shouldIgnoreError(int errorCode, String errorPage) {
        ErrorLogHelper.logError(TAG, " shouldIgnoreWhenReceivedError error : " + errorCode
            + errorPage + " , shouldOverrideUrlLoading : " + overrideUrlLoading);
        // Only the error code decides; errorPage and overrideUrlLoading are only logged.
        return ignoredErrorCodes.contains(errorCode);
    }

    /**
     * 通知 Url Override
     *
     * @param view view
     * @param request request
     */
    private boolean notifyUrlOverride(WebView view, WebResourceRequest request) {
        return loadingListener != null && request != null && request.getUrl() != null
            && loadingListener.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    /**
     * 显示加载对话框
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            // A dialog is built only the first time and reused afterwards until
            // dismissLoadingDialog drops it.
            loadingDialog = new ConfDialogBuilder(getContext()).show();
        } else {
            loadingDialog.show();
        }
    }

    /**
     * 设置加载状态
     *
     * @param loadStatus 加载状态
     */
    private void setLoadingStatus(LoadStatus loadStatus) {
        ErrorLogHelper.logError(TAG, " setLoadingStatus status : " + loadStatus);
        loadingStatus = loadStatus;
        // LOADING shows only the mask over the current content. SUCCESS hides the mask, shows the
        // WebView and hides the error layout. FAIL hides the mask, sets the WebView INVISIBLE so
        // it keeps its space, and shows the error layout.
        if (webContent != null && errorLayout != null && overrideErrorLayout) {
            if (loadStatus == LoadStatus.STATUS_LOADING) {
                maskView.setVisibility(VISIBLE);
            } else {
                maskView.setVisibility(GONE);
                webContent.setVisibility(loadStatus == LoadStatus.STATUS_SUCCESS ? VISIBLE : INVISIBLE);
                errorLayout.setVisibility(loadStatus == LoadStatus.STATUS_FAIL ? VISIBLE : INVISIBLE);
            }
        }

        if (showLoading) {
            if (loadStatus == LoadStatus.STATUS_LOADING) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }
        }

        // Any status other than LOADING cancels the timer, so a load that has succeeded or failed
        // cannot time out later.
        if (loadStatus != LoadStatus.STATUS_LOADING) {
            destroyTimeoutTask();
        }
    }

    /**
     * 是否拦截 Url
     *
     * @param view view
     * @param url url
     * @return boolean
     */
    private boolean interceptUrl(WebView view, String url) {
        // Only URLs that ProxyConfigurator marks invalid are offered to the listener. A valid URL
        // is never intercepted here.
        if (ProxyConfigurator.isInvalidUrl(url)) {
            if (loadingListener != null && loadingListener.shouldInterceptUrl(view, url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 创建超时任务
     */
    private void createTimeoutTask() {
        ErrorLogHelper.logError(TAG, " createTimeoutTask ");
        // A new timer is made for every load or reload. The previous one must already be
        // destroyed, which resetState does.
        timeoutTimer = new CircleTimer(TAG + "_Timer");
        TimerTask timeoutTask = new TimerTask() {
            // Runs on the UI thread. It does nothing if the page has finished or has failed.
            // Otherwise it fails the load like handleLoadError but bypasses clientErrorHandler,
            // reporting code -1 with a message that includes timeoutMillis.
            private void checkTimeout() {
                ErrorLogHelper.logError(TAG, " loading timeout isLoadingFinished : "
                    + loadingFinished + " , isErrorReceived : " + errorReceived);
                if (loadingFinished || errorReceived) {
                    return;
                }
                loadingTimeout = true;
                setLoadingStatus(LoadStatus.STATUS_FAIL);
                if (loadingListener != null) {
                    loadingListener.onReceivedError(webContent, currentUrl, -1,
                        "Loading timeout after waiting " + timeoutMillis + " ms.");
                    loadingListener.onPageVisibilityChanged(webContent, false, currentUrl);
                }
                if (webContent != null) {
                    webContent.stopLoading();
                }
            }

            @Override
            public void run() {
                // run executes on the timer's thread. post moves the check onto the view's UI
                // thread, where the flags and views are used.
                post(this::checkTimeout);
            }
        };

        timeoutTimer.schedule(timeoutTask, timeoutMillis);
    }

    /**
     * 销毁超时任务
     */
    private void destroyTimeoutTask() {
        ErrorLogHelper.logError(TAG, " destroyTimeoutTask ");
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * 创建ChromeClient
     *
     * @return WebChromeClient
     */
    private WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Returns a 1x1 bitmap as the default video poster instead of the base
                // implementation's.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ErrorLogHelper.logError(TAG, " onProgressChanged progress : " + newProgress
                    + " , isLoadingTimeout : " + loadingTimeout + " , isErrorReceived : " + errorReceived);
                super.onProgressChanged(view, newProgress);
                // After a timeout or an error, progress is ignored, so a late 100 cannot turn FAIL
                // into SUCCESS.
                if (loadingTimeout) {
                    return;
                }

                if (errorReceived) {
                    return;
                }

                // The listener gets exactly one onProgressChanged per callback. For example, 40 is
                // forwarded below with loadingFinished false, while 100 is forwarded here and then
                // sets SUCCESS.
                if (loadingListener != null && newProgress == 100) {
                    loadingListener.onProgressChanged(view, newProgress);
                }

                // loadingFinished can go back to false if a later callback reports less than 100.
                // Each report of 100 calls setLoadingStatus(SUCCESS) again.
                loadingFinished = newProgress == 100;
                if (loadingFinished) {
                    setLoadingStatus(LoadStatus.STATUS_SUCCESS);
                    if (loadingListener != null) {
                        loadingListener.onPageVisibilityChanged(view, true, currentUrl);
                    }
                } else if (loadingListener != null) {
                    loadingListener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A file chooser listener takes over completely. Without one, the base
                // WebChromeClient behaviour is used.
                if (fileListener != null) {
                    return fileListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        };
    }

    /**
     * 创建 WebViewClient
     *
     * @return WebViewClient
     */
    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            // Nothing is reported once the load has timed out, or once any navigation in this load
            // went through shouldOverrideUrlLoading.
            private void handleReceivedError(WebView view, int errorCode, String errorPage) {
                if (loadingTimeout) {
                    return;
                }

                if (overrideUrlLoading) {
                    return;
                }

                handleLoadError(view, errorCode, errorPage);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ErrorLogHelper.logError(TAG, " onPageFinished url " + StringHelper.maskUrl(url));
                // An invalid URL at finish is reported as an error, and the super call is skipped.
                if (hasInvalidUrlWhenPageLoaded(view, url)) {
                    return;
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ErrorLogHelper.logError(TAG, " onPageStarted url " + StringHelper.maskUrl(url));
                if (hasInvalidUrlWhenPageLoaded(view, url)) {
                    return;
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures are ignored. A null request is treated as the main frame.
                if (request != null && !request.isForMainFrame()) {
                    return;
                }
                if (shouldIgnoreError(error.getErrorCode(), error.getDescription().toString())) {
                    return;
                }
                handleReceivedError(view, error.getErrorCode(), error.getDescription().toString());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                    WebResourceResponse errorResponse) {
                // The log line uses currentUrl, which can differ from the failing request's URL.
                ErrorLogHelper.logError(TAG, " onReceivedHttpError url : " + StringHelper.maskUrl(currentUrl)
                    + " , request : " + describeRequest(request) + " , response : " + describeResponse(errorResponse));
                super.onReceivedHttpError(view, request, errorResponse);
                forwardHttpErrorToListener(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The deprecated four-argument variant has no request, so it cannot filter out
                // subresources and applies only the ignored-code and flag checks.
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (shouldIgnoreError(errorCode, description)) {
                    return;
                }
                handleReceivedError(view, errorCode, description);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors that CaCertificateUtils accepts are proceeded. Others go to super,
                // which cancels the request, and then fail the load. Unlike the other error paths,
                // this one is not suppressed by overrideUrlLoading. The primary SSL error is
                // passed as the code and the certificate text as the page.
                if (CaCertificateUtils.shouldIgnoreSslError(error)) {
                    if (handler != null) {
                        handler.proceed();
                    }
                } else {
                    super.onReceivedSslError(view, handler, error);
                    if (loadingTimeout) {
                        return;
                    }
                    handleLoadError(view, error.getPrimaryError(), error.getCertificate().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops WebView from navigating to the URL itself.
                if (handleShouldOverrideUrl(view, url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (handleShouldOverrideRequest(view, request)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    /**
     * 加载 Url
     *
     * @param url url
     */
    public void loadUrl(String url) {
        // Default options: proxy rewriting on, and JavaScript off for an invalid URL.
        loadUrlWithOptions(url, true, false);
    }

    /**
     * 加载 Url
     *
     * @param url url
     * @param appendAuthInfo 是否生成代理 url
     * @param enableJavaScript 无效 url 时是否启用 js
     */
    public void loadUrlWithOptions(String url, boolean appendAuthInfo, boolean enableJavaScript) {
        ErrorLogHelper.logError(TAG, " loadUrl url : " + StringHelper.maskUrl(url) + " , needProxy : "
            + appendAuthInfo + " , forceEnableJs : " + enableJavaScript);
        // An empty or null URL changes nothing, and any earlier timer and status stay as they
        // were.
        if (TextUtils.isEmpty(url)) {
            ErrorLogHelper.logFatal(TAG, " loadUrl with empty url ");
            return;
        }
        String appendUrl = url;
        if (appendAuthInfo) {
            GenerateProxyResult result = ProxyUrlGenerator.generateProxyUrl(url);
            // The rewritten URL is used only when the generator returns a non-empty result;
            // otherwise the original URL loads.
            if (!TextUtils.isEmpty(result.getResult())) {
                appendUrl = result.getResult();
            }
        }
        // The order matters. The style is applied, then the old timer and flags are cleared, and
        // only then is the new timer created so resetState cannot cancel it. JavaScript is set
        // before WebView.loadUrl, and LOADING is set before callbacks can arrive.
        updateErrorLayout();
        resetState();
        createTimeoutTask();
        preCheckUrl(appendUrl, enableJavaScript);
        setLoadingStatus(LoadStatus.STATUS_LOADING);
        if (loadingListener != null) {
            loadingListener.onPageStarted(webContent, appendUrl);
        }
        if (webContent != null) {
            webContent.loadUrl(appendUrl);
        }
        // currentUrl is stored only after the load call, and it stays null from resetState until
        // here.
        currentUrl = appendUrl;
    }

    /**
     * 刷新
     */
    public void reload() {
        ErrorLogHelper.logError(TAG, " reload ");
        String url = currentUrl;
        // currentUrl is saved around resetState because resetState clears it.
        resetState();
        currentUrl = url;
        // Unlike loadUrlWithOptions, this does not set LOADING, repeat the proxy or JavaScript
        // checks, or call onPageStarted. The visible state stays as it was until progress or an
        // error changes it.
        createTimeoutTask();
        if (webContent != null) {
            webContent.reload();
        }
    }

    /**
     * 获取加载状态
     *
     * @return 加载状态
     */
    public LoadStatus getLoadingStatus() {
        // Null until the first load sets a status.
        return loadingStatus;
    }

    /**
     * 获取 内嵌 WebView
     *
     * @return WebView
     */
    public MobileWebView getWbContent() {
        return webContent;
    }

    /**
     * 设置底部边距权重.
     *
     * @param bottomMarginWeight 底部边距权重
     */
    public void setBottomMarginWeight(int bottomMarginWeight) {
        this.bottomMarginWeight = bottomMarginWeight;
    }

    /**
     * 设置蒙版背景. 白天模式白色背景或黑夜模式黑色背景.
     *
     * @param mode mode
     * @param maskBgRes maskBgRes
     */
    public void setMaskBackgroundRes(ThemeMode mode, int maskBgRes) {
        // Takes effect at the next updateErrorLayout, which means the next loadUrl.
        maskBackgrounds.put(mode, maskBgRes);
    }

    /**
     * 设置文件监听器
     *
     * @param fileListener 文件监听器
     */
    public void setOnFileListener(WebFileChooserCallback fileListener) {
        // Null restores the default WebChromeClient file chooser.
        this.fileListener = fileListener;
    }

    /**
     * 设置加载监听器
     *
     * @param loadingListener 加载监听器.
     */
    public void setOnLoadingStatusChangedListener(LoadingStatusListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * 设置刷新监听器
     *
     * @param refreshListener 刷新监听器
     */
    public void setOnRefreshListener(Releasable refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 设置是否重现 ErrorLayout. Note默认为true. 如果为false, 由使用方自行监听回调，显示错误布局和蒙版区域.
     *
     * @param overrideErrorLayout overrideErrorLayout
     */
    public void setOverrideErrorLayout(boolean overrideErrorLayout) {
        // Read on every setLoadingStatus call, so it applies from the next status change.
        this.overrideErrorLayout = overrideErrorLayout;
    }

    /**
     * 设置显示转圈. 如果为false. 则由使用方自行监听回调，显示加载页面.
     *
     * @param showLoading showLoading
     */
    public void setShowLoading(boolean showLoading) {
        // Read on every setLoadingStatus call. Turning it off while a dialog is showing leaves
        // that dialog undismissed by this class.
        this.showLoading = showLoading;
    }

    /**
     * 设置样式. 白天模式或黑夜模式.
     *
     * @param style 样式
     */
    public void setStyle(ThemeMode style) {
        // Not applied at once; updateErrorLayout uses it on the next loadUrl.
        this.maskStyle = style;
    }

    /**
     * 设置超时. 判定加载失败.
     *
     * @param timeout timeout
     */
    public void setTimeout(long timeout) {
        // Applies to the next timer created by loadUrl or reload, not to the one already running.
        this.timeoutMillis = timeout;
    }

    /**
     * 设置顶部边距权重.
     *
     * @param topMarginWeight 顶部边距权重
     */
    public void setTopMarginWeight(int topMarginWeight) {
        // A negative value leaves the spacer unchanged. The weight is applied on the next loadUrl.
        this.topMarginWeight = topMarginWeight;
    }

    /**
     * 设置错误处理监听器
     *
     * @param clientErrorHandler 错误处理监听器
     */
    public void setWebViewClientErrorHandler(WebViewErrorHandler clientErrorHandler) {
        // A handler that returns true consumes load and SSL errors. It is not consulted for
        // timeouts.
        this.clientErrorHandler = clientErrorHandler;
    }

    /**
     * 回退到上一页
     *
     * @return boolean
     */
    public boolean goBack() {
        ErrorLogHelper.logError(TAG, " goBack ");
        // Returns true only when the WebView had history to go back to, so the caller can handle
        // back itself otherwise.
        if (webContent != null && webContent.canGoBack()) {
            webContent.goBack();
            return true;
        }
        return false;
    }
}
