/*
 * Hosts a GHWebView configured from a GHConfigModel. shouldInitTitleBar reads the launching
 * Intent, building the model from a serialized "config_model" extra or from separate string
 * extras, attaches the JsBridge, and returns whether a title bar is shown; the other window
 * overrides read the same model and fall back to base defaults while it is null.
 * initViewAndEventListeners creates the WebView, turns JavaScript on or off from a URL whitelist
 * and registers the bridge; initData then loads the URL through a WebViewController or, in browser
 * mode, hands it to an external browser and finishes. In hidden-navigation mode a back press
 * starts a three-second timer, and a Handler closes the page unless a SnoResponseEvent with code
 * -10 cancels it first.
 */
package com.huawei.hwmclink.webview.view;

import com.huawei.CloudLink.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.hwmbiz.util.DomainUtil;
import com.huawei.hwmclink.hybrid.bridge.JsBridge;
import com.huawei.hwmclink.hybrid.constant.RequestCodes;
import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmclink.webview.view.webview.GHWebView;
import com.huawei.hwmcommonui.ui.view.activity.HCBaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.AssetPropertyReader;
import unnamed.ConfDialogBuilder;
import unnamed.ErrorLogHelper;
import unnamed.EventDispatcher;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DisplayUtils;
import unnamed.HwmconfResourceIds;
import unnamed.LanguageUtil;
import unnamed.SnoResponseEvent;
import unnamed.SoftKeyboardResizer;
import unnamed.StringHelper;
import unnamed.TupCallbackRegistry;
import unnamed.UriUtils;
import unnamed.UsgConfigCache;
import unnamed.UtReporter;
import unnamed.WebViewController;
import unnamed.WebViewHost;
import org.greenrobot.eventbus.EventBus;

/**
 * 混合页面容器，根据GHConfigModel加载网页
 */
public class GalaxyHybridActivity extends HCBaseActivity implements WebViewHost {

    private static final String TAG = "GalaxyHybridActivity";
    /**
     * Filled once when the class loads, from seven keys of an asset properties file;
     * refreshWhiteList later rewrites the entries in place through DomainUtil.convertDomain.
     */
    private static final List whiteUrls = new ArrayList<String>() {
        {
            add(AssetPropertyReader.readAssetProperty(AppContextUtils.getApplication(), "web_white_url.properties", "WHITE_URL_1"));
            add(AssetPropertyReader.readAssetProperty(AppContextUtils.getApplication(), "web_white_url.properties", "WHITE_URL_2"));
            add(AssetPropertyReader.readAssetProperty(AppContextUtils.getApplication(), "web_white_url.properties", "WHITE_URL_3"));
            add(AssetPropertyReader.readAssetProperty(AppContextUtils.getApplication(), "web_white_url.properties", "WHITE_URL_4"));
            add(AssetPropertyReader.readAssetProperty(AppContextUtils.getApplication(), "web_white_url.properties", "WHITE_URL_5"));
            add(AssetPropertyReader.readAssetProperty(AppContextUtils.getApplication(), "web_white_url.properties", "WHITE_URL_6"));
            add(AssetPropertyReader.readAssetProperty(AppContextUtils.getApplication(), "web_white_url.properties", "WHITE_URL_7"));
        }
    };

    private GHConfigModel configModel;

    private ConfDialogBuilder progressDialog;

    private GHWebView webView;

    private WebViewController webViewHelper;

    private boolean pendingLoad = false;

    /**
     * Set by initData so that the first resumeData after creation does not load the page a second
     * time; resumeData clears it.
     */
    private boolean skipResume = false;

    /**
     * Created in onCreate; its message 10 destroys the web view controller and finishes the
     * activity.
     */
    private ActivityHandler handler;

    /**
     * The subscriber from the latest listenForSnoResponse call, kept so it can be unregistered
     * before a new one is registered and again in onDestroy.
     */
    private Object snoSubscriber;

    /**
     * Bound to this activity; initViewAndEventListeners gives it the WebView, and
     * shouldInitTitleBar stores it in the model as the JavaScript interface.
     */
    private final JsBridge bridge = new JsBridge(this);

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public GHConfigModel getWebConfig() {
        return configModel;
    }

    @Override
    public JsBridge getBridge() {
        return bridge;
    }

    @Override
    public View getContentView() {
        return findViewById(android.R.id.content);
    }

