/*
 * Base for the app's Cordova screens. onCreate lets the window draw into short-edge display
 * cutouts on API 28+, pushes the activity onto ActivityStackManager and initializes the shared
 * AppCore with the application context. onDestroy dismisses any confirm dialog and removes the
 * activity from that stack. attachBaseContext wraps every base context with LanguageUtil before
 * the activity uses it. The other methods are helpers that subclasses call for a single reusable
 * confirm dialog, moving a video view between containers, click throttling, and status bar,
 * fullscreen and orientation control.
 */
package com.huawei.weLink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.cloudlink.common.util.ClickThrottle;
import com.huawei.weLink.view.barlibrary.FlymeOSStatusBarFontUtils;
import com.huawei.weLink.view.barlibrary.ImmersionBar;
import com.huawei.weLink.view.barlibrary.OSUtils;
import com.huawei.weLink.widget.ConfirmDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.cordova.CordovaActivity;
import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.LanguageUtil;

public class BaseActivity extends CordovaActivity {
    /**
     * Fetched from the singleton in onCreate, so getAppCore returns null if it is called before
     * onCreate has run.
     */
    private AppCore appCore;
    /**
     * Created by the first showConfirmDialog call and reused by later calls, so the activity never
     * holds more than one confirm dialog.
     */
    private ConfirmDialog confirmDialog;
    private ClickThrottle clickThrottle;
    private ImmersionBar immersionBar;

    /**
     * Set to false in onCreate and to true only after super.onDestroy has returned. The
     * isDestroyed override returns this flag in place of the platform's own state.
     */
    public boolean destroyed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logInfo("BaseActivity", "start onCreate " + getActivityName() + " task no: " + getTaskId());
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // On API 28+ content may extend into cutouts on the short edges.
            // setStatusBarVisibility changes this mode again whenever fullscreen is toggled.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        ActivityStackManager.getInstance().pushActivity(this);
        destroyed = false;
        appCore = AppCore.getInstance();
        // Runs on every activity creation, not only the first. AppCore receives the application
        // context rather than this activity.
        appCore.init(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logInfo("BaseActivity", "start onDestroy");
        // The dialog is dismissed before super.onDestroy, while the activity's window still
        // exists.
        dismissDialog();
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
        destroyed = true;
    }

    public AppCore getAppCore() {
        return appCore;
    }

    @Override
    public boolean isDestroyed() {
        return this.destroyed;
    }

    /**
     * Declared final, so subclasses cannot change how a layout resource is set.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    /**
     * Display Confirmation Dialog
     *
     * @param title          title of Dialog
     * @param content        Content of Confirm Dialog
     * @param confirmText    Text of Confirm Button
     * @param leftListener   Click Listener of Confirm Button
     * @param rightListener  Click Listener of Cancel Button
     */
    public void showConfirmDialog(String title, String content, String confirmText, View.OnClickListener leftListener, View.OnClickListener rightListener)
    {
        // Any dialog already on screen is closed first. Because hideDialog goes through
        // dismissDialog, the isShowing branch below normally finds the dialog already closed.
        hideDialog();
        if (confirmDialog == null)
        {
            confirmDialog = new ConfirmDialog(this);
        }
        else if (confirmDialog.isShowing())
        {
            confirmDialog.dismiss();
        }
        // Text and listeners are replaced on every call, so a reused dialog carries nothing over
        // from its previous use.
        confirmDialog.setConfirmText(confirmText);
        confirmDialog.setContent(title, content, null);
        // leftListener becomes the confirm action and rightListener the cancel action.
        confirmDialog.setConfirmListener(leftListener);
        confirmDialog.setCancelListener(rightListener);
        // The dialog is still configured while the activity is finishing, but it is not opened on
        // a screen that is closing.
        if (!confirmDialog.isShowing() && !isFinishing())
        {
            confirmDialog.show();
        }
        // Applied after show. From then on the back key does not close the dialog, and only its
        // buttons do.
        confirmDialog.setCancelable(false);
    }

