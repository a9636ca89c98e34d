/*
 * Shows a spinning loading image and a local upgrade.html page in a WebView, with a bridge named
 * webview through which the page reports values. The page can store its fast-login value in the
 * is_auto_login preference and signal that it is done. After that signal the activity waits three
 * seconds, stops the animation, returns RESULT_OK and closes. initData separately sets
 * FIRST_WELCOME and stores the privacy_version meta-data value. logDestroy removes the pending
 * close and tears down the WebView.
 */
package com.huawei.cloudlink.launcher.upgrade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import unnamed.ErrorLogHelper;
import unnamed.MetaDataReader;
import unnamed.PreferenceUtil;

public class UpgradeActivity extends BaseActivity {
    private static final String TAG = UpgradeActivity.class.getSimpleName();
    ImageView loadingImage;
    Animation loadingAnimation;
    WebView webView;
    /**
     * A single shared Runnable, so logDestroy can remove exactly the callback that hideAfterDelay
     * posted.
     */
    Runnable hideRunnable = () -> finishUpgrade();

    private static class UpgradeJsBridge {
        UpgradeActivity activity;

        public UpgradeJsBridge(UpgradeActivity context) {
            activity = context;
        }

        @JavascriptInterface
        public void upgradeTagIsFirstInstall(String isFirstInstall) {
            // The first-install value is only logged, never stored.
            if (!TextUtils.isEmpty(isFirstInstall)) {
                ErrorLogHelper.logError(TAG, "upgrade isFirstInstall: " + isFirstInstall);
            }
        }

        @JavascriptInterface
        public void upgradeTagFastLogin(String isFastLogin) {
            if (!TextUtils.isEmpty(isFastLogin)) {
                ErrorLogHelper.logError(TAG, "upgrade isFastLogin: " + isFastLogin);
                Context context = activity.getApplicationContext();
                // Boolean.parseBoolean returns true only for "true" in any letter case, so any
                // other non-empty text stores false.
                PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login",
                        Boolean.parseBoolean(isFastLogin), context);
            }
        }

        @JavascriptInterface
        public void upgradeFinished() {
            ErrorLogHelper.logError(TAG, "upgrade upgradeFinished: ");
            // Called from the bridge thread; postDelayed queues finishUpgrade onto the view's UI
            // thread.
            activity.hideAfterDelay();
        }
    }

    private void finishUpgrade() {
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // This runs before loadUrl in initView, because an interface added to a WebView is visible
        // to JavaScript only from the next page load.
        webView.addJavascriptInterface(new UpgradeJsBridge(this), "webview");
    }

    public void hideAfterDelay() {
        // The page's finished signal closes the activity 3000 ms later.
        webView.postDelayed(hideRunnable, 3000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_launcher_activity_upgrade;
    }

    @Override
    protected void logDestroy() {
        if ((webView != null)) {
            // Removing the pending close first keeps finishUpgrade from running on a destroyed
            // activity, and the view is detached from its parent before destroy.
            webView.removeCallbacks(hideRunnable);
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void initData() {
        Context context = getApplicationContext();
        PreferenceUtil.putBoolean("mjet_preferences", "FIRST_WELCOME", true, context);
        PreferenceUtil.putString("mjet_preferences", "privacy_not_sign_version",
                MetaDataReader.getMetaData(getApplicationContext(), "privacy_version"), context);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void parseIntentExtras(Bundle bundle) {

    }

    @Override
    public void initView() {
        loadingImage = findViewById(R.id.loading_img);
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.hwmconf_loading_rotate);
        // A linear interpolator keeps the rotation speed constant through each turn.
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingImage.setAnimation(loadingAnimation);
        loadingImage.startAnimation(loadingAnimation);

        webView = findViewById(R.id.webview);
        initWebView();
        webView.loadUrl("file:///android_asset/www/upgrade.html");
    }

    @Override
    public void initObservers() {

    }
}
