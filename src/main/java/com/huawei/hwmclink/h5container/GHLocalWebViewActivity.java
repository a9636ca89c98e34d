/*
 * Hosts a GHWebView in a portrait activity whose status bar is not transparent, and loads a page
 * described by a LocalWebViewModel that arrives in the launching intent. The base activity takes
 * the layout id from getLayoutId. initViewAndEventListeners finds the web view and initData
 * configures and loads it, so initWebView needs initViews to have run first. Back presses go
 * through the web view's history before they close the activity. onDestroy passes a closure
 * holding this activity to TaskDispatcher.aroundDestroy, and runOnDestroy holds the actual destroy
 * steps.
 */
package com.huawei.hwmclink.h5container;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.base.aspect.lifecycle.TaskDispatcher;
import com.huawei.base.util.activity.ActivityCleaner;
import com.huawei.hwmclink.R;
import com.huawei.hwmclink.h5container.loader.LocalWebViewLoader;
import com.huawei.hwmclink.h5container.model.LocalWebViewModel;
import com.huawei.hwmclink.jsbridge.view.webview.GHWebView;
import com.huawei.hwmcommonui.ui.view.activity.HCBaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ErrorLogHelper;

/**
 * 描述:界面作为Activity，展示 LocalWebView ，可拦截 返回事件。
 */
public class GHLocalWebViewActivity extends HCBaseActivity {
    /**
     * Join point static part that describes the execution of onDestroy; it is filled by
     * ajc$preClinit and read by onDestroy when it builds the join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static final String logTag;
    
    private GHWebView webView;

    static {
        // Both assignments run once, when the class is initialised, before any instance exists.
        ajc$preClinit();
        logTag = GHLocalWebViewActivity.class.getSimpleName();
    }

    // 初始化 onDestroy 的切点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("GHLocalWebViewActivity.java", GHLocalWebViewActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.huawei.hwmclink.h5container.GHLocalWebViewActivity", "", "", "", "void"),
                122);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hcgalaxy_container;
    }
    
    @Override
    protected boolean isLandscapeAllowed() {
        return false;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected String getLogTag() {
        // Delegates to getActivityName, so a subclass that overrides that method also changes the
        // log tag.
        return getActivityName();
    }

    @Override
    public void initViewAndEventListeners(View itemView) {
        initViews(itemView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWebView();
    }

    protected String getActivityName() {
        // Uses the literal class rather than getClass(), so a subclass that does not override this
        // still reports this class's name.
        return GHLocalWebViewActivity.class.getSimpleName();
    }
    
    protected void initViews(View view) {
        // The cast requires the layout's webview view to be a GHWebView, otherwise it throws
        // ClassCastException.
        webView = (GHWebView) findViewById(R.id.webview);
    }
    
    protected void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The setter exists only from API 26 (O), so older devices skip it.
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
    
        // The debuggable-flag check limits remote debugging to debuggable builds on API 19 and
        // above; the setting is static and applies to every WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    
        // Only onPageStarted adds behaviour, by logging the URL; the other overrides defer to the
        // default client.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ErrorLogHelper.logInfo(logTag, "onPageStarted | url = " + url);
                super.onPageStarted(view, url, favicon);
            }
        });
        
        Intent intent = getIntent();
        // With no intent or no model, the web view stays configured but nothing loads and the
        // title is left unchanged.
        if (intent == null) {
            return;
        }
    
        // The extra must be stored under "local_web_view_model"; an extra of another Serializable
        // type there makes the cast throw.
        LocalWebViewModel webviewModel = (LocalWebViewModel) intent.getSerializableExtra("local_web_view_model");
        if (webviewModel == null) {
            return;
        }
    
        // 刷新标题。
        if (!TextUtils.isEmpty(webviewModel.getNavigationTitle())) {
            titleBarController.setTitle(webviewModel.getNavigationTitle());
        }
    
        // 加载网页
        LocalWebViewLoader.getInstance()
                .load(webviewModel, webView)
                .start();
    }
    
    @Override
    public void onBackPressed() {
        // 判断是否可以返回网页
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onDestroy() {
        // 经由切面执行 onDestroy
        try {
            // The activity is passed as both the this object and the target of the join point.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
            Object[] args = {this, joinPoint};
            // The args array holds the activity and then the join point, the same order as
            // runOnDestroy's parameters.
            dispatcher.aroundDestroy(new GHLocalWebViewActivityAjcClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, is rethrown unchanged instead of being wrapped.
            throw rethrow$(undeclared$);
        }
    }
    
    // onDestroy 的原始逻辑，由切面回调执行
    static final void runOnDestroy(GHLocalWebViewActivity activity, JoinPoint joinPoint) {
        // Calls the base onDestroy first and then ActivityCleaner.clean on the same activity.
        activity.super$onDestroy();
        ActivityCleaner.clean(activity);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without a throws clause; the
        // method never returns, and its RuntimeException return type only allows the form "throw
        // rethrow$(...)".
        throw (T) thrown;
    }

    private void super$onDestroy() {
        // A static method such as runOnDestroy cannot call super directly, so this instance method
        // provides that call.
        super.onDestroy();
    }
}
