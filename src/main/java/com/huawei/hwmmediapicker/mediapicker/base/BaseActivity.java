/*
 * Base for the picker's screens: it applies the app-chosen language, fixes the screen orientation
 * on tablets, hides the action bar, makes the status bar transparent, and then runs subclass hooks
 * in a fixed order. onCreate calls restoreView, parseIntentExtras, setContentView(getLayoutId()),
 * initView, initListeners, initViewData and initData, and finally makes taps on the page root
 * dismiss the keyboard. The window is laid out under the status bar, so initNavigationBar or
 * applyDefaultStatusBarInset adds a bar or a placeholder and pushes the page down by the status
 * bar height. onResume reapplies the screenshot flag and status bar font, and recreates the
 * activity when the language differs from the one applied in attachBaseContext.
 */
package com.huawei.hwmmediapicker.mediapicker.base;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hwmmediapicker.mediapicker.ui.popup.navigation.NavigationBar;
import com.huawei.hwmmediapicker.mediapicker.ui.popup.navigation.NavigationBarConfig;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.NavigationBarListener;
import unnamed.LocaleUtils;
import unnamed.OsUtils;
import unnamed.LanguageManager;
import unnamed.ScreenUtils;
import unnamed.WindowUtils;
import unnamed.ViewIds2;
import unnamed.ErrorLogHelper;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    protected NavigationBar navigationBar;
    protected View statusBarPlaceholder;
    /**
     * Set by preventScreenShot and re-applied in every onResume; on a debuggable build onResume
     * calls enableScreenShot instead, which resets this to false.
     */
    protected boolean screenShotPrevented;
    /**
     * Language wrapped into the base context in attachBaseContext, or null if none was set then;
     * onResume compares against it to decide on recreate().
     */
    private String appliedLanguage;
    private RotationObserver rotationObserver;

    /**
     * 转屏监听者，处理屏幕方向
     */
    private class RotationObserver extends ContentObserver {
        /**
         * Registered with notifyForDescendants false, so only the auto-rotate setting URI itself
         * triggers onChange; the Handler built in onCreate delivers callbacks on the main thread.
         */
        private ContentResolver contentResolver = BaseActivity.this.getContentResolver();

        public RotationObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            updateTabletOrientation();
        }

        public void registerObserver() {
            contentResolver.registerContentObserver(Settings.System.getUriFor
                (Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void unregisterObserver() {
            contentResolver.unregisterContentObserver(this);
        }
    }

    /**
     * The back button hides the keyboard before onBackClicked, whose default runs onBackPressed;
     * the right-hand button goes to onNavigationSureClicked, which by default only logs.
     */
    private NavigationBarListener navigationListener = new NavigationBarListener() {
        @Override
        public void onBackClick() {
            hideKeyboard();
            onBackClicked();
        }

        @Override
        public void onSureClick() {
            onNavigationSureClicked();
        }
    };

    @Override
    public void setTitle(final CharSequence aTitle) {
        // The title goes only to the custom navigation bar, and super.setTitle is never called, so
        // before initNavigationBar this does nothing.
        if (null != navigationBar) {
            navigationBar.setTitle(aTitle.toString());
        }
    }

    protected NavigationBar initNavigationBar(
            @Nullable String rightTitle, @Nullable String title) {
        ErrorLogHelper.logInfo(TAG, "initNavigationBar");
        navigationBar = new NavigationBarConfig.Builder(this).setRightTitle(rightTitle).setListener(navigationListener)
                .setTitle(title).setType(16)
                .build().getNavigationBar();
        // The bar is attached to the content frame here, so this must run after setContentView;
        // onCreate does that before initView.
        applyStatusBarInset(navigationBar);
        return navigationBar;
    }

    protected void onBackClicked() {
        onBackPressed();
    }

    protected void onNavigationSureClicked() {
        ErrorLogHelper.logInfo(TAG, "on navigation bar sure btn clicked, this is:" + this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // A null language leaves the system locale in place, and appliedLanguage stays null.
        String language = LanguageManager.getInstance().getLanguage();
        if (language == null) {
            super.attachBaseContext(newBase);
        } else {
            appliedLanguage = language;
            super.attachBaseContext(LocaleUtils.wrapContext(newBase, language));
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // On tablets the orientation is set once now and again whenever the user toggles
            // auto-rotate; other devices may rotate freely.
            if (ScreenUtils.isTablet(getApplication())) {
                // 注册监听者来处理屏幕的变化
                rotationObserver = new RotationObserver(new Handler());
                // 第一次手动设置屏幕的旋转
                updateTabletOrientation();
                if (rotationObserver != null) {
                    rotationObserver.registerObserver();
                }
            } else {
                setUnspecifiedOrientation();
            }

            final ActionBar abar = getSupportActionBar();
            if (abar != null) {
                abar.hide();
            }
            applyWindowFlags();
            // Subclass hooks run before setContentView, so restoreView and parseIntentExtras must
            // not touch views; any exception in this sequence is logged and the remaining steps
            // are skipped.
            restoreView(savedInstanceState);
            if ((getIntent() != null) && (getIntent().getExtras() != null)) {
                parseIntentExtras(getIntent().getExtras());
            }
            setContentView(getLayoutId());
            initView();
            initListeners();
            initViewData();
            initData();
            if (isContentClickEnabled()) {
                setupContentClickListener();
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "[onCreate]: " + e.toString());
        }
    }

    public void restoreView(Bundle savedInstanceState) {
        ErrorLogHelper.logInfo(TAG, "restoreView, this is:" + this);
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            extras.putBoolean("from_new_intent", true);
            parseIntentExtras(extras);
        }
    }

    @Override
    protected void onResume() {
        // FLAG_SECURE is dropped on debuggable builds even when a screen asked to block
        // screenshots.
        if (screenShotPrevented && !isDebuggable()) {
            preventScreenShot();
        } else {
            enableScreenShot();
        }
        super.onResume();
        if (isTransparentStatusBarEnabled()) {
            setStatusBarDarkFont(isStatusBarDarkFont());
        }
        // 切换语言，刷新页面
        String currentLanguage = LanguageManager.getInstance().getLanguage();
        // Example: attached with "en", and the user then picks "zh" on another screen; on return
        // "zh" != "en", so recreate() runs attachBaseContext again with the new locale.
        if (currentLanguage != null && !currentLanguage.equals(appliedLanguage)) {
            recreate();
        }
    }

    @Override
    protected final void onDestroy() {
        if (rotationObserver != null) {
            rotationObserver.unregisterObserver();
        }
        super.onDestroy();
        hideKeyboard();
        logDestroy();
    }

    public void preventScreenShot() {
        try {
            screenShotPrevented = true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "preventScreenShot failed: " + e.toString());
        }
    }

    public void enableScreenShot() {
        try {
            screenShotPrevented = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "enableScreenShot failed: " + e.toString());
        }
    }

    public void clearEditTextFocus() {
        View focusedView = getCurrentFocus();
        if (focusedView instanceof EditText) {
            focusedView.clearFocus();
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view in the window gives a usable token, so the decor view serves when nothing
            // has focus.
            if (getWindow().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            } else {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListeners();

    public abstract void initViewData();

    public abstract void initData();

    public abstract void parseIntentExtras(Bundle extras);

    protected boolean isContentClickEnabled() {
        return true;
    }

    protected boolean isTransparentStatusBarEnabled() {
        return true;
    }

    protected boolean isStatusBarVisible() {
        return true;
    }

    protected void logDestroy() {
        ErrorLogHelper.logInfo(TAG, "destroy, this is:" + this);
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 设置平板的屏幕方向
     */
    private void updateTabletOrientation() {
        // Also reached from RotationObserver; non-tablets return at once and keep the unspecified
        // orientation.
        if (!ScreenUtils.isTablet(getApplication())) {
            return;
        }
        int rotation;
        try {
            rotation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            ErrorLogHelper.logInfo(TAG, "setTabletScreenOrientation screenchange: " + rotation);
            // Auto-rotate on means following the sensor. Otherwise the current display rotation is
            // pinned: 90 becomes landscape, or portrait on devices whose natural orientation is
            // landscape; 270 becomes reverse landscape; 0 and 180 become portrait.
            if (rotation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                rotation = getWindowManager().getDefaultDisplay().getRotation();
                ErrorLogHelper.logInfo(TAG, "setTabletScreenOrientation rotation: " + rotation);
                if (rotation == Surface.ROTATION_90) {
                    if (ScreenUtils.isLandscapeDefault(getApplication())) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else if (rotation == Surface.ROTATION_270) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            ErrorLogHelper.logInfo(TAG, " setTabletScreenOrientation: error ");
        }
    }

    /**
     * 非平板不限制屏幕方向
     */
    private void setUnspecifiedOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * 设置窗口的全屏与非全屏，以及状态栏设置
     */
    private void applyWindowFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (getWindow() != null) {//忽略刘海屏
                WindowManager.LayoutParams wmLayoutParams = getWindow().getAttributes();
                WindowUtils.setCutoutMode(wmLayoutParams, 1);
                getWindow().setAttributes(wmLayoutParams);
            }
        }
        if (isStatusBarVisible()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The status bar is made transparent and the layout flag lets content draw beneath it,
            // which is why applyStatusBarInset later adds top space equal to the status bar
            // height.
            if (isTransparentStatusBarEnabled()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Child 0 of the content frame is the root of the layout from setContentView, so taps on empty
     * page areas hide the keyboard and drop EditText focus.
     */
    private void setupContentClickListener() {
        View view = findViewById(android.R.id.content);
        if (!(view instanceof ViewGroup)) {
            return;
        }
        View contentView = ((ViewGroup) view).getChildAt(0);
        if (contentView != null) {
            contentView.setOnClickListener(this::onContentClicked);
        }
    }

    private void onContentClicked(View v) {
        hideKeyboard();
        clearEditTextFocus();
    }

    private boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit in the application flags; non-zero means the build is
        // debuggable.
        return 0 != ( getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE );
    }

    public void setStatusBarDarkFont(boolean darkFont) {
        int visibility;
        final boolean oreoOver = OsUtils.isOreoOver();
        // Before Oreo only the layout flag is set, so the light-status-bar flag (dark icons) is
        // never applied there; MIUI additionally gets its own reflection call.
        if (!oreoOver) {
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            visibility = darkFont
                    ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        Window windows = getWindow();
        if (windows != null) {
            windows.getDecorView().setSystemUiVisibility(visibility);
        }
        if (OsUtils.isMiui()) {
            setMiuiStatusBarDarkFont(darkFont);
        } else if (!OsUtils.hasNativeDarkFontSupport()) {
            ErrorLogHelper.logInfo(TAG, "other OS");
        }
    }

    private void setMiuiStatusBarDarkFont(boolean darkFont) {
        if (null == getWindow()) {
            return;
        }
        Class<? extends Window> clazz = getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field;
            field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Uses the dark-mode flag as the mask, with the flag as the value to set the bit or 0
            // to clear it, leaving other extra flags unchanged; any reflection failure is only
            // logged.
            extraFlagField.invoke(getWindow(), darkFont
                    ? darkModeFlag : 0, darkModeFlag);
        } catch (ClassNotFoundException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException
                | NoSuchFieldException | NoSuchMethodException | SecurityException e) {
            ErrorLogHelper.logError(TAG, "setMIUIStatusBarDarkFont ClassNotFoundException: " + e.toString());
        }
    }

    /**
     * The argument is a color resource id, not a color value; the navigation bar takes precedence
     * over the placeholder, and with neither present nothing changes.
     */
    public void setBarBackgroundColor(int color) {
        if (navigationBar != null) {
            navigationBar.setBackgroundColorRes(color);
        } else if (statusBarPlaceholder != null) {
            statusBarPlaceholder.setBackgroundColor(getResources().getColor(color));
        }
    }

    protected void applyDefaultStatusBarInset() {
        applyStatusBarInset(null);
    }

    private void applyStatusBarInset(@Nullable NavigationBar navigationBar) {
        ViewGroup content = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        if (navigationBar != null) {
            // Example: status bar 24 px and back container 48 px tall gives 24 px top padding, a
            // 72 px container, and a 72 px top margin on the page below.
            View backContainer = navigationBar.getView().findViewById(ViewIds2.navigation_back_container);
            backContainer.setPadding(0, statusBarHeight, 0, 0);
            ViewGroup.LayoutParams params = backContainer.getLayoutParams();
            // 内容区上边距需同时包含状态栏与导航栏的高度
            statusBarHeight += params.height;
            params.height = statusBarHeight;
            backContainer.setLayoutParams(params);
            content.addView(navigationBar.getView());
        } else {
            // Without a navigation bar, a status-bar-high placeholder view takes the top strip; it
            // has no color until setBarBackgroundColor is called.
            View statusBar = new View(this);
            content.addView(statusBar);
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = statusBarHeight;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            statusBar.setLayoutParams(params);
            this.statusBarPlaceholder = statusBar;
        }

        // Index 0 stays the page layout because the bar or placeholder was appended after it; this
        // depends on setContentView having run first.
        View child = content.getChildAt(0);
        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        contentParams.setMargins(0, statusBarHeight, 0, 0);
        child.setLayoutParams(contentParams);
    }
}
