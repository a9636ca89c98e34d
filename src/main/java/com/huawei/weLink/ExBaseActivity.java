/*
 * Abstract FragmentActivity base that, on creation, removes the title bar, registers with
 * ActivityStack and applies an ImmersionBar. On a fresh start it calls restoreData, initData and
 * initLeftBack in that order and records that it did, so onDestroy calls releaseResources only in
 * that case. When the system recreates the activity from saved state, it finishes the activity
 * instead and skips those hooks. Back presses first close popups held by PopupManager, and
 * attachBaseContext wraps the base context with LocaleUtils.
 */
package com.huawei.weLink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.huawei.cloudlink.common.util.ClickThrottle;
import com.huawei.cloudlink.CloudLinkResources.IdRes;
import com.huawei.weLink.util.LocaleUtils;
import com.huawei.weLink.view.barlibrary.FlymeOSStatusBarFontUtils;
import com.huawei.weLink.view.barlibrary.ImmersionBar;
import com.huawei.weLink.view.barlibrary.OSUtils;
import com.huawei.weLink.widget.PopupManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import unnamed.ErrorLogHelper;

public abstract class ExBaseActivity extends FragmentActivity {

    /**
     * Passed to ActivityStack.addActivity in onCreate. A subclass must set it before calling
     * super.onCreate for the stack to receive it.
     */
    protected boolean active = false;
    private ClickThrottle clickThrottle;
    private ImmersionBar immersionBar;
    /**
     * Becomes true only after the subclass hooks have run in onCreate. It guards releaseResources,
     * so that cleanup never runs for an activity that skipped initData.
     */
    private boolean hooksInitialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logInfo("ExBaseActivity", " " + getActivityName() + " task no: " + getTaskId());
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is added to the window, so subclasses
        // set their layout only after this call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityStack.getInstance().addActivity(this, active);
        initImmersionBar();
        // initLeftBack looks up the back view, so the layout must be set by the time it runs, for
        // example inside initData. Otherwise the lookup returns null and nothing is bound.
        if (checkRestoreState(savedInstanceState)) {
            hooksInitialized = true;
            ErrorLogHelper.logInfo("ExBaseActivity", "[Login]-----> handleLowMemory ...");
            restoreData();
            initData();
            initLeftBack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ErrorLogHelper.logInfo("ExBaseActivity", " " + getActivityName());
        // Popups are dismissed and the stack entry removed before subclass cleanup and before the
        // platform's own teardown.
        PopupManager.getInstance().dismissPopups();
        ActivityStack.getInstance().removeActivity(this);
        if (hooksInitialized) {
            releaseResources();
        }
        releaseImmersionBar();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When dismissPopups returns true, the back press is consumed and the activity stays.
        if (PopupManager.getInstance().dismissPopups()) {
            return;
        }

        // The activity is finished through ActivityStack before the default back handling runs.
        ActivityStack.getInstance().finishActivity(this);

        super.onBackPressed();
    }

