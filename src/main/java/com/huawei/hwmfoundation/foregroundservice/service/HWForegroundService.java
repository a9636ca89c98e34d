/*
 * Android foreground service that, on creation, shows a notification as a foreground service on
 * API 26 and above, forwards onCreate and onDestroy to each LifecycleManager listener, starts a
 * ForegroundServiceHelper, subscribes to EventBus and listens for phone call state. onDestroy
 * undoes these steps before clearing the static instance. Clients bind through ServiceBinder,
 * which hands back the static instance rather than a reference held by the binder. A permission
 * event retries the call-state registration, and removal of the app's last task stops the service
 * and posts an event to end the conference and floating window.
 */
package com.huawei.hwmfoundation.foregroundservice.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.ErrorLogHelper;
import unnamed.ForegroundServiceHelper;
import unnamed.LifecycleListener2;
import unnamed.LifecycleManager;
import unnamed.NotificationChannels;
import unnamed.NotificationHelper;
import unnamed.PermissionChecker3;
import unnamed.PermissionGrantedEvent;
import unnamed.PhoneCallStateListener;
import unnamed.PhoneStatePermissionUtils;
import unnamed.TextHolder4;
import unnamed.UtReporter;
import org.greenrobot.eventbus.EventBus;

/**
 * 前台服务
 *
 */
public class HWForegroundService extends Service {
    private static final String TAG = HWForegroundService.class.getSimpleName();
    /**
     * Set at the start of onCreate and cleared near the end of onDestroy; ServiceBinder.getService
     * returns null outside that window.
     */
    private static HWForegroundService instance;

    /**
     * Created lazily on the first onBind and dropped in onUnbind, so a later bind gets a fresh
     * binder.
     */
    private IBinder binder;

    private ForegroundServiceHelper serviceHelper;

    private PhoneCallStateListener phoneStateListener;

    static HWForegroundService getInstance() {
        return instance;
    }

    public void startForegroundNotification() {
        ErrorLogHelper.logError(TAG, "HWM Service startForegroundNotification " + System.currentTimeMillis());
        try {
            Notification notification = NotificationHelper.getInstance().getNotification();
            // Without a notification the service never enters the foreground state; the failure is
            // only logged.
            if (notification == null) {
                ErrorLogHelper.logWarning(TAG, " startForegroundNotification error, notification is null!");
                return;
            }
            // Service types are passed only when both UtReporter.getTargetSdkVersion() and the device
            // API level are at least 34. Below that, the two-argument form is used.
            if (UtReporter.getTargetSdkVersion() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Uses the same notification ID, 110, in both branches, adding the type mask from
                // getForegroundServiceTypeFlags here.
                startForeground(110, notification,
                    getForegroundServiceTypeFlags());
            } else {
                startForeground(110, notification);
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " startForegroundNotification error:" + e);
        }
    }

    private int getForegroundServiceTypeFlags() {
        // Media playback and connected device types are always set; camera and microphone are
        // added only when the matching permission check passes. Example: camera granted, audio
        // not, gives MEDIA_PLAYBACK | CAMERA | CONNECTED_DEVICE.
        int result = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
        if (PermissionChecker3.hasPermissionsSafe(this, "CAMERA_PERMISSION")) {
            result |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
        }
        if (PermissionChecker3.hasPermissionsSafe(this, "AUDIO_PERMISSION")) {
            result |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
        }
        result |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE;
        ErrorLogHelper.logError(TAG, "getServiceType, foregroundServiceType=" + result);
        return result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        ErrorLogHelper.logError(TAG, " start onBind ");
        if (binder == null) {
            binder = new ServiceBinder();
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the instance is available through getInstance while the remaining setup
        // runs.
        HWForegroundService.instance = this;
        // android 8.0及以上启动前台通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }

        if (!NotificationChannels.isListEmpty(LifecycleManager.getInstance().getLifecycleListeners())) {
            for (LifecycleListener2 listener : LifecycleManager.getInstance().getLifecycleListeners()) {
                listener.onCreate();
            }
        }

        // serviceHelper must be created here because onDestroy calls stop on it without a null
        // check.
        initForegroundHelper();
        registerEventBus();
        ErrorLogHelper.logError(TAG, " start OnCreate ");
        // 注册电话状态监听
        registerPhoneStateListener(this.getApplicationContext());
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logError(TAG, " onDestroy ");
        // Passing true also removes the foreground notification.
        stopForeground(true);

        if (!NotificationChannels.isListEmpty(LifecycleManager.getInstance().getLifecycleListeners())) {
            for (LifecycleListener2 listener : LifecycleManager.getInstance().getLifecycleListeners()) {
                listener.onDestroy();
            }
        }

        // 注销电话状态监听
        unregisterPhoneStateListener();

        unregisterEventBus();
        NotificationHelper.getInstance().release();
        serviceHelper.stop();
        // Cleared after cleanup so ServiceBinder.getService returns null from here on.
        HWForegroundService.instance = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // super.onStartCommand is called only to log its value; START_NOT_STICKY means the system
        // does not recreate the service after killing it.
        ErrorLogHelper.logError(TAG, " onStartCommand + " + super.onStartCommand(intent, flags, startId));
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        ErrorLogHelper.logError(TAG, " onTaskRemoved ");
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();
        // An empty task list means every task of the app has been removed; a null list leaves the
        // service running.
        if (appTaskList != null && appTaskList.size() == 0) {
            ErrorLogHelper.logError(TAG, "close service since all tasks removed ");
            stopSelf();
            // 结束会议以及悬浮窗
            EventBus.getDefault().post(new TextHolder4("close_float_window_and_end_conf_action"));
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        binder = null;
        return super.onUnbind(intent);
    }

    private void registerEventBus() {
        // Guards against double registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            ErrorLogHelper.logError(TAG, "EventbusHandle has init ");
        }
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    private void initForegroundHelper() {
        serviceHelper = new ForegroundServiceHelper(this);
        serviceHelper.start();
    }

    private void registerPhoneStateListener(Context context) {
        ErrorLogHelper.logError(TAG, "registerPhoneStatListener");
        // Reuses an existing listener, so a repeat call issues listen again with the same object
        // rather than creating a second one.
        if (this.phoneStateListener == null) {
            this.phoneStateListener = new PhoneCallStateListener();
        }
        TelephonyManager tpm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // Listening is skipped when there is no telephony service or the phone-state check fails;
        // the listener object is still kept.
        if (tpm != null && PhoneStatePermissionUtils.canListenPhoneState(this)) {
            tpm.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void unregisterPhoneStateListener() {
        ErrorLogHelper.logError(TAG, "unregisterPhoneStatListener");
        if (this.phoneStateListener != null) {
            TelephonyManager tpm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
            // The listener is cleared even when LISTEN_NONE is not sent because the permission
            // check fails.
            if (tpm != null && PhoneStatePermissionUtils.canListenPhoneState(this)) {
                tpm.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
            this.phoneStateListener = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeReadPhoneStateEventPermissionEvent(PermissionGrantedEvent event) {
        ErrorLogHelper.logError(TAG, "got ReadPhoneStateEvent");
        registerPhoneStateListener(this.getApplicationContext());
    }

    public static class ServiceBinder extends Binder {
        /**
         * Returns the static instance, not the service that created this binder; null after
         * onDestroy.
         */
        public HWForegroundService getService() {
            return HWForegroundService.getInstance();
        }
    }
}
