package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * What MobileWebViewEx reports while it loads a page: start, progress, the loaded or failed state,
 * errors and the URLs the page navigates to.
 */
public interface LoadingStatusListener {
    void onProgressChanged(WebView webView, int progress);

    void onPageVisibilityChanged(WebView webView, boolean isVisible, String errorMsg);

    void onPageStarted(WebView webView, String url);

    boolean shouldInterceptUrl(WebView webView, String url);

    boolean shouldOverrideUrlLoading(WebView webView, String url);

    void onReceivedError(WebView webView, String url, int errorCode, String description);

    void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse);
}
