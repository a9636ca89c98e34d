/*
 * Provides the slide-menu button that asks for a screen orientation change. On construction it
 * sets its icon from the current orientation. It hides itself in magic window, PC freeform or
 * multi-window mode. A click reports the current orientation and the system auto-rotate setting
 * through UtReporter, and stores a breakout count in ConfUIConfig. It then posts a
 * RotateScreenEvent on the default EventBus; the button changes no orientation itself. The
 * setVisibility override forces GONE whenever the app is in multi-window mode, whatever callers
 * pass.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.ConfUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.MultiWindowModeUtils;
import unnamed.RotateScreenEvent;
import unnamed.UtReporter;
import org.greenrobot.eventbus.EventBus;

/**
 * description: 屏幕旋转菜单按钮
 */
public class RotateScreenMenuButton extends SlideListMenuButton {
    private static final String TAG = "RotateScreenMenuButton";

    public RotateScreenMenuButton(Context context) {
        this(context, null);
    }

    public RotateScreenMenuButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateScreenMenuButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RotateScreenMenuButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Runs after super so the view is fully constructed before setVisibility, which this class
        // overrides, is called.
        initOrientation(getContext());
    }

    private void initOrientation(Context context) {
        // If the context, its resources or its configuration is null, no icon is set here and
        // stays unset until updateOrientationIcon is called.
        if ((context != null) && (context.getResources() != null) && (context.getResources().getConfiguration() != null)) {
            updateOrientationIcon(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        }

        // Goes through the overridden setVisibility, so multi-window mode is checked here and
        // again there.
        setVisibility(DisplayUtils.isMagicWindowMode(AppContextUtils.getApplication()) || DisplayUtils.isPcFreeformMode(AppContextUtils.getApplication()) || MultiWindowModeUtils.isInMultiWindowMode() ? View.GONE : View.VISIBLE);
    }

    private boolean isRotationEnabled() {
        return MultiWindowModeUtils.isNotInMultiWindowMode();
    }

    /**
     * The icon shows the orientation the user would switch to: landscape shows the
     * switch-to-vertical image, and portrait shows the switch-to-landscape one.
     */
    public void updateOrientationIcon(boolean isLands) {
        if (isLands) {
            setImageResource(DrawableResources.hwmconf_scroll_to_ver);
        } else {
            setImageResource(DrawableResources.hwmconf_scroll_to_lan);
        }
    }

    @Override
    public void onClick(View v) {
        ErrorLogHelper.logDebug(TAG, "UserClick Rotate " + " Screen Button! ");
        try {
            // Only SCREEN_ORIENTATION_PORTRAIT is reported as "portrait"; every other orientation
            // value, including reverse or sensor modes, is reported as "landscape".
            int current = DisplayUtils.getOrientation(ActivityStackManager.getInstance().getResumeActivity());
            // ACCELEROMETER_ROTATION is 1 when system auto-rotate is on. If the setting is absent,
            // SettingNotFoundException skips both the report and the breakout count update.
            int systemAutoRotateStatus = Settings.System.getInt(AppContextUtils.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            UtReporter.getInstance().reportEvent("InMeeting", "rotate_screen",
                    new JSONObject().put("status", current == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? "portrait" : "landscape")
                            .put("on_off", systemAutoRotateStatus == 1 ? 1 : 0));

            // Portrait gives 2 and any other orientation gives 1; e.g. tapping while portrait
            // stores 2 before the rotate event is posted.
            int breakoutCount = current == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 2 : 1;
            ConfUIConfig.getInstance().setBreakoutCount(breakoutCount);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "addUTUiUserClick error: rotate_screen error, " + e.getLocalizedMessage());
        } catch (Settings.SettingNotFoundException e) {
            ErrorLogHelper.logWarning(TAG, "addUTUiUserClick error: rotate_screen error, " + e.getLocalizedMessage());
        }
        // Posted outside the try, so the rotate event fires even when reporting or reading the
        // setting fails.
        EventBus.getDefault().post(new RotateScreenEvent());
    }

    @Override
    public void setVisibility(int visibility) {
        // Whatever visibility callers request, multi-window mode always yields GONE.
        if (isRotationEnabled()) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(View.GONE);
        }
    }
}