    /**
     * Does nothing when no dialog has ever been created.
     */
    public void dismissDialog()
    {
        if (confirmDialog != null)
        {
            confirmDialog.dismiss();
        }
    }

    /**
     * Plain alias for dismissDialog, used at the start of showConfirmDialog.
     */
    public void hideDialog()
    {
        dismissDialog();
    }

    /**
     * Makes videoView the only child of videoContain and shows both; a null argument only logs.
     * With no parent, the container is cleared and the view is added. With another parent, the
     * container is cleared, the view is detached from the old parent and then added. If the view
     * is already in this container, it stays in place and the other children are kept.
     */
    protected void addViewToContainer(final View videoView, final ViewGroup videoContain) {
        if (videoView != null && videoContain != null) {
            ErrorLogHelper.logInfo("BaseActivity", "addViewToContain videoView: " + videoView + " videoContain: " + videoContain);
            ViewGroup oldParent = (ViewGroup) videoView.getParent();
            // The view is hidden while it is reparented and shown again at the end, in every
            // non-null case.
            videoView.setVisibility(View.GONE);
            if (oldParent == null) {
                ErrorLogHelper.logInfo("BaseActivity", "No Parent");
                videoContain.removeAllViews();
                videoContain.addView(videoView);
            } else if (!oldParent.equals(videoContain)) {
                videoContain.removeAllViews();
                // This has to come before addView, which throws IllegalStateException for a view
                // that still has a parent.
                oldParent.removeView(videoView);
                ErrorLogHelper.logInfo("BaseActivity", "Diferent Parent");
                videoContain.addView(videoView);
            } else {
                ErrorLogHelper.logInfo("BaseActivity", "Same Parent");
            }
            videoContain.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
        } else {
            ErrorLogHelper.logInfo("BaseActivity", "Some Is Null");
        }
    }

    /**
     * The throttle is created lazily on first use with an interval of 600. The same instance
     * serves every later call, so its state carries across clicks.
     */
    public boolean isRapidClick() {
        if (clickThrottle == null) {
            clickThrottle = new ClickThrottle();
            clickThrottle.setInterval(600L);
        }
        return clickThrottle.isRapid();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        ErrorLogHelper.logInfo("BaseActivity", "BaseActivity enter attachBaseContext");
        // Every base context is first wrapped by LanguageUtil.attachLanguage, so resources resolve
        // in the language it selects.
        super.attachBaseContext(LanguageUtil.attachLanguage(newBase));
    }

