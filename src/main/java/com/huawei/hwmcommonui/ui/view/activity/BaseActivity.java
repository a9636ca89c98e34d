/*
 * Base activity that fixes the startup order for its subclasses and supplies shared window
 * handling. onCreate runs in a set sequence: orientation choice, status bar flags, intent extras,
 * layout, then initView, initListeners, initObservers and initData. onNewIntent and onDestroy are
 * final and route through the same hooks. A navigation bar or a bare status-bar spacer is placed
 * on top of the content frame, and the content's top margin is pushed below it; multi-window
 * changes rebuild that stack. Dialogs, the loading dialog, Rx subscriptions and the rotation
 * observer registered here are released in onDestroy.
 */
package com.huawei.hwmcommonui.ui.view.activity;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.huawei.hwmsdk.SdkPreInit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActionCallback;
import unnamed.ActivityNavigator;
import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.ConfDialogBuilder;
import unnamed.ConfProgressDialog;
import unnamed.ContextSafeDialog;
import unnamed.DeviceRomChecker;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.LanguageUtil;
import unnamed.MultiWindowModeUtils;
import unnamed.NavigationBar;
import unnamed.PreferenceUtil;
import unnamed.UtReporter;
import unnamed.ViewConfigurator;
import unnamed.ViewIds3;
import unnamed.WindowLayoutUtils;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Set by the initNavigationBar methods; it stays null for screens that use
     * addEmptyNavigationBar or no bar, and the bar helpers below then do nothing.
     */
    protected NavigationBar navigationBar;

    /**
     * Spacer sized to the status bar height, created only by attachNavigationBar(null);
     * onMultiWindowModeChanged and setNavigationBarBackgroundColor look for it.
     */
    protected View emptyStatusBarView;

    /**
     * Created lazily by addDisposable and disposed in onDestroy.
     */
    private CompositeDisposable disposables;

    /**
     * Holds WeakReference wrappers, so a registered dialog can still be garbage collected; created
     * lazily by addDialog and set back to null once dismissDialogs has run.
     */
    private List dialogs;

    /**
     * Set only when setOrientation takes the tablet or the mobile auto-rotation path; onDestroy
     * unregisters it when it is non-null.
     */
    private ScreenRotationObserver orientationObserver;
    /**
     * Single loading dialog reused by showLoadingDialog until dismissLoadingDialog clears it.
     */
    private ConfProgressDialog loadingDialog;

    /**
     * Locale recorded in attachBaseContext; onResume recreates the activity when the base
     * context's locale no longer equals it.
     */
    private Locale locale;

    /**
     * Callback handed to every navigation bar built here: confirm goes to
     * onNavigationBarConfirmClicked, and back hides the soft keyboard before calling onBackClick.
     */
    private ActionCallback navigationBarListener = new ActionCallback() {
        @Override
        public void onConfirm() {
            onNavigationBarConfirmClicked();
        }

        @Override
        public void onBack() {
            hideSoftKeyboard();
            onBackClick();
        }
    };

    /**
     * Watches the system ACCELEROMETER_ROTATION setting and re-applies the orientation rule
     * whenever auto-rotate is toggled, with callbacks delivered on the Handler given to the
     * constructor.
     */
    private class ScreenRotationObserver extends ContentObserver {
        private ContentResolver resolver;

        public ScreenRotationObserver(Handler handler) {
            super(handler);
            resolver = BaseActivity.this.getContentResolver();
        }

        public void registerObserver() {
            // notifyForDescendants is false, so only this exact setting URI triggers onChange.
            resolver.registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                    false, this);
        }

        public void unregisterObserver() {
            resolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Uses the same tablet/phone split as setOrientation, so a toggle takes effect while
            // the screen is open.
            if (DisplayUtils.isTablet(getApplication())) {
                setTabletScreenOrientation();
            } else {
                setMobileScreenOrientation();
            }
        }
    }

    /**
     * Phones only. With auto-rotate on (setting value 1), the activity follows the sensor;
     * otherwise it locks to the orientation it currently shows, e.g. ORIENTATION_LANDSCAPE becomes
     * SCREEN_ORIENTATION_LANDSCAPE. ORIENTATION_UNDEFINED leaves the request unchanged, and a
     * missing setting is only logged.
     */
    public void setMobileScreenOrientation() {
        if (!DisplayUtils.isTablet(getApplication())) {
            try {
                int screenChange = Settings.System.getInt(getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION);
                ErrorLogHelper.logError(TAG, "setMobileScreenOrientation ScreenChange: " + screenChange);
                if (screenChange == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                } else {
                    int curOrientation = getScreenOrientation();
                    ErrorLogHelper.logError(TAG, "setMobileScreenOrientation Current Screen orientation : " + curOrientation);
                    if (curOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else if (curOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            } catch (Settings.SettingNotFoundException e) {
                ErrorLogHelper.logError(TAG, " setMobileScreenOrientation: error ");
            }
        }
    }

    /**
     * Passes through only the five listed ActivityInfo constants; any other value, such as
     * SCREEN_ORIENTATION_USER, makes no request at all.
     */
    public void setScreenOrientation(int orientation) {
        ErrorLogHelper.logError(TAG, "setScreenOrientation orientation: " +  orientation);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Called from onCreate before setContentView, and from onNewIntent, where the extras also
     * carry from_new_intent=true; a BadParcelableException thrown here is caught and logged on
     * both paths.
     */
    public abstract void parseIntentExtras(Bundle extras);

    /**
     * Runs before super.onCreate, so no saved state has been restored and no view exists yet.
     */
    protected void callOnCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logInfo(TAG, "callOnCreate");
    }

    /**
     * Layout resource passed to setContentView in onCreate, after parseIntentExtras.
     */
    public abstract int getLayoutId();

    /**
     * Called after setContentView, followed in this order by initListeners, initObservers and
     * initData.
     */
    public abstract void initView();

    public abstract void initListeners();

    public abstract void initData();

    public abstract void initObservers();

    public void clearEditTextFocus() {
        //清除焦点
        View view = getCurrentFocus();
        // Only an EditText loses focus; any other focused view keeps it.
        if (view instanceof EditText) {
            view.clearFocus();
        }
    }

    /**
     * Click handler for the layout root installed by setUpClickToClearFocus; the clicked view is
     * not used.
     */
    private void onContentClick(final View v) {
        hideSoftKeyboard();
        clearEditTextFocus();
    }

    /**
     * Returning false skips setUpClickToClearFocus in onCreate.
     */
    protected boolean isClickToClearFocusEnabled() {
        return true;
    }

    /**
     * when true, a recreated activity that is the only one on the activity stack is finished
     * in {@link #onCreate(Bundle)}
     */
    protected boolean shouldCheckActivityStack() {
        return true;
    }

    /**
     * Undoes attachNavigationBar for the bar view. It removes the view with id
     * navigation_back_container from the content frame and zeroes the margins of the frame's first
     * child, which must have MarginLayoutParams.
     */
    protected void removeNavigationBar() {
        FrameLayout topLayout = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        topLayout.removeView(findViewById(ViewIds3.navigation_back_container));
        View content = topLayout.getChildAt(0);
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        content.setLayoutParams(p);
    }

    /**
     * Adds only a status-bar spacer and leaves navigationBar null.
     */
    protected void addEmptyNavigationBar() {
        attachNavigationBar(null);
    }

    /**
     * Adds the bar, or a spacer when the argument is null, on top of the content frame and pushes
     * the frame's first child down by its height. The status bar height counts as 0 in
     * multi-window mode. The layout set by setContentView must stay the frame's first child,
     * because child 0 is read after the addView calls.
     */
    private void attachNavigationBar(NavigationBar navigationBar) {
        FrameLayout topLayout = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        final int statusBarHeight =
                MultiWindowModeUtils.isInMultiWindowMode() ? 0 : DisplayUtils.getStatusBarHeight(this);
        if (null != topLayout) {
            // top margin of the content: the navigation bar height, or the status bar height without one
            int contentTop = statusBarHeight;
            if (null != navigationBar) {
                View navigationBarView = navigationBar.getRootView();
                View navigationView = navigationBarView.findViewById(ViewIds3.navigation_back_container);
                navigationView.setPadding(0, statusBarHeight, 0, 0);
                ViewGroup.LayoutParams layoutParams = navigationView.getLayoutParams();
                // The tag holds the status-bar padding added by the previous attach, so
                // re-attaching swaps that padding instead of stacking it. Example: a base height
                // of 96 with a status bar of 60 gives 156 on the first attach; re-attaching in
                // multi-window mode subtracts 60 and adds 0, giving 96 again.
                Object oldPadding = navigationView.getTag();
                if (oldPadding instanceof Integer && ((Integer) oldPadding) > 0) {
                    layoutParams.height -= ((Integer) oldPadding);
                }
                layoutParams.height += statusBarHeight;
                // The content starts below the whole bar, status-bar padding included.
                contentTop = layoutParams.height;
                navigationView.setLayoutParams(layoutParams);
                navigationView.setTag(statusBarHeight);
                topLayout.addView(navigationBar.getRootView());
            } else {
                // Without a bar, a plain View of status-bar height fills the area under the
                // transparent status bar set up in setUpStatusBar.
                emptyStatusBarView = new View(this);
                topLayout.addView(emptyStatusBarView);
                // Layout params are read after addView, since the frame assigns default params
                // only when the view is added.
                ViewGroup.LayoutParams layoutParams = emptyStatusBarView.getLayoutParams();
                layoutParams.height = statusBarHeight;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                emptyStatusBarView.setLayoutParams(layoutParams);
            }

            View content = topLayout.getChildAt(0);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
            p.setMargins(0, contentTop, 0, 0);
            content.setLayoutParams(p);
        }
    }

    /**
     * Later calls return the existing bar, so the title and action image passed on the first call
     * stay in place.
     */
    protected NavigationBar initNavigationBar(String navigationTitle, int actionImageResId) {
        ErrorLogHelper.logError(TAG, "initNavigationBar");
        if (navigationBar != null) {
            // if already created then not recreate;
            return navigationBar;
        }

        // actionImageResId is passed to the builder's setCount.
        ViewConfigurator configurator =
                new ViewConfigurator.ViewConfiguratorBuilder(this)
                        .setTitle(navigationTitle)
                        .setCallback(navigationBarListener)
                        .setCount(actionImageResId)
                        .build();

        navigationBar = configurator.getController();
        attachNavigationBar(navigationBar);
        return navigationBar;
    }

    /**
     * Unlike initNavigationBar, this builds and attaches a new bar on every call and replaces the
     * field; the builder gets the message and a limit of 16.
     */
    protected NavigationBar initNavigationBarWithSubtitle(String navigationTitle, String message) {
        ErrorLogHelper.logError(TAG, "initNavigationBar");
        ViewConfigurator configurator =
                new ViewConfigurator.ViewConfiguratorBuilder(this)
                        .setTitle(navigationTitle)
                        .setCallback(navigationBarListener)
                        .setMessage(message)
                        .setLimit(16)
                        .build();

        navigationBar = configurator.getController();
        attachNavigationBar(navigationBar);
        return navigationBar;
    }

    /**
     * Builds and attaches a new bar on every call with a limit of 14; the limit argument goes to
     * setDuration and count goes to setCount.
     */
    protected NavigationBar initNavigationBarWithButtons(String navigationTitle, String navigationName, int limit,
                                                         int count) {
        ErrorLogHelper.logError(TAG, "initNavigationBar");
        ViewConfigurator configurator =
                new ViewConfigurator.ViewConfiguratorBuilder(this)
                        .setTitle(navigationTitle)
                        .setCallback(navigationBarListener)
                        .setMessage(navigationName)
                        .setLimit(14)
                        .setDuration(limit)
                        .setCount(count)
                        .build();

        navigationBar = configurator.getController();
        attachNavigationBar(navigationBar);
        return navigationBar;
    }

    /**
     * Default back action for the navigation bar callback, which runs after the keyboard is
     * hidden; override it to intercept back.
     */
    protected void onBackClick() {
        onBackPressed();
    }

    /**
     * The default only logs; subclasses override it to act on the bar's confirm button.
     */
    protected void onNavigationBarConfirmClicked() {
        ErrorLogHelper.logError(TAG, "on navigation bar sure btn clicked, this is:" + this);
    }

    /**
     * log destroy activity
     */
    protected void logDestroy() {
        ErrorLogHelper.logInfo(TAG, "destroy, this is:" + this);
    }

    /**
     * Reads the application context's configuration, so the value is a Configuration.ORIENTATION_*
     * constant, not an ActivityInfo one.
     */
    protected int getScreenOrientation() {
        return AppContextUtils.getContext().getResources().getConfiguration().orientation;
    }

    /**
     * Used only by setDefaultOrientation, for phones that don't opt into auto-rotation.
     */
    protected int getDefaultOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Picks one rule in priority order. A device where DeviceRomChecker.isIcsModel() holds is
     * forced to landscape, tablets follow the tablet rule, and phones whose subclass returns true
     * from isMobileAutoRotationEnabled follow the mobile rule. All others get
     * getDefaultOrientation. Only the two middle branches register the rotation observer.
     */
    private void setOrientation() {
        ErrorLogHelper.logError(TAG, "setOrientation start");
        if (DeviceRomChecker.isIcsModel()) {
            ErrorLogHelper.logError(TAG, " This device is car vision , change to LANDSCAPE . ");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (DisplayUtils.isTablet(getApplication())) {
            setTabletScreenOrientation();
            registerOrientationObserver();
        } else if (isMobileAutoRotationEnabled()) {
            setMobileScreenOrientation();
            registerOrientationObserver();
        } else {
            setDefaultOrientation();
        }
    }

    /**
     * Each call creates and registers a new observer whose Handler is bound to the calling
     * thread's Looper.
     */
    public void registerOrientationObserver() {
        (orientationObserver = new ScreenRotationObserver(new Handler())).registerObserver();
    }

    private void setDefaultOrientation() {
        int newOrientation = getDefaultOrientation();
        ErrorLogHelper.logError(TAG, "activity is creating set orientation " + newOrientation);
        setRequestedOrientation(newOrientation);
    }

    /**
     * Tablet counterpart of setMobileScreenOrientation: with auto-rotate on (value 1) it follows
     * the sensor, otherwise it locks to the current display rotation.
     */
    protected void setTabletScreenOrientation() {
        if (DisplayUtils.isTablet(getApplication())) {
            try {
                int screenChange = Settings.System.getInt(getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION);
                ErrorLogHelper.logError(TAG, "setTabletScreenOrientation screenchange: " + screenChange);
                if (screenChange == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                } else {
                    int rotation = getWindowManager().getDefaultDisplay().getRotation();
                    ErrorLogHelper.logError(TAG, "setTabletScreenOrientation rotation: " + rotation);
                    // Every rotation other than ROTATION_90 and ROTATION_270, including 180, falls
                    // back to portrait. In magic window mode
                    // ROTATION_90 also gives portrait.
                    if (rotation == Surface.ROTATION_90) {
                        if (!DisplayUtils.isMagicWindowMode(getApplication())) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    } else if (rotation == Surface.ROTATION_270) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            } catch (Settings.SettingNotFoundException e) {
                ErrorLogHelper.logError(TAG, " setTabletScreenOrientation: error ");
            }
        }
    }

    /**
     * Off by default, so phones keep the fixed default orientation unless a subclass enables this.
     */
    protected boolean isMobileAutoRotationEnabled() {
        return false;
    }

    /**
     * Hook run after the init steps when shouldRegisterOrientationListener returns true; the
     * default only logs.
     */
    protected void registerOrientationEventListener() {
        ErrorLogHelper.logError(TAG, "registerOrientationEventListener");
    }

    /**
     * onDestroy calls this unconditionally, including when registerOrientationEventListener never
     * ran.
     */
    protected void unregisterOrientationListener() {
        ErrorLogHelper.logError(TAG, "unregisterOrientationEventListener");
    }

    public boolean shouldRegisterOrientationListener() {
        return false;
    }

    /**
     * Returns false only when the setting is read and is non-zero; a value of 0 or a missing
     * setting gives true.
     */
    public boolean isAutoRotationOff() {
        try {
            final int accelerometerRotation
                    = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if (accelerometerRotation != 0) {
                return false;
            }
        } catch (Settings.SettingNotFoundException e) {
            ErrorLogHelper.logWarning(TAG, "get ACCELEROMETER_ROTATION SettingNotFoundException");
        }
        return true;
    }

    /**
     * Dialogs registered here are dismissed in onDestroy if they are still showing. Only a weak
     * reference is kept, so registering a dialog does not keep it alive.
     */
    public void addDialog(Dialog dialog) {
        if (null == dialogs) {
            dialogs = new ArrayList<WeakReference>();
        }
        dialogs.add(new WeakReference(dialog));
    }

    /**
     * Creates the composite lazily. After onDestroy has disposed it, adding to it disposes the new
     * Disposable at once, as CompositeDisposable does.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    /**
     * Runs on the UI thread, immediately when called from it. The argument only matters while no
     * loading dialog exists; an existing dialog is shown again as it was built.
     */
    public void setLoadingDialogVisible(boolean cancelable) {
        runOnUiThread(() -> showLoadingDialog(cancelable));
    }

    public void dismissLoadingDialogSafely() {
        runOnUiThread(() -> dismissLoadingDialog());
    }

    /**
     * Runs on the UI thread; the message is dropped when no loading dialog exists.
     */
    public void showLoadingMessage(String message) {
        runOnUiThread(() -> updateLoadingMessage(message));
    }

    /**
     * Returning false puts the window into FLAG_FULLSCREEN in setUpStatusBar.
     */
    protected boolean shouldShowStatusBar() {
        return true;
    }

    /**
     * The status bar height used by attachNavigationBar depends on multi-window mode. For that
     * reason the bar and the spacer are each removed and attached again, which recomputes their
     * heights and the content margin.
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);

        ErrorLogHelper.logError(TAG, " onMultiWindowModeChanged isInMultiWindowMode : " + isInMultiWindowMode
                + " by " + this);
        if (navigationBar != null && navigationBar.getRootView() != null) {
            ViewParent viewParent = navigationBar.getRootView().getParent();
            if (viewParent instanceof ViewGroup) {
                ErrorLogHelper.logError(TAG, " onMultiWindowModeChanged refresh navigationBar ");
                ((ViewGroup) viewParent).removeView(navigationBar.getRootView());
                attachNavigationBar(navigationBar);
            }
        }

        // Re-attaching the spacer creates a new View and assigns it to emptyStatusBarView.
        if (emptyStatusBarView != null && emptyStatusBarView.getParent() instanceof ViewGroup) {
            ErrorLogHelper.logError(TAG, " onMultiWindowModeChanged refresh emptyNavigationBar ");
            ((ViewGroup) emptyStatusBarView.getParent()).removeView(emptyStatusBarView);
            attachNavigationBar(null);
        }
    }

    /**
     * Overwrites every field of the override with the current resources' configuration except
     * uiMode, so only the night-mode and UI-type bits of the override take effect.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // keep the requested uiMode, take the rest from the current configuration
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Applies the language before the base context is set and records the resulting locale for the
     * check in onResume.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        LanguageUtil.attachLanguage(newBase);
        locale = LanguageUtil.getLocale(newBase);

        // apply the capped font scale and the current locale
        Context context = newBase;
        Resources res = context.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null) {
                // The capped scale is stored in preferences, then applied through a new
                // configuration context that overrides only fontScale and locale.
                float fontScale = DisplayUtils.getCappedFontScale(config);
                PreferenceUtil.putFloat("mjet_preferences", "current_font_scale",
                        fontScale, AppContextUtils.getApplication());
                Configuration configuration = new Configuration();
                configuration.fontScale = fontScale;
                configuration.setLocale(config.locale);
                context = newBase.createConfigurationContext(configuration);
            }
        }

        super.attachBaseContext(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change, the locale is applied again and the stored font scale is
        // updated from the new configuration.
        LanguageUtil.applyLocaleOnCreate(this);
        PreferenceUtil.putFloat("mjet_preferences", "current_font_scale",
                DisplayUtils.getCappedFontScale(newConfig), AppContextUtils.getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the status bar icon colour on every resume while the transparent status bar
        // is enabled.
        if (isTransparentStatusBarEnabled()) {
            // set the state of the title bar font
            setStatusBarDarkFont(isDarkFontEnabled());
        }
        Locale newLocale = LanguageUtil.getLocale(getBaseContext());
        // A null new locale never triggers recreate; a null recorded locale with a non-null new
        // one does.
        if (newLocale != null && !newLocale.equals(locale)) {
            // 国际化语言切换，强刷界面
            ErrorLogHelper.logError(TAG, "International pre locale: "
                    + (locale != null ? locale.getLanguage() : "") + " new locale: " + newLocale.getLanguage());
            recreate();
        }
    }

    protected boolean isDarkFontEnabled() {
        return true;
    }

    @Override
    public void finish() {
        // Every finish, including the ones onCreate triggers, uses the close animations.
        super.finish();
        overridePendingTransition(R.anim.hwmconf_close_enter_anim, R.anim.hwmconf_close_exit_anim);
    }

    protected boolean isTransparentStatusBarEnabled() {
        return true;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        callOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        // check sdk init
        if (!SdkPreInit.getInstance().isInit()) {
            // Without an initialized SDK, the activity ends before any hook other than
            // callOnCreate runs.
            finish();
            return;
        }
        // Orientation and status bar flags are set before setContentView, so the first layout
        // already uses them.
        setOrientation();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setUpStatusBar();
        restoreView(savedInstanceState);

        if (getIntent() != null && getIntent().getExtras() != null) {
            try {
                parseIntentExtras(getIntent().getExtras());
            } catch (BadParcelableException e) {
                ErrorLogHelper.logWarning(TAG, "onCreate. parcelable exception:" + e.toString());
            }
        }

        // Extras are parsed before the layout, so the init methods can read the parsed values.
        setContentView(getLayoutId());

        initView();
        initListeners();
        initObservers();
        initData();

        if (shouldRegisterOrientationListener()) {
            registerOrientationEventListener();
        }

        if (isClickToClearFocusEnabled()) {
            setUpClickToClearFocus();
        }

        // This applies only to a restored instance when ActivityStackManager's stack holds one
        // entry. The activity then finishes, that entry is removed, and window insets are not set
        // up. shouldCheckActivityStack returning false skips the check.
        if (savedInstanceState != null && shouldCheckActivityStack()
                && ActivityStackManager.getActivityStack().size() == 1) {
            ErrorLogHelper.logFatal(TAG, "getActivityStack size is 1 finish current Activity");
            finish();
            ActivityStackManager.getActivityStack().remove(0);
        } else {
            setUpWindowInsets();
        }
    }

    @Override
    protected final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        Bundle extras = intent.getExtras();
        if (extras != null) {
            ErrorLogHelper.logError(TAG, "onNewIntent. class:" + getClass() + "bundle class loader:" +
                    extras.getClassLoader());
            try {
                extras.putBoolean("from_new_intent", true);
                parseIntentExtras(extras);
            } catch (BadParcelableException e) {
                ErrorLogHelper.logWarning(TAG, "onNewIntent. parcelable exception:" + e.toString());
            }
        }
    }

    @Override
    protected final void onDestroy() {
        dismissDialogs();
        if (orientationObserver != null) {
            orientationObserver.unregisterObserver();
        }
        super.onDestroy();
        hideSoftKeyboard();
        logDestroy();
        unregisterOrientationListener();

        //销毁添加的RxJava链接
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * The black padding view and its params are created once here and reused by every insets
     * callback the listener receives.
     */
    private void setUpWindowInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                && UtReporter.getTargetSdkVersion() >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewGroup decorView = (ViewGroup) this.getWindow().getDecorView();
            ViewGroup contentView = (ViewGroup) this.findViewById(android.R.id.content);
            View paddingView = new View(this);
            paddingView.setBackgroundColor(Color.BLACK);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;

            // The listener is installed only when both the device level and
            // UtReporter.getTargetSdkVersion() are at least VANILLA_ICE_CREAM.
            ViewCompat.setOnApplyWindowInsetsListener(this.getWindow().getDecorView(),
                    (v, insets) -> applyInsets(contentView, decorView, paddingView, params, v, insets));
        }
    }

    /**
     * Pads the content frame by the left, right and bottom system-bar insets, keeping its top
     * padding at 0, and lays a black bar as tall as the bottom inset at the bottom of the decor.
     * The view is removed first so repeated callbacks never stack copies. For example, a bottom
     * inset of 48 gives a 48px bar and 0 gives none. The insets are returned unconsumed.
     */
    private static WindowInsetsCompat applyInsets(ViewGroup contentView, ViewGroup decorView, View paddingView,
                                                  FrameLayout.LayoutParams params, View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (contentView != null) {
            contentView.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
        }
        decorView.removeView(paddingView);
        if (systemBars.bottom > 0) {
            params.height = systemBars.bottom;
            decorView.addView(paddingView, params);
        }
        return insets;
    }

    /**
     * Attaches to the root of the layout from setContentView, so only taps that no child view
     * consumes reach onContentClick.
     */
    private void setUpClickToClearFocus() {
        View rootView = this.findViewById(android.R.id.content);
        if (rootView instanceof ViewGroup) {
            View contentView = ((ViewGroup) rootView).getChildAt(0);
            if (contentView != null) {
                contentView.setOnClickListener(v -> {
                    onContentClick(v);
                });
            }
        }
    }

    private void dismissDialogs() {
        if (null != dialogs) {
            // Skips cleared references and dialogs that are not showing.
            for (Object weakDialog : dialogs) {
                if (null == weakDialog) {
                    continue;
                }
                WeakReference<Dialog> noWeakDialog = (WeakReference<Dialog>) weakDialog;
                if (noWeakDialog.get() == null) {
                    continue;
                }
                Dialog dialog = noWeakDialog.get();
                if (dialog.isShowing()) {
                    if (dialog instanceof ContextSafeDialog) {
                        ((ContextSafeDialog) dialog).dismissDirectly();
                    } else {
                        dialog.dismiss();
                    }
                }
            }
            // With the list set to null, a later addDialog starts a fresh list.
            dialogs = null;
        }
    }

    public void setViewVisibility(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setNavigationBarTitleRes(int ellipsisResId) {
        if (navigationBar != null) {
            navigationBar.setSureImage(ellipsisResId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (navigationBar != null) {
            navigationBar.setBackText(title.toString());
        }
    }

    public void setNavigationBarMenus(List menuItems) {
        if (navigationBar != null) {
            navigationBar.setMenuItems(menuItems);
        }
    }

    /**
     * Called in onCreate with the saved state, which may be null, before the extras are parsed and
     * before the layout exists.
     */
    public void restoreView(Bundle savedInstanceState) {
        ErrorLogHelper.logInfo(TAG, "restoreView, this is:" + this);
    }

    /**
     * Uses the focused view's window token, or the decor view's when nothing has focus; with no
     * token there is nothing to hide. Any exception from the input method service is logged
     * instead of thrown.
     */
    public void hideSoftKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        final Window window = getWindow();
        if (null != imm && null != window) {
            IBinder windowToken = null;
            if (null != window.getCurrentFocus()) {
                windowToken = window.getCurrentFocus().getWindowToken();
            } else {
                windowToken = window.getDecorView().getWindowToken();
            }
            if (null != windowToken) {
                try {
                    imm.hideSoftInputFromWindow(windowToken, 0);
                } catch (Exception e) {
                    ErrorLogHelper.logWarning(TAG, " hideSoftInputFromWindow remote exception : " + e);
                }
            }
        }
    }

    /**
     * colorId is a colour resource id: the spacer resolves it through getResources().getColor,
     * while the bar receives it unchanged.
     */
    public void setNavigationBarBackgroundColor(int colorId) {
        if (navigationBar != null) {
            navigationBar.setBackgroundColor(colorId);
        } else {
            if (emptyStatusBarView != null) {
                emptyStatusBarView.setBackgroundColor(getResources().getColor(colorId));
            }
        }
    }

    private void setUpStatusBar() {
        ErrorLogHelper.logError(TAG, "setUpStatusBar start");
        // On API 28 and above, WindowLayoutUtils sets cutout mode 1 on the window attributes,
        // which are written back afterwards.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && this.getWindow() != null) {
            WindowManager.LayoutParams lyp = this.getWindow().getAttributes();
            WindowLayoutUtils.setCutoutMode(lyp, 1);
            this.getWindow().setAttributes(lyp);
        }

        if (shouldShowStatusBar()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (isTransparentStatusBarEnabled()) {
                // 透明状态栏设置
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
                // LAYOUT_FULLSCREEN draws the content under the status bar, which is why
                // attachNavigationBar adds the status-bar height on top.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Returns false, so enableScreenShot and preventScreenShot always go on to post their change.
     */
    private static boolean isDebug() {
        return false;
    }

    /**
     * update loading message
     *
     * @param message loading message
     */
    private void updateLoadingMessage(String message) {
        // Does nothing when no loading dialog exists.
        if (null != loadingDialog) {
            loadingDialog.setMessage(message);
        }
    }

    /**
     * Builds the dialog once: cancelable true uses the one-argument builder, false the builder
     * with an empty string and false. Later calls only show the existing dialog, so a different
     * cancelable value takes effect only after dismissLoadingDialog has cleared it.
     */
    protected void showLoadingDialog(boolean cancelable) {
        if (null == loadingDialog) {
            ConfDialogBuilder builder = cancelable ? new ConfDialogBuilder(this)
                    : new ConfDialogBuilder(this, "", false);
            loadingDialog = builder.show();
        } else {
            loadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            // Clearing the reference makes the next showLoadingDialog build a new dialog.
            loadingDialog = null;
        }
    }

    private void applyScreenshotAllowed() {
        ActivityNavigator.allowScreenshot(BaseActivity.this);
    }

    public void enableScreenShot() {
        boolean isDebug = isDebug();
        ErrorLogHelper.logError(TAG, " enableScreenShot isDebug : " + isDebug);
        if (isDebug) {
            return;
        }
        // The change is posted with runOnUiThread so it runs on the UI thread from any caller.
        runOnUiThread(this::applyScreenshotAllowed);
    }

    private void applyScreenshotBlocked() {
        ActivityNavigator.blockScreenshot(BaseActivity.this);
    }

    public void preventScreenShot() {
        boolean isDebug = isDebug();
        ErrorLogHelper.logError(TAG, " preventScreenShot isDebug : " + isDebug);
        if (isDebug) {
            return;
        }
        runOnUiThread(this::applyScreenshotBlocked);
    }


    public void setStatusBarDarkFont(boolean isDarkFont) {
        // Always keeps LAYOUT_FULLSCREEN. LIGHT_STATUS_BAR (dark icons) is added only when dark
        // font is requested and DeviceRomChecker.isHarmonyOs() is false, and the result replaces
        // every system UI flag on the decor view.
        int res = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        if (!DeviceRomChecker.isHarmonyOs() && isDarkFont) {
            res |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        if (getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(res);
        }

        if (DeviceRomChecker.isMiuiRom()) {
            // need set the MIUI status bar dark font specially
            setMiuiStatusBarDarkFont(isDarkFont);
        } else {
            ErrorLogHelper.logInfo(TAG, "other OS");
        }
    }

    /**
     * Reads the flag value from a ROM-specific LayoutParams class and calls setExtraFlags(value,
     * mask) on the window. The mask is always that flag; the value is the flag itself to turn dark
     * text on, or 0 to clear it. Any reflection failure is logged and leaves the flags from
     * setStatusBarDarkFont in place.
     */
    private void setMiuiStatusBarDarkFont(boolean isDarkFont) {
        if (getWindow() == null) {
            return;
        }
        Class<? extends Window> clazz = getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // get value of attr EXTRA_FLAG_STATUS_BAR_DARK_MODE
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            // get the extraFlags method to change status bar text color
            Method extraFlags = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            // set the method SetExtraFlags to change the status bar text color
            extraFlags.invoke(getWindow(), isDarkFont ? darkModeFlag : 0, darkModeFlag);
        } catch (ClassNotFoundException | IllegalAccessException | IllegalArgumentException
                | InvocationTargetException | NoSuchFieldException | NoSuchMethodException
                | SecurityException e) {
            ErrorLogHelper.logWarning(TAG, "setMIUIStatusBarDarkFont ClassNotFoundException: " + e.toString());
        }
    }

}
