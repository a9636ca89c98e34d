/*
 * Keeps one foreground service running during a meeting or an incoming call and tracks its life in
 * serviceState. A start moves the state from IDLE to STARTING, the controller listener's onCreate
 * moves it to STARTED, a stop moves it to STOPPING, and onDestroy returns it to IDLE.
 * buildNotification and its helpers choose the activity intent, icon, text and title from the
 * conference state and the incoming-call info. Stop and restart requests that arrive
 * mid-transition poll every 30 ms on a daemon Timer, then act on the main thread once the listener
 * has moved the state on.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.PowerManager;
import android.os.Vibrator;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ForegroundServiceManager {
    private static final String TAG = "wb2";

    /**
     * Service life states held in serviceState; only this class and the controller listener move
     * between them.
     */
    private static final int SERVICE_STATE_IDLE = 0;

    private static final int SERVICE_STATE_STARTING = 1;

    private static final int SERVICE_STATE_STARTED = 2;

    private static final int SERVICE_STATE_STOPPING = 3;

    /**
     * Created on first need and reused afterwards; each acquire carries its own timeout.
     */
    private static PowerManager.WakeLock wakeLock;

    /**
     * Volatile so that writes from the listener callbacks and from the start and stop methods are
     * seen by every reader, including the polling tasks posted to the main thread.
     */
    private static volatile int serviceState = SERVICE_STATE_IDLE;

    private static String getLogTag() {
        return TAG;
    }

    private static int getServiceState() {
        return serviceState;
    }

    private static void setServiceState(int value) {
        serviceState = value;
    }

    /**
     * Guards initStatusListener so the controller gets a single listener however often the start
     * path runs.
     */
    private static boolean hasInit = false;

    /**
     * Registers, at most once, the listener that sets STARTED on the service's onCreate and IDLE
     * on onDestroy. startForegroundServiceWithNotification calls this before startService, so the
     * listener is in place before the first start.
     */
    public static void initStatusListener() {
        if (hasInit) {
            ErrorLogHelper.logDebug(TAG,"addStatusChangeListener has been init: hasInit = " + hasInit);
            return;
        }
        hasInit = true;
        ForegroundServiceController.addStatusChangeListener(new LifecycleListener2() {
            @Override
            public void onCreate() {
                // On an incoming call (isRecentAudioMute true) the device vibrates for 2000 ms and
                // the screen is woken, before push is registered.
                resetServiceState(SERVICE_STATE_STARTED);
                if (ConfUIConfig.getInstance().isRecentAudioMute()) {
                    // 提醒震动一下
                    if (ConfUIConfig.getInstance().isRecentAudioMute()) {
                        vibrate(2000);
                    }
                    // 亮屏
                    acquireWakeLock();
                }

                // 注册push
                if (SdkConfig.getPushApi() != null) {
                    SdkConfig.getPushApi().addUTPush();
                }
            }

            @Override
            public void onDestroy() {
                resetServiceState(SERVICE_STATE_IDLE);
            }

        });
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and replace
     * its extras. FLAG_IMMUTABLE is required for PendingIntents on newer Android releases.
     * NEW_TASK is set because the activity is started from outside any task.
     */
    public static PendingIntentInfo buildNotification(final Context context) {
        PendingIntentInfo notification = new PendingIntentInfo();
        Intent notificationIntent = buildIncomingIntent(context);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, flags);
        notification.setPendingIntent(pendingIntent);
        int notifyIconId = HwmconfResIds.hwmconf_ic_launcher;
        // The white launcher icon is used when isPixelDevice is true.
        if (NotificationHelper2.isPixelDevice()) {
            notifyIconId = HwmconfResIds.hwmconf_ic_launcher_white;
        }
        // Whenever the status provider's size() is not -1, that value replaces the icon id,
        // overriding both choices above.
        ConfUiManager.getInstance();
        if (ConfUiManager.getStatusProvider().size() != -1) {
            ConfUiManager.getInstance();
            notifyIconId = ConfUiManager.getStatusProvider().size();
        }
        notification.setIconRes(notifyIconId);
        notification.setContent(getNotificationText());
        notification.setTitle(getNotificationSubject());
        return notification;
    }

    /**
     * Without a ringing call the intent only opens InMeetingActivity. With one, it carries the
     * incoming-call action and the call's subject, handle, media, auto-answer and p2p extras.
     */
    private static Intent buildIncomingIntent(Context context) {
        Intent i = new Intent(context, InMeetingActivity.class);
        ConfIncomingInfo confIncomingInfo = ConfUIConfig.getInstance().getIncomingInfo();
        if (ConfUIConfig.getInstance().isRecentAudioMute() && confIncomingInfo != null) {
            i.setAction(AppStateHolder.ACTION_INCOMING_CALL);
            i.putExtra("subject", confIncomingInfo.getSubject());
            i.putExtra("isVideo", confIncomingInfo.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
            i.putExtra("confHandle", confIncomingInfo.getConfHandle());
            i.putExtra("is_auto_answer", AutoAnswerMode.HWM_INCOMING_AUTO_ANSWER == ConfUiManager.getIncomingTypeProvider().getSource());
            // "isVideo" is written again below and the later value wins. For a p2p call it becomes
            // cameraState == 1, so a p2p call announced as video but with camera state 0 opens as
            // audio.
            boolean isP2PConf = confIncomingInfo.getIsP2PConf();
            i.putExtra("is_p2p", isP2PConf);
            if (isP2PConf) {
                i.putExtra("isVideo", confIncomingInfo.getCameraState() == 1);
            } else {
                i.putExtra("isVideo", ConfMediaType.CONF_MEDIA_VIDEO.equals(confIncomingInfo.getConfMediaType()));
            }
        }
        return i;
    }

    public static boolean hasActiveSession() {
        return NotificationHelper.getInstance().isChannelEnabled();
    }

    /**
     * When not connected and not in the waiting room, a ringing call gives the incoming-call
     * string and anything else gives empty text. When connected or in the waiting room, the text
     * is always the floating-meeting string.
     */
    private static String getNotificationText() {
        if (!NativeSDK.getConfStateApi().getConfIsConnected()
                && NativeSDK.getConfStateApi().getJoinStatus() != JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            ConfIncomingInfo confIncomingInfo = ConfUIConfig.getInstance().getIncomingInfo();
            if (ConfUIConfig.getInstance().isRecentAudioMute() && confIncomingInfo != null) {
                if (confIncomingInfo.getIsP2PConf()) {
                    return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_p2p_conf_received_incoming_call);
                } else {
                    return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_p2p_conf_received_incoming_call);
                }

            } else {
                return "";
            }


        }

        return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_float_conf_notify);
    }

    /**
     * An incoming call runs as the phone-call service type and anything else as media playback;
     * every startService call in this class passes this value.
     */
    private static int getServiceType() {
        if (ConfUIConfig.getInstance().isRecentAudioMute()) {
            return ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL;
        }
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
    }

    /**
     * Uses the exact negation of the condition in getNotificationText. While connected or in the
     * waiting room the title comes from the meeting info; otherwise it comes from the ringing
     * call. A null meeting info, or no ringing call, gives an empty title.
     */
    private static String getNotificationSubject() {

        if (NativeSDK.getConfStateApi().getConfIsConnected()
                || NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
            return info != null ? info.getConfSubject() : "";
        } else {
            ConfIncomingInfo confIncomingInfo = ConfUIConfig.getInstance().getIncomingInfo();
            if (ConfUIConfig.getInstance().isRecentAudioMute() && confIncomingInfo != null) {
                return confIncomingInfo.getSubject();
            } else {
                return "";
            }
        }
    }

    private static void logError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * The emitted value is not read. The state is checked again after the delay, because a stop
     * may have finished in the meantime. A running service gets a fresh notification through
     * startService, and serviceState is left unchanged.
     */
    private static void restartAfterDelay(Integer time) {
        if (serviceState != SERVICE_STATE_IDLE) {
            ForegroundServiceController.startService(buildNotification(AppContextUtils.getApplication()), getServiceType());
        } else {
            ErrorLogHelper.logDebug(TAG, "no need restartWhileChangeLanguage since SERVICE_STATE_IDLE after delay");
        }
    }

    /**
     * When IDLE this is a plain start. Otherwise a daemon Timer fires after 30 ms and then every
     * 30 ms, each time posting checkServiceStopped to the main thread. A STARTED service is
     * stopped, while STARTING and STOPPING are waited out. Once onDestroy has set IDLE, the task
     * and the timer are cancelled and the service is started again.
     */
    public static synchronized void restartForegroundService(final Context context) {
        ErrorLogHelper.logFatal(TAG, " restartForegroundService  start, foregroundServiceState == " + serviceState);

        if (serviceState == SERVICE_STATE_IDLE) {
            startForegroundService(context);
        } else {
            Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    MainThreadHandler.getInstance().post(() -> checkServiceStopped(context));
                }

                private void checkServiceStopped(Context context) {
                    if (getServiceState() == SERVICE_STATE_STARTED) {
                        setServiceState(SERVICE_STATE_STOPPING);
                        ForegroundServiceController.stopService();
                        ErrorLogHelper.logFatal(getLogTag(), " stopForegroundService  service stopping");
                    }

                    if (getServiceState() == SERVICE_STATE_IDLE) {
                        cancel();
                        timer.cancel();
                        ErrorLogHelper.logFatal(getLogTag(), " stopForegroundService  service stop successfully");
                        startForegroundService(context);
                    }
                }
            }, 30, 30);
        }
    }

    /**
     * Waits 1000 ms on the sub-thread scheduler, then calls restartAfterDelay on the main thread
     * so the notification is rebuilt from the strings the context now returns.
     */
    public static void restartOnLanguageChange() {
        ErrorLogHelper.logDebug(TAG, "restartWhileChangeLanguage");
        if (serviceState != SERVICE_STATE_IDLE) {
            Observable.just(1).subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(time -> restartAfterDelay(time), error -> logError(error));
        } else {
            ErrorLogHelper.logDebug(TAG, "no need restartWhileChangeLanguage since SERVICE_STATE_IDLE");
        }

    }

    /**
     * In a call the service runs and keeps the process in the foreground; out of it, it stops.
     */
    public static void setForegroundState(Context context, boolean inCall) {
        if (inCall) {
            startForegroundService(context);
        } else {
            // Passing false skips the conference-connected check, so leaving a call stops the
            // service even if the SDK still reports a connection.
            stopForegroundService(context, false);
        }
    }

    public static synchronized void startForegroundService(final Context context) {
        PendingIntentInfo notification = buildNotification(context);
        startForegroundServiceWithNotification(context, notification, getServiceType());
    }

    /**
     * Synchronized with the other start and restart methods. Any state other than IDLE, STOPPING
     * included, makes the call a no-op, so a start requested during a stop is dropped rather than
     * queued.
     */
    public static synchronized void startForegroundServiceWithNotification(final Context context,
                                                                           PendingIntentInfo notification, int serviceType) {
        ErrorLogHelper.logDebug(TAG, "enter startForegroundService ");
        initStatusListener();
        try {
            if (serviceState != SERVICE_STATE_IDLE) {
                ErrorLogHelper.logFatal(TAG, " startForegroundService is already start ");
                return;
            }

            UtReporter.getHms5GKitApi().initHms5GKit(context);

            // 开启前台服务
            serviceState = SERVICE_STATE_STARTING;
            ForegroundServiceController.startService(notification, serviceType);
            ErrorLogHelper.logDebug(TAG, "end startForegroundService ");
        } catch (Exception e) {
            // Returning to IDLE keeps a failed start from blocking later starts.
            serviceState = SERVICE_STATE_IDLE;
            ErrorLogHelper.logDebug(TAG, "startForegroundService error e: " + e.toString());
        }
    }

    /**
     * With hasCheckConfStateEnabled true, a connected conference keeps the service running. IDLE
     * and STOPPING need no action. STARTED is stopped at once, after releaseHms5GKit.
     */
    public static void stopForegroundService(Context context, boolean hasCheckConfStateEnabled) {
        ErrorLogHelper.logDebug(TAG, "enter stopForegroundService ");
        if (hasCheckConfStateEnabled && NativeSDK.getConfStateApi().getConfIsConnected()) {
            ErrorLogHelper.logDebug(TAG, "no need to stop foreground service.call or conf is connect");
            return;
        }

        try {
            if (serviceState == SERVICE_STATE_IDLE || serviceState == SERVICE_STATE_STOPPING) {
                ErrorLogHelper.logFatal(TAG, " stopForegroundService  service is not start ");
                return;
            }

            // A service still STARTING is not stopped directly. The poll stops it as soon as
            // onCreate reports STARTED, and ends itself when STARTED or IDLE is seen.
            if (serviceState == SERVICE_STATE_STARTING) {
                ErrorLogHelper.logFatal(TAG, " stopForegroundService  service is starting ");
                Timer timer = new Timer(true);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        MainThreadHandler.getInstance().post(() -> checkStopStatus());
                    }

                    private void checkStopStatus() {
                        if (getServiceState() == SERVICE_STATE_STARTED) {
                            UtReporter.getHms5GKitApi().releaseHms5GKit();
                            setServiceState(SERVICE_STATE_STOPPING);
                            ForegroundServiceController.stopService();
                            cancel();
                            timer.cancel();
                            ErrorLogHelper.logFatal(getLogTag(), " stopForegroundService  service stopping");
                        }

                        if (getServiceState() == SERVICE_STATE_IDLE) {
                            cancel();
                            timer.cancel();
                            ErrorLogHelper.logFatal(getLogTag(), " stopForegroundService  service stop successfully");
                        }
                    }
                }, 30, 30);
            }

            // The kit is released before the state moves to STOPPING; onDestroy later sets IDLE.
            if (serviceState == SERVICE_STATE_STARTED) {
                UtReporter.getHms5GKitApi().releaseHms5GKit();

                // 关闭前台服务
                serviceState = SERVICE_STATE_STOPPING;
                ForegroundServiceController.stopService();
                ErrorLogHelper.logFatal(TAG, " stopForegroundService  service stop ");
            }
        } catch (Exception e) {
            ErrorLogHelper.logDebug(TAG, "stopForegroundService error e: " + e.toString());
        }
    }

    /**
     * Sets the state with no validation; the listener uses it for the STARTED and IDLE
     * transitions.
     */
    public static void resetServiceState(int state) {
        serviceState = state;
    }

    /**
     * Failures getting or using the vibrator are logged, not thrown.
     */
    public static void vibrate(int millisecond) {
        try {
            Vibrator vibrator = (Vibrator) AppContextUtils.getApplication().getSystemService(android.content.Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(millisecond);
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "vibrate: " + e.toString());
        }
    }

    /**
     * Acts only when the screen is off. FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen
     * on, and the 1000 ms timeout releases the lock by itself, so no release call is needed.
     */
    public static synchronized void acquireWakeLock() {
        PowerManager pm = (PowerManager) AppContextUtils.getApplication().getSystemService(Context.POWER_SERVICE);
        if (!pm.isInteractive()) { // if screen is sleep then we should turn on the screen
            int levelAndFlags = PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;

            if (null == wakeLock) {
                wakeLock = pm.newWakeLock(levelAndFlags, "showNotification:StartupReceiver");
            }
            wakeLock.acquire(1 * 1000);
        }
    }
}
