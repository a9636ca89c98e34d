package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * No-op WebViewCallback, so subclasses override only the events they need.
 */
public class EmptyWebViewClient implements WebViewCallback {
    @Override
    public void onProgressChanged(WebView webView, int progress) {
    }

    @Override
    public void onPageVisibilityChanged(WebView webView, boolean isVisible, String errorMsg) {
    }

    @Override
    public void onPageStarted(WebView webView, String url) {
    }

    @Override
    public boolean shouldInterceptUrl(WebView webView, String url) {
        // Returning false from both URL hooks means this client claims no URL.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    @Override
    public void onReceivedError(WebView webView, String url, int errorCode, String description) {
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
    }
}
