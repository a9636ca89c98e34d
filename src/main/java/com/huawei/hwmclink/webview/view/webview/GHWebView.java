package com.huawei.hwmclink.webview.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class GHWebView extends WebView {

    public GHWebView(Context context) {
        super(context);
        initWebView();
    }

    public GHWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public GHWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    private void initWebView() {
        settingWebView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        invalidate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldLeft, int oldTop) {
        super.onScrollChanged(l, t, oldLeft, oldTop);
    }

    /**
     * webView设置
     */
    public void settingWebView() {
        WebSettings settings = getSettings();
        // 不使用宽视口
        settings.setUseWideViewPort(false);
        //将图片调整到合适webView的大小
        settings.setLoadWithOverviewMode(true);
        //设置是否开启内置缩放
        settings.setBuiltInZoomControls(true);
        //默认缓存策略
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启DOM storage API功能
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        //禁止访问Content Provider
        settings.setAllowContentAccess(false);
        //关闭Geolocation功能
        settings.setGeolocationEnabled(false);
        //禁止WebView使用File协议
        settings.setAllowFileAccess(false);
        //禁止file URL中的JavaScript访问任意来源
        settings.setAllowUniversalAccessFromFileURLs(false);
        //禁止file URL中的JavaScript访问其他file URL
        settings.setAllowFileAccessFromFileURLs(false);

        //禁止加载混合内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //硬件加速
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
