/*
 * Contract a hybrid web page host implements, exposing its activity, loading indicator control,
 * web config, JsBridge, title setter and content view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.huawei.hwmclink.hybrid.bridge.JsBridge;
import com.huawei.hwmclink.webview.model.GHConfigModel;

public interface WebViewHost {

    Activity getActivity();

    void showLoading();
    void hideLoading();

    GHConfigModel getWebConfig();

    JsBridge getBridge();

    void setTitle(CharSequence title);

    View getContentView();
}
