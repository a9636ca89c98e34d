/*
 * A single shared loader hands out tasks; load only pairs a page with a web view, and nothing is
 * loaded until the caller calls start on the returned task.
 */
package com.huawei.hwmclink.h5container.loader;

import android.webkit.WebView;

import com.huawei.hwmclink.h5container.model.LocalWebViewModel;

/**
 * Loads a local web page into a web view.
 */
public final class LocalWebViewLoader {
    private static final LocalWebViewLoader INSTANCE = new LocalWebViewLoader();

    private LocalWebViewLoader() {
    }

    public static LocalWebViewLoader getInstance() {
        return INSTANCE;
    }

    public Task load(LocalWebViewModel model, WebView webView) {
        return new Task(model, webView);
    }

    /**
     * One page to load into one web view.
     */
    public static final class Task {
        private final LocalWebViewModel model;

        private final WebView webView;

        Task(LocalWebViewModel model, WebView webView) {
            this.model = model;
            this.webView = webView;
        }

        /**
         * Loads the page address from the model; each call loads it again into the same web view.
         */
        public void start() {
            webView.loadUrl(model.getUrl());
        }
    }
}
