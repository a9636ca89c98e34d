package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 文件回调
 *
 */
public interface WebFileChooserCallback {
    /**
     * 文件选择
     *
     * @param webView
     * @param filePathCallback
     * @param fileChooserParams
     * @return 布尔
     */
    boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
