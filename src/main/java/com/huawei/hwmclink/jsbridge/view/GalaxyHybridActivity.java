/*
 * Shows a hybrid web page in a GHWebView, configured by a GHConfigModel that isShowTitleBar builds
 * from the launching intent, and bridges the page to TUP callbacks and keyboard events. The model
 * field is set only in isShowTitleBar, so onCreate, initViewAndEventListeners and initData see the
 * smart program id and settings only after that has run. initViewAndEventListeners creates or
 * takes a pooled WebView and exposes the model to script; initData then loads the page through a
 * lazily created WebLoaderControl. For smart programs a back click asks the page via JavaScript
 * and closes the activity unless an answer with sno -10 arrives within 3 seconds.
 */
package com.huawei.hwmclink.jsbridge.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lib.base.conf.R;
import lib.base.conf.web.bridge.SmartProgramRegistry;
import lib.base.conf.web.loader.WebLoaderControl;
import lib.base.foundation.util.ActivityUtil;
import lib.base.foundation.util.LanguageUtil;
import lib.base.foundation.util.ScreenUtil;
import lib.base.foundation.util.StringUtil;
import lib.base.foundation.util.leak.LeakUtil;
import lib.base.ui.util.SoftKeyboardUtil;
import lib.base.ui.widget.dialog.loading.LoadingDialog;
import lib.sdk.tup.event.SnoResponseEvent;

import com.huawei.cloudlink.tup.callback.TupCallback;
import com.huawei.cloudlink.tup.callback.TupCallbackManager;
import com.huawei.hwmclink.jsbridge.model.GHConfigModel;
import com.huawei.hwmclink.jsbridge.view.webview.GHWebView;
import com.huawei.hwmclink.jsbridge.view.webview.WebViewPool;
import com.huawei.hwmcommonui.ui.view.activity.HCBaseActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.ErrorLogHelper;

public class GalaxyHybridActivity extends HCBaseActivity implements HybridView {
    private static final String TAG = GalaxyHybridActivity.class.getSimpleName();

    /**
     * Created lazily by loadWebPage or callJsMethod; onDestroy and the back-click timeout destroy
     * it and set it to null.
     */
    private WebLoaderControl webLoaderControl;

    private GHConfigModel ghConfigModel;

    private GHWebView webView;

    private LoadingDialog loadingDialog;

    /**
     * Closes the page when the smart program does not answer a back click in time
     */
    private TimeoutHandler timeoutHandler;


    /**
     * Whether the next onPageResume skips loading the page
     */
    private boolean skipNextResume = false;

    /**
     * Whether a web load is waiting for the next onPageResume
     */
    private boolean pendingWebLoad = false;

    /**
     * Subscriber waiting for the smart program answer to a back click
     */
    private Object backClickSubscriber;

    /**
     * Handles the back-click timeout, message 10; the WeakReference lets a pending delayed message
     * exist without keeping the activity reachable.
     */
    static class TimeoutHandler extends Handler {
        WeakReference<GalaxyHybridActivity> activityRef;

        public TimeoutHandler(GalaxyHybridActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int msgWhat = msg.what;
            // Acts only while the activity exists and is not finishing; otherwise, or for any
            // other message code, it just logs.
            if (msgWhat == 10 && activityRef != null && activityRef.get() != null && !activityRef.get().isDestroyed()
                    && !activityRef.get().isFinishing()) {

                activityRef.get().webLoaderControl.destroy();
                // Clearing the field makes tupCallback, which returns when it is null, send
                // nothing more while the activity finishes.
                activityRef.get().webLoaderControl = null;
                activityRef.get().finish();
            } else {
                ErrorLogHelper.logInfo(TAG, "null");
            }
            super.handleMessage(msg);
        }
    }

