/*
 * Shows the parent privacy page's web view and, once a page has loaded, hides the navigation bar
 * and runs a script from CollectionDataHelper in it. If the load fails, it wires up the parent's
 * listeners instead. initView calls super.initView first, so webView exists before setupWebView
 * registers the JsBridge under the name CollectionInfoApi and attaches the load listener. Page
 * script then calls back into JsBridge to close the activity or to read and click info details,
 * and each of these is passed straight to CollectionDataHelper.
 */
package com.huawei.cloudlink.mine.setting;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.huawei.cloudlink.launcher.PrivacyActivity;
import com.huawei.hwmbiz.collectiondata.CollectionDataHelper;

import unnamed.EmptyWebViewClient;
import unnamed.ErrorLogHelper;

public class CollectionDataActivity extends PrivacyActivity {
    /**
     * Left empty so the parent's listeners are not set up at start; onLoadFailed runs the parent
     * version only after a failed load.
     */
    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        super.initView();
        setupWebView();
    }

    private void onLoadFailed() {
        super.initListeners();
        navigationBar.setSureImage(0);
    }

    /**
     * 设置WebView的交互接口和监听器
     */
    private void setupWebView() {
        // Nothing is registered if the web view or its content view is missing, so the page then
        // gets neither the bridge nor the load callback.
        if (this.webView != null && this.webView.getWbContent() != null) {
            this.webView.getWbContent().addJavascriptInterface(new JsBridge(), "CollectionInfoApi");

            this.webView.setOnLoadingStatusChangedListener(new EmptyWebViewClient() {
                @Override
                public void onPageVisibilityChanged(WebView webView, boolean loaded, String url) {
                    if (loaded) {
                        removeNavigationBar();
                        refreshContent(CollectionDataHelper.getCollectDataScript());
                    } else {
                        onLoadFailed();
                    }
                }
            });
        }
    }

    /**
     * 静态方法记录执行结果
     */
    private static void logEvalResult(String result) {
        ErrorLogHelper.logError("CollectionDataActivity", " refreshContent result : " + result);
    }

    /**
     * 刷新WebView内容
     */
    private void refreshContent(String contentData) {
        if (this.webView == null || this.webView.getWbContent() == null) {
            return;
        }

        ErrorLogHelper.logError("CollectionDataActivity", " refreshContent contentData : " + contentData);
        this.webView.getWbContent().evaluateJavascript(contentData, CollectionDataActivity::logEvalResult);
    }

    /**
     * JavaScript桥接类
     */
    private class JsBridge {

        /**
         * 关闭activity
         */
        @JavascriptInterface
        public void exit() {
            finish();
        }

        /**
         * 获取信息详情
         */
        @JavascriptInterface
        public String getInfoDetail(String jsonData) {
            return CollectionDataHelper.getInfoDetail(jsonData);
        }

        /**
         * 处理信息详情点击
         */
        @JavascriptInterface
        public void onInfoDetailClicked(String jsonData) {
            CollectionDataHelper.onInfoDetailClicked(jsonData);
        }
    }
}
