package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * No-op LoadingStatusListener, so subclasses override only the events they need.
 */
public class EmptyWebViewClient implements LoadingStatusListener {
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
        return handleUrlOverride(webView, url);
    }

    /**
     * The step of shouldOverrideUrlLoading that subclasses keep when they override it; true keeps
     * the WebView from loading the URL.
     */
    public boolean handleUrlOverride(WebView webView, String url) {
        return false;
    }

    @Override
    public void onReceivedError(WebView webView, String url, int errorCode, String description) {
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
    }
}