    /**
     * A non-null bundle means the system recreated the activity. It is then finished through
     * ActivityStack and false is returned, so onCreate skips every subclass hook and onDestroy
     * skips releaseResources.
     */
    protected boolean checkRestoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ErrorLogHelper.logDebug("ExBaseActivity", "low memory!");
            ActivityStack.getInstance().finishActivity(this);
            return false;
        } else {
            return true;
        }
    }

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    /**
     * The throttle is created lazily without setting an interval, so ClickThrottle's own default
     * applies here.
     */
    public boolean isRapidClick() {
        if (clickThrottle == null) {
            clickThrottle = new ClickThrottle();
        }
        return clickThrottle.isRapid();
    }

    /**
     * Called from onCreate right after restoreData, and only on a fresh start.
     */
    public abstract void initData();

    public abstract void restoreData();

    /**
     * Called from onDestroy only when the hooks ran in onCreate.
     */
    public abstract void releaseResources();

    protected void setTitleText(String text) {
        setTextViewText(text, IdRes.title_text);
    }

    /**
     * A found view is always made visible; an id missing from the layout is ignored.
     */
    protected void setTextViewText(String text, int textId) {
        TextView textView = findViewById(textId);
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    protected void initLeftBack() {
        bindBackButton(IdRes.left_layout);
    }

    /**
     * If the view is missing, nothing is bound. Otherwise a click finishes the activity through
     * exitActivity and ActivityStack.
     */
    protected void bindBackButton(int resource) {
        View view =  findViewById(resource);
        if( view == null )
        {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActivity();
            }
        });
    }

    protected void exitActivity() {
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * textId is a string resource. The button is set up and shown only if the layout contains
     * IdRes.right_btn.
     */
    protected void setRightButton(int textId, View.OnClickListener listener) {
        TextView mRightBtnTitle = findViewById(IdRes.right_btn);
        if (mRightBtnTitle != null) {
            mRightBtnTitle.setText(textId);
            mRightBtnTitle.setOnClickListener(listener);
            mRightBtnTitle.setVisibility(View.VISIBLE);
        }
    }

    public int getColorById(int id) {
        return getResources().getColor(id);
    }

    /**
     * Runs once from onCreate, giving dark status bar text with fitsSystemWindows off.
     */
    private void initImmersionBar() {
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarDarkFont(true).fitsSystemWindows(false).init();
        }
    }

    private void releaseImmersionBar() {
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        ErrorLogHelper.logInfo("ExBaseActivity", "PictureBaseActivity enter attachBaseContext");
        // Every base context is first wrapped by LocaleUtils.wrapContext.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase));
    }

    /**
     * Below API 19 no flags are set. From 19, or whenever OSUtils.isEMUI3_1() is true, only
     * LAYOUT_FULLSCREEN is set. From 23, dark also adds LIGHT_STATUS_BAR. The OSUtils vendor
     * checks then apply their own dark-text call.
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
            // Replaces the whole system UI flag set, clearing any flags set earlier.
            getWindow().getDecorView().setSystemUiVisibility(flag);
        }

        if (OSUtils.isMIUI6Later()) {
            setMiuiStatusBarDarkFont(dark);
        }

        if (OSUtils.isFlymeOS4Later()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(getWindow(), dark);
            }
        }
    }

    /**
     * Finds a vendor dark-mode flag by reflection. setExtraFlags(flag, flag) sets dark text and
     * setExtraFlags(0, flag) clears it. Any reflective failure is only logged and leaves the
     * window unchanged.
     */
    private void setMiuiStatusBarDarkFont(boolean dark) {
        Class<? extends Window> clazz = getWindow().getClass();
        try {
            @SuppressLint("PrivateApi")
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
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
            ErrorLogHelper.logError("ExBaseActivity", "setMIUIStatusBarDarkFont ClassNotFoundException: " + e.toString());
        } catch (IllegalAccessException e) {
            ErrorLogHelper.logError("ExBaseActivity", "setMIUIStatusBarDarkFont IllegalAccessException: " + e.toString());
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logError("ExBaseActivity", "setMIUIStatusBarDarkFont IllegalArgumentException: " + e.toString());
        } catch (InvocationTargetException e) {
            ErrorLogHelper.logError("ExBaseActivity", "setMIUIStatusBarDarkFont InvocationTargetException: " + e.toString());
        } catch (NoSuchFieldException e) {
            ErrorLogHelper.logError("ExBaseActivity", "setMIUIStatusBarDarkFont NoSuchFieldException: " + e.toString());
        } catch (NoSuchMethodException e) {
            ErrorLogHelper.logError("ExBaseActivity", "setMIUIStatusBarDarkFont NoSuchMethodException: " + e.toString());
        } catch (SecurityException e) {
            ErrorLogHelper.logError("ExBaseActivity", "setMIUIStatusBarDarkFont SecurityException: " + e.toString());
        }
    }
}
