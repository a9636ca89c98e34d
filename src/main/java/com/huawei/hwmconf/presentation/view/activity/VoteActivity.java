/*
 * Shows a web page inside a meeting and closes it when the page asks, when the user backs out of
 * its history, or when the conference ends. parseIntentExtras reads the page address from the
 * "requestUrl" extra, and initView loads it into the web view. initView also registers the "vote"
 * script bridge and the conference-end callback, and logDestroy removes that callback again. Links
 * that are not http or https are handed to another app instead of the web view.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

import unnamed.ViewIds;
import unnamed.HwmconfStringIds;
import unnamed.UtReporter;
import unnamed.ErrorLogHelper;
import unnamed.ActivityNavigator;
import unnamed.EmptyWebViewClient;
import unnamed.StringHelper;
import unnamed.BaseView2;
import unnamed.DisplayUtils;
import unnamed.ReadyPanel;
import unnamed.SoftKeyboardResizer;

public class VoteActivity extends InMeetingBaseActivity implements BaseView2 {
    private static final String TAG = VoteActivity.class.getSimpleName();

    private MobileWebViewEx webView;
    private String requestUrl;
    private String guestButtonText;
    private ReadyPanel presenter;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_vote;
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();

        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }

        DisplayUtils.releaseScreenOn(this);
        // Unregisters the callback added in initView, so conference-end notices stop reaching this
        // destroyed activity.
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrNotifyCallback);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        addEmptyNavigationBar();
        setNavigationBarBackgroundColor(R.color.hwmconf_white);
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra arrives URL-encoded and is decoded before loading; if the extra is absent,
            // requestUrl stays null.
            requestUrl = Uri.decode(intent.getStringExtra("requestUrl"));
        }
        guestButtonText = getString(HwmconfStringIds.hwmconf_vote_guest_button);
    }

    @Override
    public void initView() {
        SoftKeyboardResizer.attach(this);
        DisplayUtils.keepScreenOn(this);

        webView = (MobileWebViewEx) findViewById(ViewIds.vote_webview);

        initWebViewListener();
        if (webView.getWbContent() != null) {
            // Page script reaches ExitJsBridge through the global name "vote", so calling
            // vote.exit() finishes this screen.
            webView.getWbContent().addJavascriptInterface(new ExitJsBridge(), "vote"); // for JavaScript
        }
        // Registering the listener and the bridge before this call means they are in place for the
        // first page load.
        webView.loadUrl(requestUrl);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logError(TAG," start onResume  task no: " + getTaskId());
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void initObservers() {
        presenter = new ReadyPanel(this);
    }

    private void initWebViewListener() {
        webView.setOnLoadingStatusChangedListener(new EmptyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isInnerUrl;
                isInnerUrl = (url.startsWith("http://") || url.startsWith("https://"));
                if (!isInnerUrl) {
                    ErrorLogHelper.logError(TAG, "open this url in system web browser " + StringHelper.maskGeneric(url));
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        ActivityNavigator.startActivity(VoteActivity.this, intent);
                    } catch (ActivityNotFoundException activityNotFoundException) {
                        // no web browser installed.
                        ErrorLogHelper.logWarning(TAG, "can not find web browser");
                    }
                    // Returning true stops the web view from loading the link itself, even when no
                    // app could open it.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, String url, int errorCode, String description) {
                // Load failures are only reported as an event, with the button text, the failing
                // URL and the error code as a string; the page itself is left unchanged.
                UtReporter.getInstance().reportEvent("ut_event_webView_load_result", null, guestButtonText, url, Integer.toString(errorCode));
            }
        });
    }

    private void handleExit() {
        if (webView == null) {
            return;
        }

        // Back first steps through the web view's page history, and the activity finishes only
        // when goBack reports false.
        if (!webView.goBack()) {
            finish();
        }
    }

    private ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        // called on conf end notification
        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String s, ConfEndInfo confEndInfo) {
            ErrorLogHelper.logError(TAG, "onConfEndedNotify in voteActivity: " + sdkerr);
            // The screen is dismissed whenever the conference ends, whatever the error value
            // passed in.
            closeView();
        }
    };

    // JavaScript Methods
    public class ExitJsBridge {
        /**
         * Only methods marked with this annotation can be called from page script.
         */
        @JavascriptInterface
        public void exit() {
            ErrorLogHelper.logError(TAG, "finish vote activity");
            finish();
        }
    }
}
