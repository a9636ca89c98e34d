/*
 * Configures a WebView in one fixed way before any page loads. Each of the three constructors
 * calls settingWebView right after the superclass constructor, so views built in code or inflated
 * from XML get the same settings. onMeasure invalidates the view before each measure pass, and
 * onScrollChanged only passes through.
 */
package com.huawei.hwmclink.jsbridge.view.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class GHWebView extends WebView {

    public GHWebView(Context context) {
        super(context);
        settingWebView();
    }

    /**
     * Calling invalidate before super.onMeasure asks for a redraw every time the layout measures
     * this view.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        invalidate();

        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void settingWebView(){
        WebSettings ws;
        ws = getSettings();
        // Reads the platform's default user agent first and appends a fixed suffix, so the default
        // text is kept rather than replaced.
        ws.setUserAgentString(ws.getUserAgentString() + "/pcloudApp/HCGalaxy/1.0.0");
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(false);
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setDomStorageEnabled(true);
        ws.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        ws.setAppCacheEnabled(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setAllowContentAccess(false);
        ws.setGeolocationEnabled(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setAllowFileAccessFromFileURLs(false);
        // Mixed-content mode exists only from API 21, so the call is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This flag is static, so it applies to every WebView in the process. It is on only
            // when the app's manifest marks the app debuggable.
            WebView.setWebContentsDebuggingEnabled(
                    (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public GHWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingWebView();
    }

    public GHWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingWebView();
    }
}
