/*
 * Listens to the proximity sensor and drives a full-screen BlackActivity. Each sensor event sets
 * isNear, and updateBlackScreen combines it with rejoin, sharing, orientation, window and
 * connection state to show or dismiss the black screen over the resumed activity. One lazily
 * created instance owns the SensorManager. registerSensor and unregisterSensor bracket listening,
 * and unregistering passes isNear as false so a shown screen is dismissed. isBlackScreenShown
 * makes the near and far branches act once per transition.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.BlackActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;

/**
 * 这个类负责接收Android sensor事件, isNear为true 表示手机离脸较近，目前用来更新黑屏.
 */
public class ProximitySensorTracker implements SensorEventListener {
    private static final String TAG = ProximitySensorTracker.class.getSimpleName();

    /**
     * Created on the first getInstance call from the application context, then shared by every
     * caller.
     */
    private static volatile ProximitySensorTracker instance = null;

    // 黑屏是否已经开启.
    private boolean isBlackScreenShown = false;

    // 手机是否接近人脸.
    private boolean isNear = false;

    /**
     * Keeps repeated registerSensor calls from adding the listener twice, and unregisterSensor
     * calls made while not registered from doing anything.
     */
    private boolean isSensorRegistered = false;

    // 黑屏是否已经显示
    private boolean isBlackActivityVisible = false;

    /**
     * The last logged reading, used only to log changes. Reset to 0 on unregister.
     */
    private float lastProximityValue;

    /**
     * Events counted since registration, shown in the change log and reset on unregister.
     */
    private int proximityReportCount;

    private SensorManager sensorManager;

    private Sensor proximitySensor;

    /**
     * Resolves the sensor service and its default proximity sensor once, for later registration.
     */
    private ProximitySensorTracker(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    /**
     * 单例模式
     *
     * @return ProximitySensorTracker实例
     */
    public static synchronized ProximitySensorTracker getInstance() {
        // Double-checked creation inside a method that is already synchronized. Using the
        // application context means the singleton keeps no activity alive.
        if (null == instance) {
            synchronized (ProximitySensorTracker.class) {
                if (null == instance) {
                    instance = new ProximitySensorTracker(AppContextUtils.getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    private synchronized void handleProximityChange(SensorEvent event) {
        // An event with no values or no sensor is logged and dropped, and the screen state is left
        // unchanged.
        if (null == event.values
                || 0 == event.values.length
                || null == event.sensor) {
            ErrorLogHelper.logWarning(TAG, " handleProximityChange invalid value ");
            return;
        }

        float currentValue = event.values[0];
        float maxValue = event.sensor.getMaximumRange();
        // Near means a non-negative reading below the sensor's maximum range. For example, with a
        // maximum of 5.0, a reading of 0.0 is near and 5.0 is far.
        this.isNear = (currentValue >= 0 && currentValue < maxValue);
        proximityReportCount++;
        // Float.compare keeps repeated identical readings out of the log, so only changes are
        // logged, together with the running count.
        if (Float.compare(currentValue, lastProximityValue) != 0) {
            ErrorLogHelper.logError(TAG,
                            " handleProximityChange currentVal : " + currentValue + " , maxVal : " + maxValue + " , "
                            + "proximityReportCount : " + proximityReportCount);
            lastProximityValue = currentValue;
        }

        // Every valid event re-evaluates the screen, even when the reading is unchanged.
        updateScreenState();
    }

    private synchronized void updateScreenState() {
        // Targets the activity the stack manager reports as resumed; if that is null,
        // updateBlackScreen does nothing.
        updateBlackScreen(isNear, ActivityStackManager.getInstance().getResumeActivity());
    }

    private void showBlackActivity(Activity activity) {
        // Marks the screen visible, then starts BlackActivity over the given activity without a
        // transition animation.
        isBlackActivityVisible = true;
        Intent intent = new Intent();
        intent.setClass(activity, BlackActivity.class);
        ActivityNavigator.startActivity(activity, intent);
        // 动画效果过渡为空
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 结束黑屏
     *
     * @param activity 当前页面Activity
     */
    public void dismissBlackActivity(Activity activity) {
        // 发广播结束 黑屏
        isBlackActivityVisible = false;
        // Dismissal is a local broadcast with the finish action, so it needs no reference to the
        // black activity. It is sent even when no black screen is showing.
        Intent intent = new Intent();
        intent.setAction("com.huawei.blackActivityFinish");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * 注册传感器
     *
     * @param activity 当前页面Activity
     */
    public void registerSensor(Activity activity) {
        ErrorLogHelper.logError(TAG, "registerSensor");
        // A duplicate registration is logged and ignored.
        if (isSensorRegistered) {
            ErrorLogHelper.logError(TAG, "Sensor Tracker Registed");
            return;
        }
        isSensorRegistered = true;
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 更新屏幕状态
     *
     * @param isNear 是否接近屏幕
     * @param activity 当前页面Activity
     */
    public void updateBlackScreen(final boolean isNear, final Activity activity) {
        // A null activity leaves both the screen and the flags unchanged.
        if (null == activity) {
            return;
        }

        // Outside a pending rejoin, or while the audio float window is shown, the screen is
        // dismissed on every call and isBlackScreenShown is not touched.
        if (!ConfUIConfig.getInstance().isPendingRejoin() || FloatWindowManager.getInstance().isAudioFloatWindowShown()) {
            dismissBlackActivity(activity);
            return;
        }
        // Showing needs all of these: the user is near, no screen is shown yet, nothing is being
        // shared, the activity is an InMeetingActivity, multi-window mode is off, the orientation
        // is not landscape, and the conference is connected. The first failed check returns and
        // leaves the flags unchanged.
        if (isNear && !isBlackScreenShown) {
            if (!NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()
                    && !ShareStateUtil.isWatchingOrSharing()) {
                if (!(activity instanceof InMeetingActivity)) {
                    return;
                }

                if (MultiWindowModeUtils.isInMultiWindowMode()) {
                    return;
                }
                // 横屏界面 不使用黑屏功能
                if (DisplayUtils.getOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE) {
                    return;
                }
                // 如果界面没有入会，也不执行黑屏功能
                if (!NativeSDK.getConfStateApi().getConfIsConnected()) {
                    return;
                }
                // The flag is set before the start, so later near events do not start a second
                // black activity.
                isBlackScreenShown = true;
                BlackActivity.setShouldFinish(true);
                showBlackActivity(activity);
            }
        } else if (!isNear && isBlackScreenShown) {
            isBlackScreenShown = false;
            BlackActivity.setShouldFinish(false);
            dismissBlackActivity(activity);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only proximity events are forwarded; other sensor types are ignored.
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            handleProximityChange(event);
        }
    }

    /**
     * 注销传感器
     *
     * @param activity 当前页面Activity
     */
    public void unregisterSensor(Activity activity) {
        ErrorLogHelper.logError(TAG, "unRegisterSensor");
        if (!isSensorRegistered) {
            ErrorLogHelper.logError(TAG, "Sensor Tracker unRegisted");
            return;
        }
        // Clears the log state so the next registration counts its events from zero.
        this.lastProximityValue = 0;
        this.proximityReportCount = 0;
        isSensorRegistered = false;
        sensorManager.unregisterListener(this);
        // Passing false dismisses a shown black screen once listening stops.
        updateBlackScreen(false, activity);
    }
}
