/*
 * Base for screens that wrap a subclass layout in a shared container with an optional title bar,
 * and set up the status bar, display cutout and orientation. onCreate drives the order: it
 * inflates the shared layout, adds the title bar, configures the window, adds the subclass layout,
 * then calls initViewAndEventListeners and initData, logging at fatal level when either takes over
 * 20 ms. onResume picks the status-bar style and runs resumeData with the same timing check. The
 * hardware back key and the title bar's left button both go through handleBackPressed, which
 * finishes the activity by default.
 */
package com.huawei.hwmcommonui.ui.view.activity;

import com.huawei.CloudLink.R;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityNavigator;
import unnamed.BaseView;
import unnamed.DeviceUtils;
import unnamed.DisplayUtils;
import unnamed.HwmconfStringIds;
import unnamed.TitleBarView;
import unnamed.ViewIds3;
import unnamed.WindowLayoutUtils;
import unnamed.ErrorLogHelper;

/**
 * activity基类
 */
public abstract class HCBaseActivity extends AppCompatActivity implements View.OnClickListener, BaseView {
    private static final String TAG = HCBaseActivity.class.getSimpleName();

    /**
     * 标题栏View
     */
    protected View titleBarView;

    /**
     * 标题栏view控制类
     */
    protected TitleBarView titleBarController;
    /**
     * Root container taken from the shared layout in onCreate; the title bar and the subclass
     * layout are both added to it, so it is null before onCreate runs.
     */
    private RelativeLayout baseLayout;

    /**
     * Returns false, so both status-bar style setters below always go on to post their change.
     */
    private static boolean isWindowUpdateDisabled() {
        return false;
    }

