/*
 * A WebView-based view that hosts the live-webinar page, set up for a dark theme, autoplaying
 * media and zoom. Every constructor ends in initWebView, which configures the inner content from
 * getWbContent and logs the system WebView package and the user agent. If the context or the inner
 * content is null, setup is skipped and only a warning is logged. attachTo moves one instance
 * between containers by posting attachToParent onto the target's queue.
 */
package com.huawei.hwmconf.presentation.view.component.livewebinar;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx;
import unnamed.ErrorLogHelper;
import unnamed.LiveWebinarErrorHandler;
import unnamed.ThemeMode;

public class LiveWebinarView extends MobileWebViewEx {

    public LiveWebinarView(@NonNull Context context) {
        super(context);
        initWebView(context);
    }

    public LiveWebinarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    public LiveWebinarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);
    }

    /**
     * 初始化组件
     */
    private void initWebView(Context context) {
        if (context == null || getWbContent() == null) {
            ErrorLogHelper.logWarning("LiveWebinarView", "initLiveWebinarView failed, context or getWbContent is null");
            return;
        }

        getWbContent().getSettings();
        // Style, mask and WebView background all use the same color resource, so behind and over
        // the page there is one shade.
        setStyle(ThemeMode.DARK);
        setMaskBackgroundRes(ThemeMode.DARK, R.color.hwmconf_color_normal_two);
        // 设置 WebView 背景颜色
        getWbContent().setBackgroundColor(ContextCompat.getColor(context, R.color.hwmconf_color_normal_two));

        setWebViewClientErrorHandler(new LiveWebinarErrorHandler());

        setTopMarginWeight(0);
        setBottomMarginWeight(0);

        // Lets the page start media without a user tap, so a stream can begin playing as soon as
        // the start script arrives.
        getWbContent().getSettings().setMediaPlaybackRequiresUserGesture(false);
        getWbContent().getSettings().setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        getWbContent().getSettings().setBuiltInZoomControls(true);
        getWbContent().getSettings().setDisplayZoomControls(false);
        getWbContent().getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // getCurrentWebViewPackage exists only from API 26, so older devices skip this log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
            if (packageInfo != null) {
                ErrorLogHelper.logError("LiveWebinarView", " initLiveWebinarView, " +
                        "packageName is " + packageInfo.packageName + ", versionName is " +
                        packageInfo.versionName);
            }
        }

        ErrorLogHelper.logError("LiveWebinarView", " initLiveWebinarView, " +
                "UserAgent is " + getWbContent().getSettings().getUserAgentString());
    }

    private void attachToParent(ViewGroup group) {
        ViewGroup parent = (ViewGroup) this.getParent();
        if (group != null) {
            if (parent == null) {
                // With no current parent, the target is cleared so this view becomes its only
                // child.
                group.removeAllViews();
                group.addView(this);
            } else if (!parent.equals(group)) {
                group.removeAllViews();
                parent.removeView(this);
                group.addView(this);
            } else {
                // Already in the target: nothing changes, and the target's other children stay.
                ErrorLogHelper.logError("LiveWebinarView", "Same Parent");
            }
        }
    }

    /**
     * 要显示到的窗口
     */
    public void attachTo(ViewGroup viewGroup) {
        if (viewGroup != null) {
            // post runs the reparenting later on the UI thread, so attachTo may be called from a
            // background thread.
            viewGroup.post(() -> attachToParent(viewGroup));
        }
    }

    /**
     * 设置 MobileWebViewEx 忽略事件操作,防止对手势的拦截
     *
     */
    public void setWebViewIgnoreTouchEvent(boolean ignoreTouchEvent) {
        if (getWbContent() != null) {
            getWbContent().setIgnoreTouchEvent(ignoreTouchEvent);
        }
    }
}
