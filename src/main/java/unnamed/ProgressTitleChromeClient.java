/*
 * WebChromeClient that forwards page progress and received titles to a WebViewCallback, refuses
 * every geolocation prompt and claims file chooser requests without opening a chooser.
 */
package unnamed;

import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressTitleChromeClient extends WebChromeClient {

    private WebViewCallback callback;

    public ProgressTitleChromeClient(WebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // invoke(origin, false, false) denies access and does not remember the answer, so the page
        // is refused again on its next request.
        callback.invoke(origin, false, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells WebView the request is handled, so it shows no chooser of its own.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        callback.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title is reported together with the view's current URL.
        callback.onResult(view.getUrl(), title);
    }
}
