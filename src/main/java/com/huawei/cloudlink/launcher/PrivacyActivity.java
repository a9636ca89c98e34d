/*
 * Shows a web page in a WebView under a navigation bar whose back arrow walks the page history and
 * whose right-hand button reloads. parseIntentExtras reads the URL, the title and an external-open
 * flag from string intent extras. initView installs the WebView client and then loads requestUrl,
 * and initListeners builds the bar from pageTitle. With the flag set, the client asks before
 * opening an intercepted URL in the system browser. Without it, http and https links load in the
 * page, and other schemes go to whatever app can view them.
 */
package com.huawei.cloudlink.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx;

import unnamed.ActionCallback;
import unnamed.ActivityNavigator;
import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.ConfUiManager;
import unnamed.EmptyWebViewClient;
import unnamed.ErrorLogHelper;
import unnamed.IntentUtils;
import unnamed.StringHelper;
import unnamed.UtReporter;

public class PrivacyActivity extends BaseActivity {

    private static final String logTag = PrivacyActivity.class.getSimpleName();

    /**
     * Protected so subclasses can reach the page view; it is null until initView binds it, which
     * closeIfNoHistory and the reload handler check for.
     */
    protected MobileWebViewEx webView;

    private String requestUrl;

    private String pageTitle;

    /**
     * Only the extra text "true", in any letter case, turns this on; a missing or different value
     * leaves it false, as Boolean.parseBoolean gives.
     */
    private boolean openThirdUrlInExternal;

    /**
     * The confirmation dialog on screen, if any; dismissDialog closes it and sets it back to null.
     */
    private Dialog dialog;

    /**
     * A URL containing the close marker acts like the back key, so it steps back or closes the
     * activity; empty or null URLs are ignored.
     */
    private void handleCloseUrl(WebView mobileWebViewEx, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        //  主动触发WebView返回
        if (url.contains("inappbrowserref_close_url")) {
            onBackPressed();
        }

    }

    /**
     * WebView无法返回时关闭页面
     */
    protected void closeIfNoHistory() {
        if (webView == null) {
            return;
        }
        // When goBack returns false the activity finishes, so back steps through the page history
        // before leaving the screen.
        if (!webView.goBack()) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_launcher_activity_privacy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // The subtitle slot carries the refresh label and the confirm side of the bar shows a
        // refresh icon, which is why onConfirm below reloads the page.
        initNavigationBarWithSubtitle(pageTitle, getString(R.string.hwmconf_title_bar_refresh));

        navigationBar.setSureImage(R.drawable.hwmconf_web_refresh_selector);

        navigationBar.setBackListener(new ActionCallback() {

            @Override
            public void onBack() {
                // The bar's back arrow follows the same history-first rule as the system back key.
                closeIfNoHistory();
            }

            @Override
            public void onConfirm() {
                if (webView != null) {
                    webView.reload();
                }
            }
        });
    }

    @Override
    public void parseIntentExtras(Bundle extras) {
        Intent intent = getIntent();
        if (intent != null) {
            // Both strings go through Uri.decode, so callers may pass them percent-encoded.
            requestUrl = Uri.decode(intent.getStringExtra("requestUrl"));
            pageTitle = Uri.decode(intent.getStringExtra("pageTitle"));
            String isOpenThirdUrlInExternalStr = intent.getStringExtra("isOpenThirdUrlInExternal");
            openThirdUrlInExternal = Boolean.parseBoolean(isOpenThirdUrlInExternalStr);
        }
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webview);
        webView.setOnLoadingStatusChangedListener(new EmptyWebViewClient() {
            /**
             * 重定向URL拦截、加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With the flag on, no URL that reaches this method loads in the page; a
                // two-button dialog shows it, and only the confirm button sends it to the browser.
                if (openThirdUrlInExternal) {
                    // 需要在手机浏览器打开第三方的url
                    ErrorLogHelper.logError(logTag,
                            "url shouldOpenThirdUrlInExternal, url is " + StringHelper.maskGeneric(url));
                    // The log line masks the URL, while the dialog message below shows it in full.
                    String title = AppContextUtils.getContext().getString(R.string.hwmconf_prompt);
                    String message =
                            String.format(AppContextUtils.getContext().getString(R.string.hwmconf_sso_url_check), url);
                    String cancel =
                            AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text);
                    String confirm = AppContextUtils.getContext()
                            .getString(R.string.hwmconf_custom_dialog_confirm_fixed);
                    dialog = ConfUiManager.getDialogFactory().showTwoButtonDialog(title, message,
                            cancel, (dialog, button, which) -> dismissDialog(),
                            confirm, (dialog, button, which) -> {
                                dismissDialog();
                                openInBrowser(url);
                            }, PrivacyActivity.this);
                    // Returning true stops the WebView from loading the URL itself while the
                    // dialog is open.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            /**
             * 处理URL重定向
             * @param view  WebView
             * @param url url
             * @return true则不再往下走
             */
            @Override
            public boolean handleUrlOverride(WebView view, String url) {
                // The close check does not return early, so a URL with the close marker still goes
                // through the scheme test below.
                handleCloseUrl(view, url);
                if (url.startsWith("http://")
                        || url.startsWith("https://")) {
                    return super.handleUrlOverride(view, url);
                } else {
                    // Schemes other than http and https are handed to any app that can view them
                    // through ACTION_VIEW, and then the WebView steps back one page.
                    ErrorLogHelper.logError(logTag, "open this url in system web browser " + StringHelper.maskGeneric(
                            url));
                    // 利用其他app处理
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ActivityNavigator.startActivity(PrivacyActivity.this, intent);
                    webView.goBack();
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView webView, String url, int errorCode, String description) {
                // A load failure is reported as an analytics event carrying the page title, the
                // failing URL and the error code as text.
                UtReporter.getInstance().reportEvent(
                        "ut_event_webView_load_result", null, pageTitle, url,
                        Integer.toString(errorCode));
            }
        });
        // Loading starts only after the client is set, so the first navigation already passes
        // through the overrides above.
        webView.loadUrl(requestUrl);
    }

    @Override
    public void onBackPressed() {
        // The system back key uses the same history-first path as the bar's back arrow.
        closeIfNoHistory();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Setting the field to null makes a second call from either dialog button do nothing.
            dialog = null;
        }
    }

    /**
     * 第三方链接使用系统解析方式：默认浏览器
     */
    private void openInBrowser(String url) {
        // If the stack manager no longer counts this activity as alive, nothing is launched.
        if (!ActivityStackManager.getInstance().isActivityAlive(this)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK starts the viewer in its own task, and the availability check skips the launch
        // when no app resolves the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (IntentUtils.isIntentAvailable(this, intent)) {
            ActivityNavigator.startActivity(this, intent);
        }
    }
}