    public void initImmersionBar() {
        ErrorLogHelper.logInfo("BaseActivity", "enter initImmersionBar ");
        // The bar is built only once per instance, with dark status bar text and fitsSystemWindows
        // off.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarDarkFont(true).fitsSystemWindows(false).init();
        }
    }

    public void releaseImmersionBar() {
        ErrorLogHelper.logInfo("BaseActivity", "enter releaseImmersionBar ");
        if (immersionBar != null) {
            // The bar is destroyed but the field keeps it, so a later initImmersionBar call does
            // not build a new one.
            immersionBar.destroy();
        }
    }

    /**
     * Flags are picked by API level. Below 19 nothing is set. From 19, or whenever
     * OSUtils.isEMUI3_1() is true, only LAYOUT_FULLSCREEN is set. From 23, dark also adds
     * LIGHT_STATUS_BAR for dark icons. The OSUtils vendor checks below then apply their own
     * dark-text call on top of this.
     */
    public void setStatusBarDarkFont(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && !OSUtils.isEMUI3_1()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    }
                }
            }
            // setSystemUiVisibility replaces the whole flag set, so any system UI flags set
            // earlier are cleared.
            getWindow().getDecorView().setSystemUiVisibility(flag);
        }

        if (OSUtils.isMIUI6Later()) {
            setMiuiStatusBarDarkFont(dark);
        }

        if (OSUtils.isFlymeOS4Later()) {
            // The FlymeOSStatusBarFontUtils call runs only below API 23.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(getWindow(), dark);
            }
        }
    }

    /**
     * Looks up a vendor window-params class and its static dark-mode flag by reflection, then
     * calls the window's setExtraFlags(value, mask). For dark, the call sets the bits; otherwise
     * it passes value 0 with the same mask, which clears them. Any reflective failure, such as the
     * class being absent on the device, is only logged and leaves the status bar unchanged.
     */
    private void setMiuiStatusBarDarkFont(boolean dark) {
        Class<? extends Window> clazz = getWindow().getClass();
        try {
            @SuppressLint("PrivateApi")
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so getInt ignores its object argument.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                //状态栏亮色且黑色字体
                extraFlagField.invoke(getWindow(), darkModeFlag, darkModeFlag);
            } else {
                //清除黑色字体
                extraFlagField.invoke(getWindow(), 0, darkModeFlag);
            }
        } catch (ClassNotFoundException e) {
            ErrorLogHelper.logError("BaseActivity", "setMIUIStatusBarDarkFont ClassNotFoundException: " + e.toString());
        } catch (IllegalAccessException e) {
            ErrorLogHelper.logError("BaseActivity", "setMIUIStatusBarDarkFont IllegalAccessException: " + e.toString());
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logError("BaseActivity", "setMIUIStatusBarDarkFont IllegalArgumentException: " + e.toString());
        } catch (InvocationTargetException e) {
            ErrorLogHelper.logError("BaseActivity", "setMIUIStatusBarDarkFont InvocationTargetException: " + e.toString());
        } catch (NoSuchFieldException e) {
            ErrorLogHelper.logError("BaseActivity", "setMIUIStatusBarDarkFont NoSuchFieldException: " + e.toString());
        } catch (NoSuchMethodException e) {
            ErrorLogHelper.logError("BaseActivity", "setMIUIStatusBarDarkFont NoSuchMethodException: " + e.toString());
        } catch (SecurityException e) {
            ErrorLogHelper.logError("BaseActivity", "setMIUIStatusBarDarkFont SecurityException: " + e.toString());
        }
    }

    /**
     * 设置全屏|带系统栏
     *
     * @param visibility true 显示状态栏，false 隐藏状态栏
     */
    public void setStatusBarVisibility(boolean visibility) {
        ErrorLogHelper.logInfo("BaseActivity", "setStatusBarVisibility: " + visibility);
        // true shows the status bar and, on API 28+, allows drawing into short-edge cutouts. false
        // sets FULLSCREEN and, on 28+, keeps content out of the cutout entirely.
        if (visibility) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
        }
        else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * 设置页面横竖屏
     *
     * @param orientation ActivityInfo 中的屏幕方向值
     */
    public void setScreenOrientation(int orientation) {
        ErrorLogHelper.logInfo("BaseActivity", "setScreenOrientation orientation: " + orientation);
        // Tablets and TVs return here before anything changes, so they keep their current
        // orientation and status bar.
        if (DisplayUtils.isTablet(AppContextUtils.getApplication()) || DisplayUtils.isTV(AppContextUtils.getApplication())) {
            ErrorLogHelper.logInfo("BaseActivity", "setScreenOrientation orientation: is pad or TV");
            return;
        }
        // Landscape and reverse landscape hide the status bar and portrait shows it. Sensor and
        // unspecified change only the orientation, and any other value is ignored.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setStatusBarVisibility(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setStatusBarVisibility(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            setStatusBarVisibility(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Maps the display rotation as follows: ROTATION_0 gives 0, ROTATION_90 gives 3, ROTATION_180
     * gives 2 and ROTATION_270 gives 1. Any other value returns the initial Surface.ROTATION_0,
     * which is 0.
     */
    public int getScreenRotation() {
        int rotation = Surface.ROTATION_0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 3;
                break;
            case Surface.ROTATION_180:
                rotation = 2;
                break;
            case Surface.ROTATION_270:
                rotation = 1;
                break;
            default:
                break;
        }
        return rotation;
    }
}
