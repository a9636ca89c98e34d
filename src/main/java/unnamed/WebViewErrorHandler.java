package unnamed;

import android.webkit.WebView;

/**
 * WebView 错误处理类
 */
public class WebViewErrorHandler {
    /**
     * 处理界面错误
     *
     * @param view WebView
     * @param errorCode 错误code
     * @param description 描述
     * @return 是否已处理，默认不处理
     */
    public boolean onReceivedError(WebView view, int errorCode, String description) {
        // Always false, so errors stay unhandled unless a subclass overrides this.
        return false;
    }
}