    /**
     * A one-off EventBus subscriber waits on the main thread for a SnoResponseEvent with sno -10;
     * on it, the subscriber unregisters itself and removes every pending message 10, cancelling
     * the close. Without that answer TimeoutHandler finishes the activity after 3000 ms.
     */
    private void sendBackClickAndAwaitClose() {
        Object objectEvent = new Object() {
            @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
            public void subscriberSnoResponseEvent(SnoResponseEvent event) {
                if (-10 == event.getSno()) {
                    EventBus.getDefault().unregister(this);
                    if (timeoutHandler != null) {
                        timeoutHandler.removeMessages(10);
                    }
                }
            }
        };
        // Only one subscriber is kept: one left from an earlier back click is unregistered before
        // the new one is stored and registered, and onDestroy unregisters whichever remains.
        if (backClickSubscriber != null && EventBus.getDefault().isRegistered(backClickSubscriber)) {
            EventBus.getDefault().unregister(backClickSubscriber);
        }
        backClickSubscriber = objectEvent;
        EventBus.getDefault().register(objectEvent);

        // The subscriber is registered before this script runs; the subscription is not sticky, so
        // an answer posted before registering would be missed.
        webLoaderControl.loadUrl("javascript:window.backButtonClick();");

        // Close the page if no answer arrives within 3 seconds
        if (timeoutHandler != null) {
            // Each click queues another message 10; the -10 answer removes all of them at once
            // through removeMessages.
            timeoutHandler.sendEmptyMessageDelayed(10, 3000);
        }
    }

    /**
     * Runs on the UI thread and builds the loader from the model and the webView field, so webView
     * must already be set by initViewAndEventListeners.
     */
    private void loadWebPage() {
        runOnUiThread(() -> {
            if (webLoaderControl == null) {
                webLoaderControl = new WebLoaderControl(this, ghConfigModel, webView);
            }
            webLoaderControl.load();
        });
    }

    protected boolean hasSmartProgramId() {
        return ghConfigModel != null && !StringUtil.isEmpty(ghConfigModel.getSmartProgramID());
    }

    /**
     * get defaultTitle
     *
     * @return title
     */
    @Override
    protected String getDefaultTitle() {
        if (ghConfigModel == null || StringUtil.isEmpty(ghConfigModel.getPageTitle())) {
            return super.getDefaultTitle();
        }
        return ghConfigModel.getPageTitle();
    }

    /**
     * screen shot
     *
     * @return true indicates users cannot take screenshots. false indicates the reverse.
     */
    @Override
    protected boolean isPreventScreenShot() {
        if (ghConfigModel == null) {
            return super.isPreventScreenShot();
        }
        return ghConfigModel.isPreventScreenShot();
    }

    /**
     * Status bar enable
     *
     * @return true Display status bar, false not display
     */
    @Override
    protected boolean isShowStatusBar() {
        if (ghConfigModel == null) {
            return super.isShowStatusBar();
        }
        return ghConfigModel.isShowStatusBar();
    }

    /**
     * Reads the page configuration from the intent
     *
     * @return true The title bar is displayed. false The title bar is not displayed
     */
    @Override
    protected boolean isShowTitleBar() {
        // Besides answering whether the title bar shows, this builds ghConfigModel from the
        // intent; each call reads the intent again and replaces the model. Returns false with no
        // intent, and the base class answer when no model results.
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }

        // A serialized model under "config_model" wins over separate extras; if reading or casting
        // it fails, the error is logged and the field keeps its earlier value.
        if (intent.hasExtra("config_model")) {
            try {
                ghConfigModel = (GHConfigModel) intent.getSerializableExtra("config_model");
            } catch (Exception e) {
                ErrorLogHelper.logError(TAG, e.toString());
            }
        } else if (intent.hasExtra("requestUrl")) {
            // Build the configuration from separate extras
            String requestUrl = Uri.decode(intent.getStringExtra(GHConfigModel.REQUEST_URL));
            String pageTitle = Uri.decode(intent.getStringExtra(GHConfigModel.PAGE_TITLE));
            String needLogin = intent.getStringExtra(GHConfigModel.NEED_LOGIN);
            String serviceType = intent.getStringExtra(GHConfigModel.SERVICE_TYPE);
            String smartProgramID = intent.getStringExtra(GHConfigModel.SMART_PROGRAM_ID);

            String showTitle = "true";
            int requestId = 0;
            try {
                // Both reads share one try: a missing or non-numeric requestId makes
                // Integer.parseInt throw, which is logged, requestId stays 0 and showTitle keeps
                // what was already read.
                showTitle = intent.hasExtra("isShowTitle") ? intent.getStringExtra("isShowTitle") : showTitle;
                requestId = Integer.parseInt(intent.getStringExtra(GHConfigModel.REQUEST_ID));
            } catch (Exception e) {
                ErrorLogHelper.logError(TAG, "parse requestId failed " + e.toString());
            }
            String smartProgramTitle = intent.getStringExtra(GHConfigModel.SMART_PROGRAM_TITLE);

            String company = intent.getStringExtra(GHConfigModel.COMPANY);
            String level = intent.getStringExtra(GHConfigModel.LEVEL);

            ghConfigModel = new GHConfigModel();
            if (requestUrl != null) {
                ghConfigModel.setRequestURL(requestUrl);
            }
            ghConfigModel.setRequestId(requestId);

            if (pageTitle != null) {
                ghConfigModel.setPageTitle(pageTitle);
            }
            if (needLogin != null) {
                ghConfigModel.setNeedLogin(needLogin);
            }
            if (serviceType != null) {
                ghConfigModel.setServiceType(serviceType);
            }
            if (smartProgramID != null) {
                ghConfigModel.setSmartProgramID(smartProgramID);
            }

            if (smartProgramTitle != null) {
                ghConfigModel.setSmartProgramTitle(smartProgramTitle);
            }

            if (company != null) {
                ghConfigModel.setCompany(company);
            }

            if (level != null) {
                ghConfigModel.setLevel(level);
            }
            // Boolean.parseBoolean ignores case, so "TRUE" shows the title, while any other text,
            // or null, hides it.
            ghConfigModel.setShowTitle(Boolean.parseBoolean(showTitle));
        }

