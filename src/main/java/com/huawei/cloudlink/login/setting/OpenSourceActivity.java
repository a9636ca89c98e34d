/*
 * Shows the open-source software notice bundled in the app assets inside a WebView, with file and
 * content access, geolocation and caching turned off, under a titled navigation bar.
 */
package com.huawei.cloudlink.login.setting;

import android.os.Bundle;
import android.webkit.WebView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import unnamed.AppContextUtils;

public class OpenSourceActivity extends BaseActivity {

    private WebView webView;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_login_activity_open_source;
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_login_open_source), "");
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {

    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webview);
        // A transparent background lets the layout's background show through behind the page.
        webView.setBackgroundColor(0);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        webView.loadUrl("file:///android_asset/www/OpenSourceSoftwareNotice.html");
    }

    @Override
    public void initObservers() {

    }
}
