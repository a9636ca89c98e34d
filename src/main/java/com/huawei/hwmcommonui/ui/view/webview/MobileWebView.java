/*
 * A WebView subclass that applies one fixed set of WebSettings when it is built and can be told to
 * skip its own touch handling. The one-argument constructor delegates to the two-argument one, and
 * both of those that call super then run configureSettings. setIgnoreTouchEvent toggles a flag
 * that onTouchEvent reads on every event.
 */
package com.huawei.hwmcommonui.ui.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 应用内嵌Web扩展类。<br>
 * 统一配置WebView的WebSettings，并支持忽略触摸事件。
 */
public class MobileWebView extends WebView {

    /**
     * When true, onTouchEvent returns false without passing the event to WebView's own handling.
     * It defaults to false.
     */
    private boolean ignoreTouchEvent;

    /**
     * 构造方法
     *
     * @param context context
     */
    public MobileWebView(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context context
     * @param attrs attrs
     */
    public MobileWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSettings();
    }

    /**
     * 构造方法
     *
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public MobileWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSettings();
    }

    /**
     * 配置 settings
     */
    private void configureSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setUseWideViewPort(false);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // File access, content-provider access and file-URL cross access are all turned off, and
        // mixed content is never allowed, so an HTTPS page will not load HTTP subresources.
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Renders the view into a hardware layer. This runs in every constructor path, right after
        // the settings.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * 是否忽略触摸事件
     *
     * @return boolean
     */
    public boolean isIgnoreTouchEvent() {
        return ignoreTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIgnoreTouchEvent()) {
            // Returning false reports the event as not consumed, so it can fall through to the
            // parent view.
            return false;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 设置是否忽略触摸事件
     *
     * @param ignoreTouchEvent boolean
     */
    public void setIgnoreTouchEvent(boolean ignoreTouchEvent) {
        this.ignoreTouchEvent = ignoreTouchEvent;
    }
}
