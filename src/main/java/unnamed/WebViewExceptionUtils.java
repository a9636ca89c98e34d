package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.huawei.hwmclink.webview.model.GHConfigModel;

/**
 * The WebViewCallback of a hosted web page: it shows the host's loading indicator while a page
 * loads (when the page's config asks for it), takes it down when the page finishes or fails, and
 * logs the failures the web view reports.
 */
public class WebViewExceptionUtils implements WebViewCallback {
    private static final String TAG = "WebViewExceptionUtils";

    private final WebViewHost host;

    public WebViewExceptionUtils(WebViewHost host) {
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        GHConfigModel config = host.getWebConfig();
        if (config != null && config.isShowProgressBar()) {
            host.showLoading();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        host.hideLoading();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 100) {
            host.hideLoading();
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        ErrorLogHelper.logInfo(TAG, "load " + url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // null lets the web view fetch the resource itself
        return null;
    }

    @Override
    public void onResult(String func, String result) {
        ErrorLogHelper.logInfo(TAG, func + " -> " + result);
    }

    @Override
    public void onReceivedError(WebView view, String failingUrl, int errorCode, String description) {
        ErrorLogHelper.logError(TAG, "load failed " + errorCode + " " + description + ": " + failingUrl);
        host.hideLoading();
    }

    @Override
    public WebViewHost getBridge() {
        return host;
    }
}
