/*
 * A privacy-page activity whose web content gets a settingApi JavaScript bridge and a permission
 * script. Both bridge callbacks open the system app-details settings for the app package. When the
 * page reports a visibility change, the script built by PermissionListBuilder is evaluated in the
 * web content. Because permissions may change while the user is in settings, onStop marks the page
 * stale and the next onResume runs the script again once.
 */
package com.huawei.cloudlink.launcher.perms;

import android.webkit.WebView;

import com.huawei.cloudlink.launcher.PrivacyActivity;
import com.huawei.hwmbiz.perm.SettingApi;

import unnamed.AppContextUtils;
import unnamed.DeviceUtils;
import unnamed.EmptyWebViewClient;
import unnamed.ErrorLogHelper;
import unnamed.PermissionListBuilder;

public class PermissionManagementActivity extends PrivacyActivity {
    private static final String TAG = "PermissionManagementActivity";

    private boolean pendingRefresh;

    @Override
    protected void closeIfNoHistory() {
        // A missing history and the back key both just finish this activity.
        PermissionManagementActivity.this.finish();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        navigationBar.setSureImage(0);
    }

    @Override
    public void initView() {
        super.initView();
        // Reset here; only onStop sets it, so onResume refreshes only after the activity has been
        // stopped.
        pendingRefresh = false;
        initWebViewBridge();
    }

    private void initWebViewBridge() {
        // If either the container or its inner WebView is absent, no bridge and no listener are
        // installed.
        if (webView == null) {
            return;
        }
        if (null == webView.getWbContent()) {
            return;
        }

        webView.getWbContent().addJavascriptInterface(new SettingApi(new SettingApi.SettingApiClickListener() {
            @Override
            public void onSettingPageClicked() {
                onSettingsRequested();
            }

            @Override
            public void onPermissionItemClicked2(String item) {
                onSettingsRequested();
            }
        }), "settingApi");

        webView.setOnLoadingStatusChangedListener(new EmptyWebViewClient() {
            @Override
            public void onPageVisibilityChanged(WebView wbContent, boolean loadResult, String curUrl) {
                refreshContentFromStatic(PermissionManagementActivity.this,
                        PermissionListBuilder.buildPermissionScript(checkPermissionState()));
            }
        });
    }

    static void refreshContentFromStatic(PermissionManagementActivity context, String contentData) {
        context.refreshContent(contentData);
    }

    private static boolean checkPermissionState() {
        return true;
    }

    private static void onSettingsRequested() {
        openAppDetailSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingRefresh) {
            pendingRefresh = false;
            refreshContent(PermissionListBuilder.buildPermissionScript(checkPermissionState()));
        }
    }

    private void refreshContent(String contentData) {
        // Without web content the script is skipped; the result of evaluateJavascript is only
        // logged.
        if (webView == null || null == webView.getWbContent()) { return; }
        ErrorLogHelper.logError(TAG, " refreshContent contentData : " + contentData);
        webView.getWbContent().evaluateJavascript(contentData, result ->
                logRefreshResult(result));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen, for example to open app settings, makes the next onResume rebuild
        // and evaluate the permission script.
        pendingRefresh = true;
    }

    private static void logRefreshResult(String result) {
        ErrorLogHelper.logError(TAG, " refreshContent result : " + result);
    }

    private static void openAppDetailSettings() {
        DeviceUtils.openAppSettings(AppContextUtils.getApplication(), "com.huawei.CloudLink");
    }

    @Override
    public void onBackPressed() {
        PermissionManagementActivity.this.finish();
    }

}
