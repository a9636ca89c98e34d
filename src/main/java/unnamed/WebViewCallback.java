package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * webview的回调
 */
public interface WebViewCallback {
    /**
     * 加载Url
     *
     * @param view
     * @param url
     * @param favicon
     */
    void onPageStarted(WebView view, String url, Bitmap favicon);

    /**
     * 加载结束
     *
     * @param view
     * @param url
     */
    void onPageFinished(WebView view, String url);

    /**
     * 当进度发送变化的时候
     *
     * @param view
     * @param newProgress
     */
    void onProgressChanged(WebView view, int newProgress);

    /**
     * 添加应用内页面跳转监听
     */
    void onLoadResource(WebView view, String url);

    /**
     * 资源拦截
     */
    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    /**
     * 返回参数
     *
     * @param func
     * @param result
     */
    void onResult(String func, String result);

    /**
     * 错误回调
     *
     * @param view
     * @param failingUrl
     * @param errorCode
     * @param description
     */
    void onReceivedError(WebView view, String failingUrl, int errorCode, String description);

    /**
     * 桥
     *
     * @return
     */
    WebViewHost getBridge();
}