    @Override
    protected String getAppTitle() {
        // Uses the model's page title only when it is valid; with no model, or an invalid title,
        // the base class title is used.
        if (configModel != null && !StringHelper.isInvalid(configModel.getPageTitle())) {
            return configModel.getPageTitle();
        } else {
            return super.getAppTitle();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Guards against the case where no title bar controller exists.
        if (titleBarController != null) {
            titleBarController.setTitle(String.valueOf(title));
        }
    }

    @Override
    public String getLogTag() {
        return GalaxyHybridActivity.class.getSimpleName();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        // Before a model exists this returns true, the same as GHConfigModel's own default for the
        // immersion bar.
        return configModel != null ? configModel.isImmersionBar() : true;
    }

    @Override
    protected boolean isLandscapeAllowed() {
        return configModel != null && configModel.isLandscapeOnPad();
    }

    @Override
    protected boolean shouldUseDarkStatusBar() {
        // The dark-status-bar choice follows the model's screenshot-prevention flag, not any
        // colour setting.
        return configModel == null ? super.shouldUseDarkStatusBar() : configModel.isPreventScreenShot();
    }

    @Override
    protected boolean isStatusBarShown() {
        return configModel == null ? super.isStatusBarShown() : configModel.isShowStatusBar();
    }

    @Override
    protected boolean shouldInitTitleBar() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }

        // A serialized model takes precedence over the separate extras. A missing or null extra
        // throws on getRequestURL; the catch logs it, configModel stays null, and the base class
        // default decides the title bar.
        if (intent.hasExtra("config_model")) {
            try {
                configModel = (GHConfigModel) intent.getSerializableExtra("config_model");
                String decodeUrl = Uri.decode(configModel.getRequestURL());
                configModel.setRequestURL(decodeUrl);
            } catch (Exception e) {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
        } else if (intent.hasExtra("requestUrl")) {
            // Separate-extras path: requestUrl and pageTitle are percent-decoded, while the other
            // values are used exactly as sent.
            String requestUrl = Uri.decode(intent.getStringExtra("requestUrl"));
            String pageTitle = Uri.decode(intent.getStringExtra("pageTitle"));
            String needLogin = intent.getStringExtra("needLogin");
            String serviceType = intent.getStringExtra("serviceType");
            String smartProgramID = intent.getStringExtra("smartProgramID");
            // The title flag arrives as a string and goes through Boolean.parseBoolean, so only a
            // case-insensitive "true" shows the title; a missing extra keeps "true", while "1" or
            // "yes" hides it. A missing or non-numeric requestId throws, is logged and leaves id
            // at 0.
            String showTitle = "true";
            int id = 0;
            try {
                if (intent.getStringExtra("isShowTitle") != null) {
                    showTitle = intent.getStringExtra("isShowTitle");
                }
                id = Integer.parseInt(intent.getStringExtra("requestId"));
            } catch (Exception e) {
                ErrorLogHelper.logWarning(TAG, "parse requestId failed " + e.toString());
            }
            String smartProgramTitle = intent.getStringExtra("smartProgramTitle");
            String company = intent.getStringExtra("company");
            String level = intent.getStringExtra("level");
            // Unlike the other values, this one is a boolean extra, so a string "true" sent under
            // this key is not read.
            boolean isOpenUrlInBrowser = intent.getBooleanExtra("inBrowser", false);

            configModel = new GHConfigModel();
            // The null checks let the model keep its defaults (the blank-page URL and null
            // strings), and the guarded setters additionally skip invalid strings.
            if (requestUrl != null) {
                configModel.setRequestURL(requestUrl);
            }
            configModel.setRequestId(id);
            if (pageTitle != null) {
                configModel.setPageTitle(pageTitle);
            }
            if (needLogin != null) {
                configModel.setNeedLogin(needLogin);
            }
            if (serviceType != null) {
                configModel.setServiceType(serviceType);
            }

            if (smartProgramID != null) {
                configModel.setSmartProgramID(smartProgramID);
            }

            if (smartProgramTitle != null) {
                configModel.setSmartProgramTitle(smartProgramTitle);
            }

            if (company != null) {
                configModel.setCompany(company);
            }
            if (level != null) {
                configModel.setLevel(level);
            }
            configModel.setShowTitle(Boolean.parseBoolean(showTitle));
            configModel.setOpenUrlInBrowser(isOpenUrlInBrowser);
        }

        // Reached when neither extra is present or the serialized read failed.
        if (configModel == null) {
            return super.shouldInitTitleBar();
        }

        // Attached on both paths; initViewAndEventListeners later registers this object with the
        // WebView.
        configModel.setJavascriptInterface(bridge);
        return configModel.isShowTitle();
    }