    /**
     * Needs baseLayout to be set, so it can only run from onCreate after setContentView. It sets
     * titleBarView, which onCreate then uses to place the subclass layout below the bar.
     */
    private void initTitleBar() {
        titleBarController = new TitleBarView();
        titleBarView = titleBarController.createView(this, new TitleBarView.TitleBarListener() {
            @Override
            public void onLeftClick() {
                ErrorLogHelper.logInfo(getLogTag(), "onBackClick");
                handleBackPressed();
            }

            @Override
            public void onRefresh() {
                refreshPage();
            }
        });

        // 标题栏文字
        titleBarController.setTitle(getAppTitle());
        baseLayout.addView(titleBarView);

        // 标题栏顶部留出状态栏高度
        int margin = DisplayUtils.getStatusBarHeight(this);
        // The margin goes on the inner bar layout rather than on titleBarView itself. The cast
        // requires that layout's parent to give it margin layout params, or it throws
        // ClassCastException.
        View titlebarView = titleBarView.findViewById(ViewIds3.hwmconf_widget_titlebar_common_layout);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) titlebarView.getLayoutParams();
        marginLayoutParams.setMargins(0, margin, 0, 0);
        titlebarView.setLayoutParams(marginLayoutParams);
    }

    /**
     * Times the subclass hook with the wall clock. For example, a 35 ms run is over the 20 ms
     * limit and logs at fatal level, while exactly 20 ms does not.
     */
    private void initViewTimed(View itemView) {
        long currentTime = System.currentTimeMillis();
        initViewAndEventListeners(itemView);
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 20) {
            ErrorLogHelper.logFatal(getLogTag(), "initViewAndEventListeners, too long time: " + endTime);
        }
    }

    /**
     * 获取app title字符串
     *
     * @return app title
     */
    protected String getAppTitle() {
        return getString(HwmconfStringIds.hwmconf_new_app_name);
    }

    /**
     * 当前页面窗口是否需要深色方式展现
     *
     * @return boolean类型，默认返回false，希望展示的时候子类需要复写次方法。
     */
    protected boolean shouldUseDarkStatusBar() {
        return false;
    }

    /**
     * 平板上是否使用横屏
     *
     * @return boolean类型
     */
    protected abstract boolean isLandscapeAllowed();

    /**
     * 子类布局id，<= 0 时不加载
     */
    protected abstract int getLayoutId();

    /**
     * 日志tag
     */
    protected abstract String getLogTag();

    /**
     * 在onCreate中布局加载后初始化数据
     *
     * @param savedInstanceState 保存的状态
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 标题栏刷新按钮点击
     */
    protected void refreshPage() {
        ErrorLogHelper.logInfo(TAG, "refreshPage");
    }

    /**
     * 是否需要状态栏显示
     *
     * @return boolean类型 默认返回true
     */
    protected boolean isStatusBarShown() {
        return true;
    }

    /**
     * 是否需要显示标题栏view
     *
     * @return boolean类型，默认返回true，标题栏可用
     */
    protected boolean shouldInitTitleBar() {
        return true;
    }

    /**
     * 在BaseActivity初始化标题栏和布局后触发
     *
     * @param itemView 子类通过getLayoutId()返回的布局
     */
    @Override
    public abstract void initViewAndEventListeners(View itemView);

    /**
     * 是否隐藏底部虚拟导航栏
     *
     * @return boolean 默认返回false
     */
    protected boolean isNavigationBarHidden() {
        return false;
    }

    /**
     * An id of zero or less means there is no subclass layout. onCreate then inflates nothing and
     * skips initViewAndEventListeners, but initData still runs.
     */
    private boolean hasLayoutResId(int layoutResId) {
        return layoutResId > 0;
    }

    /**
     * 是否需要顶部距离,默认为使用
     *
     * @return boolean true:不需要 false:需要
     */
    protected boolean isTopMarginDisabled() {
        return false;
    }

    /**
     * 处理返回事件
     */
    protected void handleBackPressed() {
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        // Handles only the first ACTION_DOWN of the back key; the matching ACTION_UP and
        // auto-repeats still go to super. Returning false without calling super keeps the default
        // back handling for that press from running, so handleBackPressed is the one place that
        // closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            handleBackPressed();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        ErrorLogHelper.logError(TAG, "onClick");
    }

    /**
     * 透明状态栏
     *
     * @return 是否透明状态栏
     */
    protected abstract boolean isTransparentStatusBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is the shared base layout, and subclass layouts are added into its
        // container instead of being set directly.
        setContentView(R.layout.hwmconf_activity_base_layout);
        baseLayout = findViewById(ViewIds3.music_base_layout);

        // 加入顶部标题栏
        if (shouldInitTitleBar()) {
            initTitleBar();
        }

        // Runs after the title bar is added and before the subclass layout is placed.
        // isTransparentStatusBar is read here and again when the subclass layout is positioned.
        setUpStatusBar();

        // 布局id <= 0 时不加载子类布局
        if (hasLayoutResId(getLayoutId())) {
            // Inflated with no parent, so the root params in the layout file are dropped and
            // replaced by the full-size params built next.
            View itemView = getLayoutInflater().inflate(getLayoutId(), null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // With a title bar, the content sits below it. Without one, the content is pushed down
            // by the status-bar height, unless the subclass turns off the margin or draws under a
            // transparent status bar.
            if (titleBarView != null) {
                lp.addRule(RelativeLayout.BELOW, titleBarView.getId());
            } else if (!isTopMarginDisabled() && !isTransparentStatusBar()) {
                lp.topMargin = DeviceUtils.getStatusBarHeight(getApplicationContext());
            }
            itemView.setLayoutParams(lp);
            baseLayout.addView(itemView);
            initViewTimed(itemView);
        }
        long currentTime = System.currentTimeMillis();
        initData(savedInstanceState);
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 20) {
            ErrorLogHelper.logFatal(getLogTag(), "initData, too long time: " + endTime);
        }
        // Landscape is requested only on tablets whose subclass allows it. Every other case is
        // locked to portrait.
        if (DisplayUtils.isTablet(this) && isLandscapeAllowed()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 适配沉浸式状态栏
     */
    private void setUpStatusBar() {
        ErrorLogHelper.logError(TAG, "setUpStatusBar start");
        // On API 28 and later, the window's cutout mode is set through WindowLayoutUtils. The
        // attributes are written back because changes to the returned object do not apply until
        // setAttributes is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (getWindow() != null) {
                //Android P 适配刘海屏
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                WindowLayoutUtils.setCutoutMode(layoutParams, 1);
                getWindow().setAttributes(layoutParams);
            }
        }

        if (isStatusBarShown()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // In transparent mode the window draws the status-bar background itself in a
            // transparent colour, lays content out under the bar, and asks for dark status icons.
            if (isTransparentStatusBar()) {
                //透明状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            // Hides the status bar when the subclass opts out of showing it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        ErrorLogHelper.logInfo(TAG, "activity on onDestroy:" + this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ErrorLogHelper.logInfo(TAG, "activity on onResume:" + this);
        // 设置状态栏样式
        if (shouldUseDarkStatusBar()) {
            setStatusBarStyleCustom();
        } else {
            setStatusBarStyleDefault();
        }
        long currentTime = System.currentTimeMillis();
        resumeData();
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 20) {
            ErrorLogHelper.logFatal(getLogTag(), "initData, too long time: " + endTime);
        }
    }

    /**
     * Shows the screen over the whole display (no status bar), or not.
     */
    public void setFullScreen(boolean fullScreen) {
        // Posted to the UI thread so that callers on any thread can toggle full screen.
        runOnUiThread(() -> {
            if (fullScreen) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });
    }

    public void setStatusBarVisibility(boolean visible) {
        setSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN, !visible);
    }

    /**
     * Dark status bar icons and text, for a light page behind them.
     */
    public void setStatusBarFontDark(boolean dark) {
        setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, dark);
    }

    /**
     * Reads the decor view's flags, changes only the given bit and writes them back. For example,
     * with flags 4 (fullscreen) set, turning on LIGHT_STATUS_BAR (8192) gives 8196, and then
     * turning fullscreen off gives 8196 & ~4 = 8192.
     */
    private void setSystemUiFlag(int flag, boolean on) {
        runOnUiThread(() -> {
            View decorView = getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
        });
    }

    /**
     * 设置默认状态栏样式
     *
     * @see #setStatusBarStyleCustom()
     */
    public void setStatusBarStyleDefault() {
        if (isWindowUpdateDisabled()) {
            return;
        }
        // Posted to the UI thread, so the style is applied after the current UI-thread work when
        // called from there.
        runOnUiThread(() -> {
            ActivityNavigator.setDefaultStatusBarStyle(HCBaseActivity.this);
        });
    }

    /**
     * See {@link #setStatusBarStyleDefault()}.
     */
    public void setStatusBarStyleCustom() {
        if (isWindowUpdateDisabled()) {
            return;
        }
        runOnUiThread(() -> {
            ActivityNavigator.setCustomStatusBarStyle(HCBaseActivity.this);
        });
    }
}
