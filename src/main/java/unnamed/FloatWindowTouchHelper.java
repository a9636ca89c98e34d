/*
 * Lets the user drag a floating window and treats a short touch as a tap that returns to the
 * meeting. onTouch keeps the current, previous and press-down screen coordinates in static fields
 * that all windows share. It moves the window on each move event and passes the release to
 * onTouchUp. On a tap, onTouchUp closes every float window and, if a conference is still running,
 * returns to it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;

public class FloatWindowTouchHelper {

    private static final String TAG = "oa2";
    private static float rawX = 0;
    private static float rawY = 0;
    private static float prevRawX = 0;
    private static float prevRawY = 0;
    private static float downRawX = 0;
    private static float downRawY = 0;

    public static void onTouch(View view, MotionEvent event, WindowManager windowManager, WindowManager.LayoutParams params, ConfErrorCodes.FloatWindowType floatWindowType) {
        prevRawX = rawX;
        prevRawY = rawY;
        rawX = event.getRawX();
        rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The window moves by the finger's change since the previous event. Example: rawX
                // going from 100 to 130 gives prevRawX - rawX = -30, so params.x grows by 30. Each
                // step's difference is truncated to int.
                params.x = params.x - (int) (prevRawX - rawX);
                params.y = params.y - (int) (prevRawY - rawY);
                windowManager.updateViewLayout(view, params);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(view, floatWindowType);
                break;
            default:
                break;
        }
    }

    private static void onTouchUp(View view, ConfErrorCodes.FloatWindowType floatWindowType) {
        // 滑动小于10,认为是点击事件处理
        if (Math.abs(downRawX - rawX) >= 10 || Math.abs(downRawY - rawY) >= 10) {
            rawX = 0;
            rawY = 0;
            prevRawX = 0;
            prevRawY = 0;
            downRawX = 0;
            downRawY = 0;
            return;
        }
        ErrorLogHelper.logDebug(TAG, "userClick float window");
        if (DeviceRomChecker.isMiuiRom() && !MiuiPermissionHelper.isAutoStartAllowed(AppContextUtils.getApplication()) && !DeviceUtils.isAppAlive(AppContextUtils.getApplication())) {
            // On MIUI 12 or later, a tap that comes soon after another is dropped early, without
            // closing windows or resetting the coordinates.
            if (FloatWindowManager.getInstance().isRecentlyTapped() && MiuiPermissionHelper.getMiuiVersionCode() >= 12) {
                return;
            }
            DeviceUtils.bringAppToFront(view.getContext());
        }
        if (floatWindowType != null) {
            ConfUiManager.getInstance();
            ConfUiManager.getRouteHandler().onDone();
        }
        FloatWindowManager.getInstance().removeAllFloatWindows(AppContextUtils.getApplication());
        if (NativeSDK.getConfMgrApi().isInConf()) {
            if (floatWindowType != null) {
                ConfUIConfig.getInstance().setConfMediaMode(floatWindowType);
            }
            AppStateHolder.returnToConf();
        } else {
            ErrorLogHelper.logDebug(TAG, "current conf already end. do nothing");
        }
        rawX = 0;
        rawY = 0;
        prevRawX = 0;
        prevRawY = 0;
        downRawX = 0;
        downRawY = 0;
    }
}