        if (ghConfigModel == null) {
            return super.isShowTitleBar();
        }

        // The model itself is exposed to JavaScript
        ghConfigModel.setJavascriptInterface(ghConfigModel);
        // setStatusBarHeight converts this before script reads it through getStatusBarHeight.
        ghConfigModel.setStatusBarHeight(ScreenUtil.getStatusBarHeight(this));

        // Set the language category
        ghConfigModel.setLocale(LanguageUtil.getLocale(this));
        return ghConfigModel.isShowTitle();
    }

    /**
     * WebView is on top
     *
     * @return Boolean
     */
    @Override
    protected boolean isWebViewTop() {
        if (ghConfigModel == null) {
            return super.isWebViewTop();
        }
        return ghConfigModel.isWebViewTop();
    }

    /**
     * Back click on the title bar.
     */
    @Override
    public void onBackClick() {
        // With no loader the base class handles back; smart programs use the JavaScript handshake
        // even when the WebView could go back; other pages step back through their history and
        // fall to the base class when none is left.
        if (webLoaderControl == null) {
            super.onBackClick();
        } else if (hasSmartProgramId()) {
            sendBackClickAndAwaitClose();
        } else if (webLoaderControl.webView.canGoBack()) {
            webLoaderControl.webView.goBack();
        } else {
            super.onBackClick();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_galaxy_hybrid_activity;
    }

    /**
     * To resume page display
     */
    @Override
    public void onPageResume() {
        // initData sets this flag, so the first onPageResume after its own load does nothing;
        // later calls load only when pendingWebLoad is set, clearing it first.
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }

        if (pendingWebLoad) {
            pendingWebLoad = false;
            this.loadWebPage();
        }
    }

    /**
     * External interface, WebView execute js method
     *
     * @param jsCode JS code
     */
    public void callJsMethod(final String jsCode) {
        // If the loader is gone it is recreated and the page loaded before the script runs, so the
        // script reaches a freshly loading page.
        runOnUiThread(() -> {
            if (webLoaderControl == null) {
                ErrorLogHelper.logError(TAG, "webLoaderControl is null when callJsMethod");
                webLoaderControl = new WebLoaderControl(this, ghConfigModel, webView);
                webLoaderControl.load();
            }
            webLoaderControl.loadUrl(jsCode);
        });
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.attachLocale(newBase));
    }

    @Override
    public void hideLoading() {
        // The field is cleared only after dismiss succeeds; if dismiss throws
        // IllegalArgumentException the reference is kept and the error logged.
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (IllegalArgumentException e) {
                ErrorLogHelper.logError(TAG, "dissmiss exception error.");
            }
        }
    }

    @Override
    public GHWebView getWebView() {
        return webView;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // One non-cancelable dialog is reused until hideLoading clears it.
            loadingDialog = new LoadingDialog(this).setCancelable(false);
        }
        loadingDialog.show();
    }

    @SuppressLint({"JavascriptInterface"})
    @Override
    public void initViewAndEventListeners(View convertView) {
        ActivityUtil.prepare(this);
        LinearLayout webViewContainer = convertView.findViewById(R.id.webviewContainer);

        // Smart programs take a WebView from WebViewPool keyed by their id; other pages get a new
        // one, and both get settingWebView before being placed.
        if (hasSmartProgramId() && ghConfigModel != null) {
            webView = WebViewPool.obtain(getApplication(), ghConfigModel.getSmartProgramID());
        } else {
            webView = new GHWebView(getApplication());
        }
        webView.settingWebView();
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup parent = (ViewGroup) webView.getParent();
        // A pooled view may still sit in an earlier container; Android lets a view have only one
        // parent, and addView throws IllegalStateException otherwise.
        if (parent != null) {
            parent.removeView(webView);
        }
        webViewContainer.addView(webView);
        if (ghConfigModel != null && ghConfigModel.getJavascriptInterface() != null) {
            // Registers the model as set up in isShowTitleBar under the name "webView", so page
            // script reaches its @JavascriptInterface methods there.
            webView.addJavascriptInterface(ghConfigModel.getJavascriptInterface(), "webView");
        }
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webLoaderControl.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because sendBackClickAndAwaitClose skips queuing the timeout while the
        // handler is null.
        timeoutHandler = new TimeoutHandler(this);
        if (hasSmartProgramId() && ghConfigModel != null) {
            // Routes TUP callbacks for this smart program id to tupCallback; onDestroy unregisters
            // the same id.
            TupCallbackManager.getInstance().register(ghConfigModel.getSmartProgramID(), tupCallback);
        }
        // An activity recreated with saved state is finished instead of restored.
        if (savedInstanceState != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback and releases the smart program entry under the same id used in
        // onCreate.
        if (hasSmartProgramId() && ghConfigModel != null) {
            TupCallbackManager.getInstance().unregister(ghConfigModel.getSmartProgramID());
            SmartProgramRegistry.release(ghConfigModel.getSmartProgramID());
        }
        if (webLoaderControl != null) {
            webLoaderControl.destroy();
            webLoaderControl = null;
        }
        // Drops a back-click subscriber that never got its answer, so it does not stay registered
        // after the activity ends.
        if (backClickSubscriber != null && EventBus.getDefault().isRegistered(backClickSubscriber)) {
            EventBus.getDefault().unregister(backClickSubscriber);
        }
        LeakUtil.release(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ErrorLogHelper.logInfo(TAG, "onRequestPermissionsResult");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards keyboard changes to the page; a shown keyboard of height 600 gives
        // "javascript:window.isSoftKeyboardOpen(true, 600);".
        SoftKeyboardUtil.observe(this, new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {
            @Override
            public void onKeyboardHide(int keyboardHeight) {
                callJsMethod("javascript:window.isSoftKeyboardOpen(false, " + keyboardHeight + ");");
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                callJsMethod("javascript:window.isSoftKeyboardOpen(true, " + keyboardHeight + ");");
            }
        });
    }

    @Override
    public GHConfigModel getConfigModel() {
        return ghConfigModel;
    }

    /**
     * 执行初始化时调用此方法，加载页面。
     *
     * @param savedInstanceState 未使用
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a model from isShowTitleBar there is nothing to load, so the activity closes.
        if (ghConfigModel == null) {
            ErrorLogHelper.logError(TAG, "ghConfigModel is null!");
            finish();
            return;
        }
        // Set before loading so the onPageResume that follows this load does not load again.
        skipNextResume = true;
        loadWebPage();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Forwards TUP callbacks to the page
     */
    TupCallback tupCallback = new TupCallback() {
        @Override
        public void onCallback(int cmdId, String data) {
            runOnUiThread(() -> {
                if (webLoaderControl == null) {
                    return;
                }
                // data is inserted unquoted as the second argument, so it must be valid JavaScript
                // such as JSON text: cmdId 3 with data {"a":1} gives
                // javascript:window.notifyJsTupCallback(3,{"a":1});. Once the loader is null the
                // callback is dropped.
                webLoaderControl.loadUrl("javascript:window.notifyJsTupCallback(" + cmdId + "," + data + ");");
            });
        }
    };
}