    @Override
    protected boolean isTopMarginDisabled() {
        return configModel == null ? super.isTopMarginDisabled() : configModel.isWebViewTop();
    }

    @Override
    public void handleBackPressed() {
        if (webViewHelper != null) {
            // In hidden-navigation mode a back press does not navigate; it starts the timed close
            // in listenForSnoResponse instead.
            if (isNavigationBarHidden()) {
                listenForSnoResponse();
            } else {
                if (webViewHelper.webView.canGoBack()) {
                    webViewHelper.webView.goBack();
                } else {
                    // 控制台主界面不用finish
                    String curUrl = webViewHelper.webView.getUrl();
                    // Reached only at the root of the WebView history. An empty URL counts as not
                    // being on the schedule controller page, so the activity closes.
                    if (TextUtils.isEmpty(curUrl) || !curUrl.contains("/hcp/#/controller/schedule")) {
                        super.handleBackPressed();
                    } else {
                        ErrorLogHelper.logError(TAG, "on controller main page, do not finish");
                    }
                }
            }
        } else {
            super.handleBackPressed();
        }
    }

    @Override
    public void resumeData() {
        // The first resume after initData only consumes skipResume; later resumes reload only when
        // pendingLoad is set.
        if (skipResume) {
            skipResume = false;
        } else if (pendingLoad) {
            pendingLoad = false;
            loadOrFinish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_galaxy_hybrid_activity;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.attachLanguage(newBase));
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            // If dismiss throws, progressDialog is not cleared, and the next showLoading shows the
            // same builder again.
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (IllegalArgumentException e) {
                ErrorLogHelper.logWarning(TAG, "dissmiss exception error.");
            }
        }
    }

    @Override
    public void showLoading() {
        // The builder is created once and reused across calls, with cancel-on-outside-touch turned
        // off.
        if (progressDialog == null) {
            progressDialog = new ConfDialogBuilder(this).setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    @SuppressLint({"JavascriptInterface"})
    public void initViewAndEventListeners(View rootView) {
        SoftKeyboardResizer.attach(this);
        LinearLayout webviewContainer = rootView.findViewById(HwmconfResourceIds.webviewContainer);
        // The WebView is built with the application context rather than this activity.
        webView = new GHWebView(getApplication());
        webView.settingWebView();
        bridge.setWebView(webView);

        // 不在白名单内且证书未吊销时禁用JavaScript
        refreshWhiteList();
        if (configModel != null && !UriUtils.isUrlInWhiteList(configModel.getRequestURL(), whiteUrls) && !isCertRevoked()) {
            webView.getSettings().setJavaScriptEnabled(false);
            UtReporter.getInstance().reportEvent("ut_event_url", configModel.getRequestURL());
        } else {
            webView.getSettings().setJavaScriptEnabled(true);
        }

        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A view that still has a parent makes addView throw IllegalStateException, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webviewContainer.addView(webView);

        if (configModel != null && configModel.getJavascriptInterface() != null) {
            // Page scripts see this object under the name "webView", which they can only call
            // while JavaScript is enabled.
            webView.addJavascriptInterface(configModel.getJavascriptInterface(), "webView");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // shouldInitTitleBar produced no model, so there is nothing to load.
        if (configModel == null) {
            ErrorLogHelper.logWarning(TAG, "ghConfigModel is null!");
            finish();
            return;
        }

        // Set before loading so the resumeData call that follows creation does not trigger a
        // second load.
        skipResume = true;
        loadOrFinish();

        // 设置当前页面的屏幕是否常亮
        if (configModel.isKeepScreenOn()) {
            DisplayUtils.keepScreenOn(this);
        } else {
            DisplayUtils.releaseScreenOn(this);
        }
    }

    @Override
    public void refreshPage() {
        webView.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.OPEN_PAGE) {
            // Results from pages opened with OPEN_PAGE reach the web page as an OnPageResult event
            // carrying the resultData extra, or null when no Intent came back.
            bridge.onEvent("OnPageResult", data == null ? null : data.getStringExtra("resultData"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created before the recreation check, so it exists on every path through
        // onCreate.
        handler = new ActivityHandler(this);
        if (savedInstanceState != null) {
            // 被系统回收后重建时直接finish
            ErrorLogHelper.logError(TAG, "recreate by system, just finish");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isNavigationBarHidden() && configModel != null) {
            // Removes the TupCallbackRegistry entry keyed by the mini-program id.
            TupCallbackRegistry.getInstance().removeCallback(configModel.getSmartProgramID());
        }

        unregisterSnoSubscriber();
        snoSubscriber = null;

        if (webViewHelper != null) {
            webViewHelper.destroy();
            webViewHelper = null;
        }

        if (getIntent() != null) {
            // The model, including its bridge reference, is written back into the Intent under
            // config_model.
            getIntent().putExtra("config_model", configModel);
        }

        // 取消屏幕常亮
        DisplayUtils.releaseScreenOn(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void listenForSnoResponse() {
        // Only a code -10 event unregisters this subscriber and cancels the pending close; any
        // other code is ignored, so the close still fires.
        Object subscriber = new Object() {
            @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
            public void subscriberSnoResponseEvent(SnoResponseEvent event) {
                if (-10 == event.getCode()) {
                    EventBus.getDefault().unregister(this);

                    if (handler != null) {
                        handler.removeMessages(10);
                    }
                }
            }
        };
        // Only one subscriber is kept, so an earlier one from a previous back press is dropped
        // before the new one registers.
        unregisterSnoSubscriber();
        snoSubscriber = subscriber;
        EventBus.getDefault().register(subscriber);

        // 超时未收到响应则关闭页面
        if (handler != null) {
            // After 3000 ms, message 10 makes ActivityHandler destroy the controller and finish
            // the activity.
            handler.sendEmptyMessageDelayed(10, 3000);
        }
    }

    private void unregisterSnoSubscriber() {
        if (snoSubscriber != null && EventBus.getDefault().isRegistered(snoSubscriber)) {
            EventBus.getDefault().unregister(snoSubscriber);
        }
    }

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread running
     * onCreate. The activity is held weakly, so a pending message does not keep a destroyed
     * activity in memory.
     */
    static class ActivityHandler extends Handler {
        WeakReference activityRef;

        public ActivityHandler(GalaxyHybridActivity reference) {
            activityRef = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            boolean available;
            // available is true only while the activity is still referenced, not destroyed and not
            // finishing; any other message, or one that arrives too late, is only logged.
            if (activityRef == null || activityRef.get() == null) {
                available = false;
            } else {
                available = !((GalaxyHybridActivity) activityRef.get()).isDestroyed() && !((GalaxyHybridActivity) activityRef.get()).isFinishing();
            }

            if (msg.what == 10 && available) {
                GalaxyHybridActivity activity = (GalaxyHybridActivity) activityRef.get();
                activity.webViewHelper.destroy();
                activity.webViewHelper = null;
                activity.finish();
            } else {
                ErrorLogHelper.logError(TAG, "null");
            }

            super.handleMessage(msg);
        }
    }

    private void loadWebView() {
        // The controller is created once and reused, and every call asks it to load the model's
        // URL again.
        if (webViewHelper == null) {
            webViewHelper = new WebViewController(this, configModel, webView);
        }
        webViewHelper.loadConfigUrl();
    }

    private void loadOrFinish() {
        // Browser mode finishes only when UriUtils.openUrlInBrowser reports success; otherwise the
        // page loads in the WebView. runOnUiThread runs the load at once when the caller is
        // already on the UI thread.
        if (configModel != null && configModel.isOpenUrlInBrowser() && UriUtils.openUrlInBrowser(this, configModel.getRequestURL())) {
            finish();
        } else {
            runOnUiThread(() -> {
                loadWebView();
            });
        }
    }

    private boolean isCertRevoked() {
        // Only a value of exactly 1 counts as revoked; any other value counts as not revoked.
        return UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().getCertRevoked() == 1;
    }

    public static void refreshWhiteList() {
        ErrorLogHelper.logError(TAG, "enter refreshWhiteList");
        // Rewrites the shared static list in place. The method runs on every
        // initViewAndEventListeners call, so each entry passes through convertDomain once per
        // call.
        for (int i = 0; i < whiteUrls.size(); i++) {
            whiteUrls.set(i, DomainUtil.convertDomain((String) whiteUrls.get(i)));
        }
    }
}
