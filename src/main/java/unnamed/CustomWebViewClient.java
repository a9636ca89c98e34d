/*
 * Forwards a WebView's page lifecycle, errors, redirects and resource requests to a
 * WebViewCallback, and adjusts a few WebSettings around each load. onPageStarted blocks network
 * images and sets needsSettingsReset. The next onPageFinished clears that flag and changes content
 * access, geolocation and image blocking. HTTP, network and legacy errors all reach the listener
 * through its single onReceivedError method.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 获取WebView的加载状态信息
 */
public class CustomWebViewClient extends WebViewClient {
    private static final String TAG = "fe2";

    private WebViewCallback webPageListener;
    /**
     * Set only by onPageStarted for a non-empty URL, so onPageFinished changes the settings only
     * after a load that this client let start.
     */
    private boolean needsSettingsReset = false;

    public CustomWebViewClient(WebViewCallback callback) {
        super();
        this.webPageListener = callback;
    }

    private boolean isNonEmptyUrl(String url) {
        return url != null && url.length() > 0;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ErrorLogHelper.logInfo(TAG, "onPageFinished url = " + url);
        super.onPageFinished(view, url);
        webPageListener.onPageFinished(view, url);
        if (needsSettingsReset) {
            view.getSettings().setAllowContentAccess(false);
            view.getSettings().setGeolocationEnabled(false);
            view.getSettings().setBlockNetworkImage(false);
            needsSettingsReset = false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ErrorLogHelper.logInfo(TAG, "onPageStarted url = " + url);
        // A null or empty URL makes the view load the cloud server address instead. For this start
        // it skips the flag, the super call and the listener notification.
        if (!isNonEmptyUrl(url)) {
            view.loadUrl(AppContext.ServerConfig.getInstance().getServerAddressCloud());
            return;
        }
        needsSettingsReset = true;
        view.getSettings().setBlockNetworkImage(true);
        super.onPageStarted(view, url, favicon);
        webPageListener.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String failingUrl = request.getUrl().toString();
        super.onReceivedError(view, request, error);
        // getDescription returns a CharSequence, hence toString; this overload is delivered from
        // API 23, and the int overload below is used on older versions.
        webPageListener.onReceivedError(view, failingUrl, error.getErrorCode(), error.getDescription().toString());
    }


    /**
     * 服务器返回HTTP错误时回调
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        String failingUrl = request.getUrl().toString();
        // HTTP failures reuse the listener's onReceivedError, passing the HTTP status code where
        // network errors pass a WebViewClient error code.
        webPageListener.onReceivedError(view, failingUrl, errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError error) {
        // Only errors that CaCertificateUtils accepts proceed; all others get the default
        // handling, which cancels the load.
        if (CaCertificateUtils.shouldIgnoreSslError(error)) {
            if (sslErrorHandler != null) {
                sslErrorHandler.proceed();
            }
        } else {
            ErrorLogHelper.logError(TAG, "onReceivedSslError");
            super.onReceivedSslError(view, sslErrorHandler, error);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL is reported to the listener before any decision is made.
        webPageListener.onLoadResource(view, url);
        try {
            // Non-http(s) schemes are handed on as an ACTION_VIEW intent, and returning true keeps
            // the WebView from loading them. Any exception on the way, such as one from a null
            // url, also returns true, so the load is dropped.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                ActivityNavigator.startActivity(webPageListener.getBridge().getActivity(), intent);
                return true;
            }
        } catch (Exception e) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /***
     *  优先使用回调提供的资源响应
     * @param view 被加载的web视图
     * @param request 请求
     * @return 回调返回的响应，为空时使用默认处理
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String requestUrl = request.getUrl().toString();
        WebResourceResponse listenerResponse = webPageListener.shouldInterceptRequest(view, requestUrl);
        // The listener sees only the URL string, not the request's headers or method.
        return listenerResponse != null ? listenerResponse : super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // API >= 24 时, 重定向的url通知回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String url = request.getUrl().toString();
            // Non-redirect navigations are not reported here, unlike the String overload, which
            // reports every URL.
            if (request.isRedirect()) {
                webPageListener.onLoadResource(view, url);
            }
        }

        return super.shouldOverrideUrlLoading(view, request);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        webPageListener.onReceivedError(view, failingUrl, errorCode, description);
    }

}
