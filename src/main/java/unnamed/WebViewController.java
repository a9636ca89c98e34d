/*
 * Sets up a web view for a host screen and manages it over its lifetime. The constructor installs
 * the clients and turns off file and content access; loadConfigUrl loads the configured address,
 * through a proxy URL when one is generated; destroy detaches and releases the view. If the host's
 * web config has a smart program id, destroy only blanks the view instead of tearing it down.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.huawei.hwmbiz.GenerateProxyResult;
import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmclink.webview.view.webview.GHWebView;

public class WebViewController {

    private static final String TAG = "gg7";

    private WebViewHost host;

    public GHConfigModel configModel;

    public GHWebView webView;

    private WebViewExceptionUtils webViewExceptionUtils;

    public WebViewController(WebViewHost host, GHConfigModel configModel, GHWebView webView) {
        this.host = host;
        this.configModel = configModel;
        this.webView = webView;
        initWebView();
    }

    private void initWebView() {
        // Both clients receive this same WebViewExceptionUtils instance.
        webViewExceptionUtils = new WebViewExceptionUtils(host);
        // 设置webviewClient
        webView.setWebViewClient(new CustomWebViewClient(webViewExceptionUtils));
        webView.setWebChromeClient(new ProgressTitleChromeClient(webViewExceptionUtils));
        // 关闭webview的跨源资产共享功能
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // 禁止webview访问file协议的内容
        webView.getSettings().setAllowFileAccess(false);
        // 禁止webview访问content provider的内容
        webView.getSettings().setAllowContentAccess(false);
    }

    public void loadConfigUrl() {
        // With no config there is nothing to load, so the hosting activity is closed.
        if (configModel == null) {
            host.getActivity().finish();
            return;
        }
        String url = configModel.getRequestURL();
        if (!TextUtils.isEmpty(url)) {
            // The stored URL may be percent-encoded, for example %3A decodes to ':'. A null or
            // empty URL skips decoding but still goes to the proxy generator.
            url = Uri.decode(url);
        }
        // 转换为代理url，无结果时使用原url
        GenerateProxyResult generateProxyResult = ProxyUrlGenerator.generateProxyUrl(url);
        // Falls back to the decoded URL when the proxy result is null or empty.
        String resultUrl =
                TextUtils.isEmpty(generateProxyResult.getResult()) ? url : generateProxyResult.getResult();
        webView.loadUrl(resultUrl);
    }

    public void destroy() {
        if (webView != null) {
            ViewParent viewParent = webView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(webView);
            }
            webView.clearCache(true);
            webView.clearHistory();
            // With a smart program id set, the view is only blanked and stays usable; otherwise it
            // is stopped, emptied of child views and destroyed, and must not be used again.
            if (!TextUtils.isEmpty(host.getWebConfig().getSmartProgramID())) {
                webView.loadUrl("about:blank");
            } else {
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
                ErrorLogHelper.logInfo(TAG, "destroy webview");
            }
        }
    }
}
