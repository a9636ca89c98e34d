/*
 * Runs a foreground service that pairs the phone with a display by PIN code and then manages the
 * cast session. A PinCodeEvent arms a 5-second connect timeout and starts two attempts at once on
 * a thread pool: BelteRexController discovery followed by connect, and the SDK's startProjection.
 * The first BelteRex connect seen while castType is UNKNOWN claims the session as BELTEREX, and a
 * connect failure reaches the UI only after both paths have set their failed flag. Cast state sits
 * in static volatile fields shared with activities, and results go back to the UI as BusEvent,
 * CastStateEvent and toast posts. EventBus subscriptions exist only between initResources in
 * onCreate and releaseResources in onDestroy.
 */
package com.huawei.cloudlink.cast.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.cast.CastBaseActivity;
import com.huawei.cloudlink.cast.activity.CastMainActivity;
import com.huawei.cloudlink.cast.receiver.ServerExitReceiver;
import com.huawei.cloudlink.controller.CheckSmartRoomCodeActivity;
import com.huawei.hwmbiz.collectiondata.CollectionDataHelper;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.StartProjectionParam;
import com.huawei.hwmsdk.model.result.StartProjectionFailedInfo;
import com.huawei.idea.ideasharesdk.object.ConnectResult;
import com.huawei.idea.ideasharesdk.object.DiscoverResult;
import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;
import com.huawei.secure.android.common.activity.SafeService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppContextUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.BusEvent;
import unnamed.CastStateEvent;
import unnamed.CastStateManager;
import unnamed.CastType2;
import unnamed.ChannelFactory;
import unnamed.ErrorCodeMessages;
import unnamed.EShareUtil;
import unnamed.ErrorLogHelper;
import unnamed.EventReporter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HeartBeatThread;
import unnamed.BelteRexController;
import unnamed.IndexHolder;
import unnamed.MainThreadHandler;
import unnamed.MirrorControlEvent;
import unnamed.NotificationHelper2;
import unnamed.NotificationShowEvent;
import unnamed.PairingType;
import unnamed.PermissionChecker3;
import unnamed.PhoneCallReceiver;
import unnamed.PhoneStatePermissionUtils;
import unnamed.PinCodeEvent;
import unnamed.PrivateSdkApi;
import unnamed.ProjectionCallback;
import unnamed.RemoteStatus;
import unnamed.SystemUtils;
import unnamed.ToastHelper;
import unnamed.TripleStringHolder;
import unnamed.UiSdkInitializer;
import unnamed.UtReporter;

public class ManagerService extends SafeService
    implements CastStateManager.CastStateListener, BelteRexController.ShareEventListener {
    /**
     * Created fresh in initResources and set to null in releaseResources, so within this class it
     * is non-null only while the service is alive.
     */
    public static TripleStringHolder castSession;

    /**
     * True from startConnectTimeout until cancelConnectTimeout runs, whether a connect result, a
     * failure, an invalid PIN or the 5-second timer triggers it.
     */
    public static boolean isConnecting = false;

    /**
     * This class stores only 1 (casting) or 0 (not casting). It becomes 1 in
     * onCastStateChanged(true) and 0 in resetCastState and onSharingStopped.
     */
    public static volatile int castState = 0;

    public static boolean isCastRequested = false;

    public static boolean serviceStarted = false;

    private static final String TAG = ManagerService.class.getSimpleName();

    /**
     * Stays UNKNOWN until a BelteRex connect result claims the session. resetCastType,
     * onDisconnected and the heartbeat timeout set it back to UNKNOWN. The projection path never
     * changes it in this class.
     */
    private static volatile CastType2 castType = CastType2.UNKNOWN;

    /**
     * The BelteRex attempt sets this to true when discovery or connect fails. It is read together
     * with projectionConfConnectFailed under the ManagerService.class lock.
     */
    private static volatile boolean belteRexConnectFailed = false;

    /**
     * The projection attempt sets this to true on failure, except for a cross-corp rejection.
     * checkPin, resetCastState and handleConnectFailure clear both flags so each PIN attempt
     * starts from false/false.
     */
    private static volatile boolean projectionConfConnectFailed = false;

    /**
     * There is one static reference, replaced through setCastActivity. stopMirror, startMirror,
     * handleConnectSuccess and startSmartRoomCodeCheck do nothing or return early when it is null.
     */
    private static CastBaseActivity castActivity = null;

    /**
     * Bound to the Looper of the thread that called startConnectTimeout. It is non-null only while
     * a timeout is pending.
     */
    private Handler timeoutHandler = null;

    /**
     * Filled only by the projection failure mapping. handleConnectFailure sends this field in
     * BusEvent 4 and then resets it to "", while its own desc argument goes only to the UT report.
     */
    private String errorMessage;

    private PhoneCallReceiver phoneCallListener = null;

    private ServerExitReceiver serverExitReceiver = null;

    /**
     * Only one checker runs at a time, because startHeartBeatCheck stops the previous one before
     * it creates a new one.
     */
    private HeartBeatThread heartBeatChecker = null;

    private PowerManager.WakeLock wakeLock;

    /**
     * EventReporter singleton. heartbeatHandler calls reportConnecting on it every three minutes
     * while the service lives.
     */
    private EventReporter mirrorController = null;

    /**
     * Null until the first remote status is stored on the main thread. It is cleared again in
     * onDisconnected. Every remote-control method returns early while it is null.
     */
    private volatile RemoteStatus remoteControlStatus;

    private BelteRexController belteRexManager = null;

    /**
     * Set when the local user stops an active cast through MirrorControlEvent action 0. While it
     * is set, onCastStateChanged and onDisconnected skip BusEvent 14. onDisconnected and
     * onDisconnectFailed clear it.
     */
    private boolean isStopSharing = false;

    /**
     * Limits the end-of-projection toast in onCastStateChanged to one per cast. It is cleared when
     * casting starts again.
     */
    private boolean isEndTipShown = false;

    private ExecutorService singleThreadExecutor;

    /**
     * Fixed pool of three threads. connectByPinCode runs its two connect callables here, so both
     * attempts proceed in parallel.
     */
    private ExecutorService threadPool;

    private CastStateManager castStateListener = null;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the service. Message 0
     * reports "connecting" and reschedules itself, so the loop that initMirrorController starts
     * repeats every 180000 ms (3 minutes) until onDestroy removes all messages.
     */
    private Handler heartbeatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (mirrorController != null) {
                    mirrorController.reportConnecting();
                }
                // Rescheduling from inside the handler is what keeps the loop going. Without this
                // line only one report would be sent.
                heartbeatHandler.sendEmptyMessageDelayed(0, 180000);
            } else {
                // Any message code other than 0 is only logged and does not reschedule anything.
                ErrorLogHelper.logError(TAG, "msg.what:" + msg.what);
            }
        }
    };

    @Override
    public void onCreate() {
        ErrorLogHelper.logError(TAG, "ManagerService onCreate....");
        super.onCreate();
        // The foreground notification is posted before initResources. EventBus registration, and
        // so every @Subscribe entry point, becomes active only once initResources has run.
        startForegroundNotification();
        initResources();
        CollectionDataHelper.refreshMac();
    }

    private void releaseWakeLock() {
        // Releases only a lock that is actually held, and sets the field to null, so a second call
        // does nothing.
        if (wakeLock != null && wakeLock.isHeld()) {
            ErrorLogHelper.logError(TAG, "ManagerService releaseWakeLock");
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int ret = super.onStartCommand(intent, flags, startId);
        ErrorLogHelper.logError(TAG, "result=" + ret + " flags:" + flags + " startId:" + startId);
        // Ignores the value from super and always returns START_NOT_STICKY, so Android does not
        // recreate the service on its own after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logError(TAG, "ManagerService onDestroy...");
        // Runs first so that EventBus is unregistered and the executors are shut down before the
        // teardown steps below. This keeps new PIN or mirror events from arriving halfway through.
        releaseResources();
        releaseServerListener();
        // resetCastType must run before castType is cleared anywhere else, because it disconnects
        // BelteRex only while castType is still BELTEREX.
        if (heartbeatHandler != null) {
            // Stops the three-minute reporting loop. Otherwise the handler would keep posting to a
            // destroyed service.
            heartbeatHandler.removeCallbacksAndMessages(null);
        }
        resetCastType();
        stopForegroundNotification();
        cancelConnectTimeout();
        // The controller singleton is reset only after resetCastType has had a chance to
        // disconnect through it.
        BelteRexController.getInstance().reset();
        super.onDestroy();
    }

    private void releaseResources() {
        // Steps are undone roughly in the reverse order initResources set them up. The static
        // castActivity and castSession are also cleared, so other readers see null after this.
        stopHeartBeatCheck();
        serviceStarted = false;
        // shutdown() lets tasks that are already running finish but accepts no new ones. Setting
        // the field to null makes later code skip the pool.
        if (singleThreadExecutor != null) {
            singleThreadExecutor.shutdown();
            singleThreadExecutor = null;
        }

        if (threadPool != null) {
            threadPool.shutdown();
            threadPool = null;
        }
        // After this no @Subscribe method of this instance receives events.
        EventBus.getDefault().unregister(this);

        releaseCastStateListener();

        if (mirrorController != null) {
            mirrorController.release();
            mirrorController = null;
        }
        if (null != castActivity) {
            castActivity = null;
        }
        if (null != castSession) {
            castSession = null;
        }
    }

    /**
     * Synchronized on the class so that concurrent callers cannot interleave. Passing null or an
     * Activity that is not a CastBaseActivity leaves castActivity null; for example, a plain
     * Activity clears the reference instead of setting it.
     */
    public static synchronized void setCastActivity(Activity activity) {
        if (castActivity != null) {
            castActivity = null;
        }
        if (activity instanceof CastBaseActivity) {
            castActivity = (CastBaseActivity) activity;
        }
    }

    private void initResources() {
        // The executors, the controllers and castSession must exist before EventBus registration,
        // because checkPin may run as soon as registration completes.
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        threadPool = Executors.newFixedThreadPool(3);
        initMirrorController();
        initBelteRexManager();
        castSession = new TripleStringHolder();
        EventBus.getDefault().register(this);
    }

    private void initMirrorController() {
        mirrorController = EventReporter.getInstance(this);
        // Queues the first reporting message right away. handleMessage then repeats it every three
        // minutes.
        heartbeatHandler.sendEmptyMessage(0);
    }

    private void initBelteRexManager() {
        belteRexManager = BelteRexController.getInstance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new LocalBinder, but every binder returns this same service instance.
        return new LocalBinder();
    }

    @Override
    public void onDenyConnect() {
        // A denied connection goes through the normal stop path first, so heartbeat, teardown and
        // end toast all apply, and then BusEvent 12 is posted.
        onCastStateChanged(false);
        EventBus.getDefault().post(new BusEvent(12));
        ErrorLogHelper.logError(TAG, "onCastDeny ,tell user cast is not available now....");
    }

    @Override
    public void onCastStateChanged(boolean isStart) {
        ErrorLogHelper.logError(TAG, "onCastStateChanged, is start:" + isStart + " isCasting:" + (castState
            == 1) + " isStopSharing:" + isStopSharing);
        // Start branch: CastStateEvent(1) is posted only on a transition from non-casting, so
        // repeated start callbacks do not post it again. The notification is refreshed and the
        // stop and toast flags are cleared for the new cast.
        if (isStart) {
            if (castState != 1) {
                EventBus.getDefault().post(new CastStateEvent(1));
            }
            castState = 1;
            ConfUIConfig.getInstance().setRecordingStarted(true);
            isStopSharing = false;
            startForegroundNotification();
            isEndTipShown = false;
        } else {
            // Stop branch: the heartbeat check restarts first. An active cast then goes through
            // stopMirror, which does nothing when no activity is registered, and an inactive one
            // only has its state reset.
            startHeartBeatCheck();
            if (castState == 1) {
                onNetworkChangeInterrupt();
                stopMirror();
            } else {
                resetCastState();
            }
            // Skipped when the stop was requested locally. CastStateEvent(0) below is posted in
            // either case.
            if (!isStopSharing) {
                EventBus.getDefault().post(new BusEvent(14));
            }
            EventBus.getDefault().post(new CastStateEvent(0));

            // Shows the end toast once per cast. It can appear again only after the start branch
            // clears the flag.
            if (!isEndTipShown) {
                isEndTipShown = true;
                showResultToast(R.string.hwmconf_end_projection_share_tips);
            }
        }
        // Runs for both start and stop, so any loading indicator on the current cast activity is
        // hidden.
        if (castActivity != null) {
            castActivity.hideLoading2();
        }
    }

    private void showResultToast(int resId) {
        // Posts to the main thread because SDK callbacks and pool threads can call this, and the
        // toast is built there.
        MainThreadHandler.getInstance().post(() -> showToastRes(resId));
    }

    private void tearDownMirror() {
        // Order: drop the foreground notification, clear the cast and failure flags, release any
        // held wake lock, then send the UT report.
        stopForegroundNotification();
        resetCastState();
        releaseWakeLock();
        UtReporter.getInstance().reportEvent("ut_index_mirror_cast", "ut_event_mirror_cast", null);
    }

    private void stopForegroundNotification() {
        // Passing true also removes the notification. startForegroundNotification is the only way
        // to bring it back.
        stopForeground(true);
    }

    private void onNetworkChangeInterrupt() {
        // Only logs through onCastInterruptedByNetwork. It changes no state.
        onCastInterruptedByNetwork();
    }

    /**
     * Whether the EShare SDK took the screen-capture result and started casting.
     */
    public static boolean onEShareActivityResult(int requestCode, int resultCode, Intent data) {
        return EShareUtil.startCast(requestCode, resultCode, data);
    }

    public static CastType2 getCastType() {
        // Logs on every call, including frequent polling.
        ErrorLogHelper.logError(TAG, "getCastType:" + castType);
        return castType;
    }

    protected void startForegroundNotification() {
        Intent intent;
        // An explicit activity intent is used only when both UtReporter.getTargetSdkVersion() and the
        // device SDK are at least VANILLA_ICE_CREAM. Otherwise a launcher-style intent with
        // RESET_TASK_IF_NEEDED brings back the existing task.
        if (UtReporter.getTargetSdkVersion() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Reached when the target SDK value is at least UPSIDE_DOWN_CAKE and the device runs
            // VANILLA_ICE_CREAM or later.
            intent = new Intent(this, CastMainActivity.class);
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(this, CastMainActivity.class));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }

        int SDK_INT = Build.VERSION.SDK_INT;
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates the same
        // PendingIntent. FLAG_IMMUTABLE keeps receivers from changing its intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String contentTitle = getString(R.string.hwmconf_wirelessdisplay_notification_title);
        String notificationText = getString(R.string.hwmconf_wirelessdisplay_mirror_mirroring);
        int color = getResources().getColor(R.color.hwmconf_wirelessdisplay_c_d8d8d8);
        NotificationCompat.Builder builder;
        // Both branches ask createNotificationBuilder for the "wirelessdisplay" channel. On O and
        // later the channel id is also set on the builder explicitly.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            builder = createNotificationBuilder("wirelessdisplay");
            if (builder != null) {
                builder.setChannelId("wirelessdisplay");
            }
        } else {
            builder = createNotificationBuilder("wirelessdisplay");
        }
        // If no builder could be made, for example because the notification service lookup
        // returned something other than a NotificationManager, no notification is built and
        // startForeground is not called.
        if (builder != null) {
            builder.setWhen(0).setSmallIcon(R.mipmap.hwmconf_ic_launcher)
                .setColor(color).setContentTitle(contentTitle).setContentText(notificationText)
                .setOnlyAlertOnce(true).setContentIntent(pendingIntent);

            // Pixel devices get the white launcher icon as the small icon instead.
            if (NotificationHelper2.isPixelDevice()) {
                builder.setWhen(0).setSmallIcon(R.mipmap.hwmconf_ic_launcher_white);
            }

            Notification notification = builder.build();
            // The three-argument form with a type mask from getServiceType is used only when both
            // the target SDK value and the device are at UPSIDE_DOWN_CAKE or later. Notification
            // id 100 is fixed, so repeated calls replace the same notification.
            if (UtReporter.getTargetSdkVersion() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(100, notification, getServiceType());
            } else {
                startForeground(100, notification);
            }
        }
    }

    /**
     * Returns a builder bound to channelId, or null on Oreo and later when the notification
     * service is not a NotificationManager.
     */
    private NotificationCompat.Builder createNotificationBuilder(String channelId) {
        String channelName = getString(R.string.hwmconf_wirelessdisplay_notification_channelname);
        NotificationCompat.Builder builder = null;
        if (SystemUtils.isAndroidOreoOrLater()) {
            Object service = getSystemService(Context.NOTIFICATION_SERVICE);
            if (service instanceof NotificationManager) {
                NotificationManager notificationManager = (NotificationManager) service;
                NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                // A new channel is created with IMPORTANCE_HIGH and badges turned off only if none
                // exists. An existing channel keeps its current settings and is passed back to
                // createNotificationChannel as it is.
                if (channel == null) {
                    channel = ChannelFactory.createChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    if (channel.canShowBadge()) {
                        channel.setShowBadge(false);
                    }
                }
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
                builder = new NotificationCompat.Builder(this, channelId);
            }
        } else {
            builder = new NotificationCompat.Builder(this);
        }
        return builder;
    }

    /**
     * Builds the foreground service type bit mask from the permissions held. With both camera and
     * audio permission it is MEDIA_PLAYBACK|CAMERA|MICROPHONE; with neither it is MEDIA_PLAYBACK
     * alone.
     */
    private int getServiceType() {
        int serviceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
        if (PermissionChecker3.hasPermissionsSafe(AppContextUtils.getApplication(), "CAMERA_PERMISSION")) {
            serviceType |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
        }
        if (PermissionChecker3.hasPermissionsSafe(
            AppContextUtils.getApplication(), "AUDIO_PERMISSION")) {
            serviceType |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
        }
        ErrorLogHelper.logError(TAG, "getServiceType, foregroundServiceType=" + serviceType);
        return serviceType;
    }

    /**
     * Replaces any running checker with a new one. On timeout an active cast is stopped, otherwise
     * the state is reset and the service may stop. castType is then cleared directly, without
     * resetCastType, so no BelteRex disconnect is sent from here.
     */
    private void startHeartBeatCheck() {
        ErrorLogHelper.logError(TAG, "ManagerService,startHeartBeatCheck");
        stopHeartBeatCheck();
        heartBeatChecker = new HeartBeatThread(new HeartBeatThread.HeartBeatListener() {
            @Override
            public void onTimeout() {
                ErrorLogHelper.logError(TAG, "onDeviceOffline");
                if (castState == 1) {
                    stopMirror();
                } else {
                    resetAndStopSelf();
                }
                castType = CastType2.UNKNOWN;
                releaseCastStateListener();
            }
        });
        heartBeatChecker.startHeartBeat();
    }

    /**
     * Can be called repeatedly; after the first call the field is null and nothing happens.
     */
    private void stopHeartBeatCheck() {
        if (heartBeatChecker != null) {
            ErrorLogHelper.logError(TAG, "ManagerService stopHeartBeatCheck");
            heartBeatChecker.stopHeartBeat();
            heartBeatChecker = null;
        }
    }

    /**
     * new Handler() uses the calling thread's Looper, so checkPin must be posted from a thread
     * that has one, such as the main thread. Any earlier timeout is cancelled first, so only one
     * is pending.
     */
    private void startConnectTimeout() {
        cancelConnectTimeout();
        isConnecting = true;
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(connectTimeoutTask, 5000);
    }

    /**
     * Clears isConnecting even when no timer is pending. It is called on success, on both-failed,
     * on an invalid PIN and when the timer fires.
     */
    private void cancelConnectTimeout() {
        isConnecting = false;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(connectTimeoutTask);
            timeoutHandler = null;
        }
    }

    /**
     * When the 5-second timeout fires it only clears isConnecting and the handler. It does not
     * report a failure or stop the connect attempts.
     */
    private Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            cancelConnectTimeout();
        }
    };

    /**
     * Needs a registered cast activity and otherwise returns without changing state. BelteRex
     * sharing is stopped only for a BELTEREX session, but tearDownMirror runs for every cast type.
     */
    public void stopMirror() {
        if (null == castActivity) {
            ErrorLogHelper.logWarning(TAG, "[stopMirror] activity not exists");
            return;
        }
        if (castType == CastType2.BELTEREX) {
            belteRexManager.stopSharing();
        }

        tearDownMirror();
    }

    private void startMirror(final boolean needAudio) {
        // Only BelteRex connections start sharing here. For other cast types this just logs.
        ErrorLogHelper.logError(TAG, "[startMirror] start");
        if (castType == CastType2.BELTEREX) {
            if (castActivity == null) {
                ErrorLogHelper.logWarning(TAG, "[startMirror] activity not exists");
                return;
            }
            belteRexManager.enableAudio(needAudio);
            belteRexManager.confirmPermissionBeforeSharing(castActivity);
        }
    }

    private void stopSelfWhenNeed() {
        // The visibility flag decides between stopping the service and keeping it alive for the
        // visible UI. CastStateEvent(0) is posted in both cases.
        boolean isMeVisible = CastMainActivity.isAppForeground;
        ErrorLogHelper.logError(TAG, "stopSelfWhenNeed isMeVisible=" + isMeVisible);
        EventBus.getDefault().post(new CastStateEvent(0));
        // In the background the service stops through both stopSelf and stopService. In the
        // foreground it stays alive and posts BusEvent 1 only when Wi-Fi is connected or the
        // hotspot is on.
        if (!isMeVisible) {
            EventBus.getDefault().post(new BusEvent(1));
            stopSelf();
            Intent intent = new Intent(getApplicationContext(), ManagerService.class);
            stopService(intent);
        } else {
            if (SystemUtils.isWifiConnected(getApplicationContext())
                    || SystemUtils.isWifiApEnabled(getApplicationContext())) {
                EventBus.getDefault().post(new BusEvent(1));
            }
        }
    }

    private void resetAndStopSelf() {
        resetCastState();
        stopSelfWhenNeed();
    }

    /**
     * Static synchronized, so it takes the same ManagerService.class lock as the connect callbacks
     * and cannot interleave with their flag checks.
     */
    private static synchronized void resetCastState() {
        castState = 0;
        ConfUIConfig.getInstance().setRecordingStarted(false);
        belteRexConnectFailed = false;
        projectionConfConnectFailed = false;
    }

    /**
     * The timeout is armed before validation, so an invalid PIN cancels it again right away. For a
     * valid PIN both failure flags are cleared under the class lock before the two attempts start.
     */
    @Subscribe
    public void checkPin(PinCodeEvent event) {
        ErrorLogHelper.logError(TAG, "checkPin isConnecting:" + isConnecting);
        startConnectTimeout();
        String pinCode = event.getPinCode();

        if (isInvalidPin(pinCode)) {
            ErrorLogHelper.logError(TAG, "invalid pin input.");
            cancelConnectTimeout();
            EventBus.getDefault().post(new BusEvent(3));
        } else {
            synchronized (ManagerService.class) {
                belteRexConnectFailed = false;
                projectionConfConnectFailed = false;
            }
            connectByPinCode(pinCode);
        }
    }

    @Override
    public void onSharingStarted() {
        ErrorLogHelper.logError(TAG, "onStartShareSuccess");
        // Records the UT index before the shared start path in onCastStateChanged(true) sets
        // castState to 1.
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_mirror_cast");
        onCastStateChanged(true);
    }

    @Override
    public void onStartSharingFailed(int code, String desc) {
        ErrorLogHelper.logWarning(TAG, "onStartShareFailed. retCode:" + code + " && desc:" + desc);
        // Reports the failure with BusEvent 10 only. castState and the notification stay as they
        // were.
        EventBus.getDefault().post(new BusEvent(10));
    }

    @Override
    public void onSharingStopped() {
        ErrorLogHelper.logError(TAG, "onStopShareSuccess");
        if (castActivity != null) {
            castActivity.hideLoading2();
        }
        // Sets castState directly instead of calling resetCastState, so the recording flag and the
        // connect-failure flags stay as they are. This toast ignores isEndTipShown and appears on
        // every stop.
        castState = 0;
        EventBus.getDefault().post(new CastStateEvent(0));
        showResultToast(R.string.hwmconf_end_projection_share_tips);
    }

    @Override
    public void onStopSharingFailed(int code, String desc) {
        ErrorLogHelper.logError(TAG, "onStopShareFailed. retCode:" + code + " && desc:" + desc);
    }

    public void resetCastType() {
        // The disconnect is sent only for an BelteRex connection. castType is then cleared
        // whatever its value was.
        if (castType == CastType2.BELTEREX) {
            if (null != belteRexManager) {
                belteRexManager.disconnect();
            }
        }
        castType = CastType2.UNKNOWN;
    }

    @Subscribe
    public void endSelf(IndexHolder holder) {
        ErrorLogHelper.logError(TAG, "gonna stop ManagerService");
        // Any IndexHolder posted on the EventBus stops the service. stopSelf and stopService are
        // both used, as in stopSelfWhenNeed.
        stopSelf();
        Intent intent = new Intent(getApplicationContext(), ManagerService.class);
        stopService(intent);
    }

    private boolean isBothConnectFailed() {
        // A failure is surfaced only when this is true and castType is still UNKNOWN. For example,
        // projection fails first and sets its flag, and then a BelteRex discovery failure makes
        // both true and triggers handleConnectFailure.
        return belteRexConnectFailed && projectionConfConnectFailed;
    }

    @Override
    public void onDiscoverResult(DiscoverResult discoverResult) {
        ErrorLogHelper.logError(TAG,
            "discover onSuccess. discoverResult:" + (discoverResult == null ? null : discoverResult.getCode()));
        // The result is handed to connect even when it is null; the log line shows null in that
        // case.
        belteRexManager.connect(discoverResult);
    }

    @Override
    public void onDiscoverFailed(int code, String desc) {
        synchronized (ManagerService.class) {
            ErrorLogHelper.logError(TAG,
                "[connectDeviceByBelteRex] discover onFailed. retCode:" + code + " && desc:" + desc + " && castType:"
                    + castType + " && belteRexConnectFailed" + belteRexConnectFailed
                    + " && projectionConfConnectFailed:" + projectionConfConnectFailed);
            // Marks the BelteRex path as failed under the class lock. If the projection path has
            // not failed yet, nothing is shown now and its own onFailed later makes the combined
            // check.
            belteRexConnectFailed = true;
            if (castType == CastType2.UNKNOWN && isBothConnectFailed()) {
                cancelConnectTimeout();
                handleConnectFailure(desc);
            }
        }
    }

    @Override
    public void onConnectResult(ConnectResult connectResult) {
        synchronized (ManagerService.class) {
            ErrorLogHelper.logError(TAG, "[connectDeviceByBelteRex] connect success:" + (connectResult == null ? null
                : ActivityNavigator.mask(connectResult.getDevName())) + " && castType:" + castType
                + " && belteRexConnectFailed:" + belteRexConnectFailed + " && projectionConfConnectFailed:"
                + projectionConfConnectFailed);
            // Only the first success while castType is UNKNOWN claims the session. A later connect
            // result, or one that arrives after a disconnect, is ignored here. The remote status
            // request answers through onRemoteServiceStatusFetched.
            if (castType == CastType2.UNKNOWN) {
                castType = CastType2.BELTEREX;
                cancelConnectTimeout();
                handleConnectSuccess();
                belteRexManager.getRemoteServiceStatus();
            }
        }
    }

    @Override
    public void onConnectFailed(int code, String desc) {
        synchronized (ManagerService.class) {
            ErrorLogHelper.logError(TAG,
                "[connectDeviceByBelteRex] connect onFailed. retCode:" + code + " && desc:" + desc + " && castType:"
                    + castType + " && belteRexConnectFailed:" + belteRexConnectFailed
                    + " && projectionConfConnectFailed:" + projectionConfConnectFailed);
            // Handled the same way as a discovery failure: the flag is set, and the combined
            // failure is reported only if the projection path has already failed.
            belteRexConnectFailed = true;
            if (castType == CastType2.UNKNOWN && isBothConnectFailed()) {
                cancelConnectTimeout();
                handleConnectFailure(desc);
            }
        }
    }

    @Override
    public void onDisconnected() {
        ErrorLogHelper.logError(TAG,
            "disconnect onSuccess. isCasting:" + (castState == 1) + " isStopSharing:" + (isStopSharing));
        // The controller is reset before the local teardown. An active cast loses its notification
        // and wake lock, and otherwise the state is reset and the service may stop itself.
        belteRexManager.reset();
        if (castState == 1) {
            // 正在投屏再stopmirror
            if (castActivity != null) {
                castActivity.hideLoading2();
            }
            tearDownMirror();
        } else {
            resetAndStopSelf();
        }
        // A locally requested stop suppresses BusEvent 14 once and clears the flag for the next
        // session.
        if (!isStopSharing) {
            EventBus.getDefault().post(new BusEvent(14));
        } else {
            isStopSharing = false;
        }
        EventBus.getDefault().post(new BusEvent(25));
        // The remote status and castType are cleared so that the remote-control methods become
        // no-ops until the next BelteRex connect.
        remoteControlStatus = null;
        castType = CastType2.UNKNOWN;
        if (SystemUtils.isWifiConnected(getApplicationContext()) || SystemUtils.isWifiApEnabled(
            getApplicationContext())) {
            EventBus.getDefault().post(new BusEvent(1));
        }
        showResultToast(R.string.hwmconf_end_projection_tips);
    }

    @Override
    public void onDisconnectFailed(int code, String desc) {
        ErrorLogHelper.logWarning(TAG, "disconnect onFailed. retCode:" + code + " && desc:" + desc);
        // Clears the local-stop flag so that a later disconnect is not mistaken for a
        // user-requested stop.
        isStopSharing = false;
    }

    @Override
    public void onRemoteServiceStatus(RemoteServiceStatus paramRemoteServiceStatus) {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex onRemoteServiceStatusChanged ");
        // Pushed status changes and the fetched status after connect take the same path.
        handleRemoteStatusChanged(paramRemoteServiceStatus);
    }

    @Override
    public void onRemoteServiceStatusFetched(RemoteServiceStatus paramRemoteServiceStatus) {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex onGetRemoteServiceStatusSuccess ");
        handleRemoteStatusChanged(paramRemoteServiceStatus);
    }

    @Override
    public void onRemoteServiceStatusFailed(int paramInt, String paramString) {
        ErrorLogHelper.logWarning(TAG,
            "BelteRexEvvoVex onGetRemoteServiceStatusFailed retCode " + paramInt + " desc " + paramString);
    }

    @Override
    public void onLeaveConference(boolean paramBoolean) {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex onLeaveConfSucceeded isEndConference " + paramBoolean);
        // The event label tells ending the conference (true) apart from leaving it (false);
        // success is reported with code 0.
        UtReporter.getInstance().reportEvent("ut_event_control_result", "success", paramBoolean ? "belteRex_end_conf"
                : "belteRex_leave_conf", 0);
    }

    @Override
    public void onLeaveConferenceFailed(boolean paramBoolean, int paramInt, String paramString) {
        ErrorLogHelper.logFatal(TAG, "BelteRexEvvoVex onLeaveConfFailed isEndConference " + paramBoolean +
            " retCode " + paramInt + " desc " + paramString);

        // The failure toast text depends on whether the conference was being ended or left.
        showResultToast(paramBoolean ? R.string.hwmconf_projection_end_meeting_fail
            : R.string.hwmconf_projection_leave_meeting_fail);

        UtReporter.getInstance().reportEvent("ut_event_control_result", "fail", paramBoolean ? "belteRex_end_conf"
                : "belteRex_leave_conf", paramInt);
    }

    @Override
    public void onMicMuteUpdated(boolean paramBoolean) {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex onUpdateMicSucceeded isMute " + paramBoolean);
        // The mic, speaker and camera callbacks below share a pattern: success sends a UT
        // "success" report with code 0, and failure sends "fail" with the SDK code and shows the
        // generic control-failure toast.
        UtReporter.getInstance().reportEvent("ut_event_control_result", "success",
                "belteRex_mic", 0);
    }

    @Override
    public void onMicMuteFailed(boolean paramBoolean, int paramInt, String paramString) {
        ErrorLogHelper.logFatal(TAG,
            "BelteRexEvvoVex onUpdateMicFailed isMute " + paramBoolean + " retCode " + paramInt + " desc "
                + paramString);
        UtReporter.getInstance().reportEvent("ut_event_control_result", "fail",
            "belteRex_mic", paramInt);
        showResultToast(R.string.hwmconf_projection_control_fail);
    }

    @Override
    public void onSpeakerMuteUpdated(boolean paramBoolean) {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex onUpdateSpeakerSucceeded isMute " + paramBoolean);
        UtReporter.getInstance().reportEvent("ut_event_control_result", "success",
            "belteRex_speaker", 0);
    }

    @Override
    public void onSpeakerMuteFailed(boolean paramBoolean, int paramInt, String paramString) {
        ErrorLogHelper.logFatal(TAG,
            "BelteRexEvvoVex onUpdateSpeakerFailed isMute " + paramBoolean + " retCode " + paramInt + " desc "
                + paramString);
        UtReporter.getInstance().reportEvent("ut_event_control_result", "fail",
            "belteRex_speaker", paramInt);
        showResultToast(R.string.hwmconf_projection_control_fail);
    }

    @Override
    public void onCameraMuteUpdated(boolean paramBoolean) {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex onUpdateCameraSucceeded isMute " + paramBoolean);
        UtReporter.getInstance().reportEvent("ut_event_control_result", "success",
            "belteRex_camera", 0);
    }

    @Override
    public void onCameraMuteFailed(boolean paramBoolean, int paramInt, String paramString) {
        ErrorLogHelper.logFatal(TAG,
            "BelteRexEvvoVex onUpdateCameraFailed isMute " + paramBoolean + " retCode " + paramInt + " desc "
                + paramString);
        UtReporter.getInstance().reportEvent("ut_event_control_result", "fail",
            "belteRex_camera", paramInt);
        showResultToast(R.string.hwmconf_projection_control_fail);
    }

    @Override
    public void onRemoteSpeakerVolumeSet(int paramInt) {
        // The new volume value is not used; only a success report is sent.
        UtReporter.getInstance().reportEvent("ut_event_control_result", "success",
            "belteRex_speaker_volume", 0);
    }

    @Override
    public void onRemoteSpeakerVolumeFailed(int paramInt1, int paramInt2, String paramString) {
        UtReporter.getInstance().reportEvent("ut_event_control_result", "fail",
            "belteRex_speaker_volume", paramInt2);
        showResultToast(R.string.hwmconf_projection_control_fail);
    }

    /**
     * A null status is ignored. The first status is stored on the main thread, and later ones are
     * compared with the cached one field by field, posting one BusEvent for each field that
     * changed.
     */
    private void handleRemoteStatusChanged(RemoteServiceStatus paramRemoteServiceStatus) {
        if (paramRemoteServiceStatus == null) {
            ErrorLogHelper.logWarning(TAG, "BelteRexEvvoVex remoteServiceStatus == null");
            return;
        }
        ErrorLogHelper.logError(TAG,
            "BelteRexEvvoVex handleRemoteServiceStatusChanged " + paramRemoteServiceStatus.toString());
        if (remoteControlStatus != null) {
            RemoteStatus oldStatus = remoteControlStatus;
            remoteControlStatus = RemoteStatus.fromServiceStatus(paramRemoteServiceStatus);
            // For a mic change the event code comes from the raw status: 16 when it reports mute,
            // 17 otherwise. Camera uses 19/18, speaker 21/20, volume 22, and calling 23/24, the
            // last taken from the new cached status.
            if (remoteControlStatus.isMicEnabled() != oldStatus.isMicEnabled()) {
                EventBus.getDefault().post(new BusEvent(paramRemoteServiceStatus.isMute() ? 16 : 17));
            }
            if (remoteControlStatus.isCameraEnabled() != oldStatus.isCameraEnabled()) {
                EventBus.getDefault().post(new BusEvent(paramRemoteServiceStatus.isCameraMute() ? 19 : 18));
            }
            if (remoteControlStatus.isSpeakerEnabled() != oldStatus.isSpeakerEnabled()) {
                EventBus.getDefault().post(new BusEvent(paramRemoteServiceStatus.isSpeakerMute() ? 21 : 20));
            }
            if (remoteControlStatus.getVolume() != oldStatus.getVolume()) {
                EventBus.getDefault().post(new BusEvent(22));
            }
            if (remoteControlStatus.isCalling() != oldStatus.isCalling()) {
                EventBus.getDefault().post(new BusEvent(remoteControlStatus.isCalling() ? 23 : 24));
            }
        } else {
            // first status after connecting: store it on the main thread
            MainThreadHandler.getInstance().post(() -> updateRemoteStatus(paramRemoteServiceStatus));
        }
    }

    private void updateRemoteStatus(RemoteServiceStatus paramRemoteServiceStatus) {
        // Stores the converted first status and announces it with BusEvent 15, which is posted
        // only for this first status, not for later changes.
        remoteControlStatus = RemoteStatus.fromServiceStatus(paramRemoteServiceStatus);
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex after transform confControlStatus " + remoteControlStatus);
        EventBus.getDefault().post(new BusEvent(15));
    }

    public boolean hasRemoteControl() {
        // This is true only for an BelteRex connection whose remote status is known and marks
        // this side as chairman.
        if (castType == CastType2.BELTEREX && remoteControlStatus != null) {
            return remoteControlStatus.isChairman();
        }
        return false;
    }

    /**
     * Each control method below acts only for a BELTEREX session and refuses while no remote
     * status is cached. This one passes the cached mic-enabled state to the controller.
     */
    public void toggleMicrophone() {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex toggleMicrophone");
        if (castType == CastType2.BELTEREX) {
            if (remoteControlStatus == null) {
                ErrorLogHelper.logFatal(TAG, "BelteRexEvvoVex remoteServiceStatus == null");
                return;
            }
            belteRexManager.updateMic(remoteControlStatus.isMicEnabled());
        }
    }

    public void endConference() {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex endConf");
        if (castType == CastType2.BELTEREX) {
            if (remoteControlStatus == null) {
                ErrorLogHelper.logFatal(TAG, "BelteRexEvvoVex remoteServiceStatus == null");
                return;
            }
            // true asks the controller to end the whole conference; leaveConference below passes
            // false.
            belteRexManager.leaveConference(true);
        }
    }

    public void leaveConference() {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex leaveConf");
        if (castType == CastType2.BELTEREX) {
            if (remoteControlStatus == null) {
                ErrorLogHelper.logFatal(TAG, "BelteRexEvvoVex remoteServiceStatus == null");
                return;
            }
            belteRexManager.leaveConference(false);
        }
    }

    public void toggleCamera() {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex toggleCamera");
        if (castType == CastType2.BELTEREX) {
            if (remoteControlStatus == null) {
                ErrorLogHelper.logFatal(TAG, "BelteRexEvvoVex remoteServiceStatus == null");
                return;
            }
            // Passes the cached camera-enabled state, in the same way as toggleMicrophone.
            belteRexManager.updateCamera(remoteControlStatus.isCameraEnabled());
        }
    }

    public void toggleSpeaker() {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex toggleSpeaker");
        if (castType == CastType2.BELTEREX) {
            if (remoteControlStatus == null) {
                ErrorLogHelper.logFatal(TAG, "BelteRexEvvoVex remoteServiceStatus == null");
                return;
            }
            // Passes the cached speaker-enabled state.
            belteRexManager.updateSpeaker(remoteControlStatus.isSpeakerEnabled());
        }
    }

    public void setSpeakerVolume(int paramInt) {
        if (castType == CastType2.BELTEREX) {
            if (remoteControlStatus == null) {
                ErrorLogHelper.logFatal(TAG, "BelteRexEvvoVex remoteServiceStatus == null");
                return;
            }
            // The volume is passed through unchanged; no range check is done here.
            belteRexManager.setRemoteSpeakerVolume(paramInt);
        }
    }

    public RemoteStatus getRemoteControlStatus() {
        // Can be null before the first status arrives and after a disconnect.
        return remoteControlStatus;
    }

    private void releasePhoneCallListener() {
        if (phoneCallListener != null) {
            ErrorLogHelper.logError(TAG, "ManagerService relPhonecallListener");
            //结束停止监听，否则能一直监听
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // The listener is unregistered from TelephonyManager only when phone-state access is
            // allowed, but the reference is dropped either way.
            if (telephonyManager != null && PhoneStatePermissionUtils.canListenPhoneState(this)) {
                telephonyManager.listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
            }
            phoneCallListener = null;
        }
    }

    private void releaseServerListener() {
        if (serverExitReceiver != null) {
            ErrorLogHelper.logError(TAG, "ManagerService relServerListener");
            // Dropping the reference after unregistering makes a second call do nothing.
            serverExitReceiver.unregister();
            serverExitReceiver = null;
        }
    }

    private void releaseCastStateListener() {
        if (castStateListener != null) {
            ErrorLogHelper.logError(TAG, "ManagerService relCastStateListener");
            // Called from releaseResources and from the heartbeat timeout. The null check keeps it
            // from unregistering twice.
            castStateListener.unregisterCallback(this);
            castStateListener = null;
        }
    }

    /**
     * POSTING mode runs this on the thread that posted the event. Action 1 starts mirroring,
     * action 0 runs the stop sequence, and any other action is only logged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void mirrorControl(MirrorControlEvent event) {
        if (event != null) {
            ErrorLogHelper.logError(TAG, "ManagerService  mirrorControl castevent=" + event.getAction());
            if (event.getAction() == 1) {
                startMirror(event.isShareAudio());
            } else if (event.getAction() == 0) {
                // Stop order: remove the notification, stop the heartbeat, drop the phone
                // listener, then stop the cast. An active cast is marked as a local stop so that
                // BusEvent 14 is suppressed later.
                stopForegroundNotification();
                stopHeartBeatCheck();
                releasePhoneCallListener();
                if (castState == 1) {
                    // 正在投屏再stopmirror
                    isStopSharing = true;
                    stopMirror();
                } else {
                    resetCastState();
                }
            }
        } else {
            ErrorLogHelper.logError(TAG, "ManagerService  mirrorControl castevent=null");
        }
    }

    /**
     * Opens the smart room code check with PROJECTION_CONF pairing and the random number from the
     * failure, then finishes the cast activity. Does nothing if no activity is registered.
     */
    private static void startSmartRoomCodeCheck(StartProjectionFailedInfo info) {
        if (null != castActivity) {
            Intent intent = new Intent(castActivity, CheckSmartRoomCodeActivity.class);
            intent.putExtra("pairType", PairingType.PROJECTION_CONF);
            intent.putExtra("randomNumber", info.getRandomNumber());
            ActivityNavigator.startActivity(castActivity, intent);
            castActivity.finish();
        }
    }

    @Subscribe
    public void onNotificationShow(NotificationShowEvent event) {
        // Lets other components show or hide the foreground notification without touching cast
        // state.
        if (event.isShow()) {
            startForegroundNotification();
        } else {
            stopForegroundNotification();
        }
    }

    /**
     * Runs on the main thread because showResultToast is the only caller shown.
     */
    private static void showToastRes(int resId) {
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(
            AppContextUtils.getContext().getString(resId)).show();
    }

    /**
     * Rejects empty input, any input of exactly 7 characters, and input that mixes digits with
     * other characters. For example "12a4" is rejected, while "123456", "12345678" and "abcdef"
     * are accepted.
     */
    private boolean isInvalidPin(String pinCode) {
        if (TextUtils.isEmpty(pinCode)) {
            return true;
        }
        if (pinCode.length() == 7) {
            return true;
        }
        if (!TextUtils.isDigitsOnly(pinCode) && pinCode.matches(".*\\d.*")) {
            return true;
        }
        return false;
    }

    /**
     * invokeAll blocks the calling thread until both callables return, and their CastType2 results
     * are discarded. If the pool was already released, neither attempt starts. An interruption is
     * only logged.
     */
    private void connectByPinCode(String pinCode) {
        ErrorLogHelper.logError(TAG, "startConnect");
        Callable<CastType2> task1 = () -> connectBelteRexTask(pinCode);

        Callable<CastType2> task2 = () -> connectProjectionConfTask(pinCode);

        List<Callable<CastType2>> tasks = new ArrayList<>();
        tasks.add(task1);
        tasks.add(task2);

        if (threadPool != null) {
            try {
                threadPool.invokeAll(tasks);
            } catch (InterruptedException e) {
                ErrorLogHelper.logWarning(TAG, "[startConnect] task invoke error:" + e.toString());
            }
        }
    }

    /**
     * The returned value is a fixed label and does not depend on the outcome.
     */
    private CastType2 connectBelteRexTask(String pinCode) {
        connectByBelteRex(pinCode);
        return CastType2.BELTEREX;
    }

    private CastType2 connectProjectionConfTask(String pinCode) {
        connectByProjectionConf(pinCode);
        return CastType2.PROJECTIONCONF;
    }

    private void connectByBelteRex(String pinCode) {
        if (belteRexManager == null) {
            return;
        }
        // Registering this service as the listener routes every discover, connect, share and
        // remote-control callback to the methods above.
        belteRexManager.refreshTlsInfo();
        belteRexManager.setListener(this);
        // The empty string and 0 are passed as given.
        belteRexManager.discover(pinCode, "", 0);
    }

    private void connectByProjectionConf(String pinCode) {
        StartProjectionParam param = new StartProjectionParam().setPairCode(pinCode);
        ProjectionCallback<Void, StartProjectionFailedInfo> callback =
            new ProjectionCallback<Void, StartProjectionFailedInfo>() {
            // Projection success finishes the cast activity and reports "0", but it leaves
            // castType, castState and the connect timeout untouched.
            @Override
            public void onSuccess(Void result) {
                if (null != castActivity) {
                    castActivity.finish();
                }
                UtReporter.getInstance().reportEvent("ut_event_projection_result", "0");
            }

            @Override
            public void onFailed(int retCode, String desc, StartProjectionFailedInfo info) {
                synchronized (ManagerService.class) {
                    ErrorLogHelper.logError(TAG, "[connectByProjectionConf] startProjection onFailed. retCode:"
                        + retCode + " && desc:" + desc + " && castType: " + castType
                        + " && belteRexConnectFailed: " + belteRexConnectFailed
                        + " && projectionConfConnectFailed: " + projectionConfConnectFailed);
                    // Except for a cross-corp rejection, the projection path is marked as failed
                    // before the error is mapped. The failure reaches the UI only if the BelteRex
                    // path has also failed and no connection has set castType.
                    UtReporter.getInstance().reportEvent("ut_event_projection_result", String.valueOf(retCode));
                    // Only a cross-corp rejection that carries a non-empty random number goes to
                    // the room code check. That branch leaves projectionConfConnectFailed false,
                    // so this attempt never produces the combined failure.
                    if (retCode == SDKERR.USG_PROJECTION_CROSS_CORP.getValue()
                        && info != null && !TextUtils.isEmpty((info.getRandomNumber()))) {
                        startSmartRoomCodeCheck(info);
                    } else {
                        projectionConfConnectFailed = true;
                        // Four code groups map to specific strings, and any other code uses
                        // ErrorCodeMessages. The message is stored in the shared field that
                        // handleConnectFailure sends.
                        if (retCode == SDKERR.CMS_USER_DATA_USER_INFO_ILLEGAL.getValue()) {
                            errorMessage = AppContextUtils.getContext().getString(
                                R.string.hwmconf_smartrooms_server_is_expire);
                        } else if (retCode == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL.getValue()) {
                            errorMessage = AppContextUtils.getContext().getString(
                                R.string.hwmconf_conf_resource_is_used_in_other_conf);
                        } else if (retCode == SDKERR.CMS_ORG_CONCURRENT_PARTICIPANTS_NUMBER_IS_ZERO.getValue()
                            || retCode == SDKERR.CMS_VMR_DATA_STATUS_ILLEGAL.getValue()) {
                            errorMessage = AppContextUtils.getContext().getString(
                                R.string.hwmconf_smartrooms_has_not_resource);
                        } else if (retCode == SDKERR.USG_PROJECTION_CODE_ILLEGAL.getValue()) {
                            errorMessage = AppContextUtils.getContext().getString(
                                R.string.hwmconf_projection_connect_fail);
                        } else {
                            errorMessage = ErrorCodeMessages.getErrorMessage(retCode);
                        }
                        if (castType == CastType2.UNKNOWN && isBothConnectFailed()) {
                            cancelConnectTimeout();
                            handleConnectFailure(errorMessage);
                        }
                    }
                }
            }
        };

        UiSdkInitializer.getOpenApi(AppContextUtils.getApplication()).startProjection(param, callback);
    }

    /**
     * Posts BusEvent 6 and the success report only when a cast activity is registered; without
     * one, only a warning is logged.
     */
    private void handleConnectSuccess() {
        ErrorLogHelper.logError(TAG, "connect device success.");
        if (castActivity == null) {
            ErrorLogHelper.logWarning(TAG, "[handleConnectSuccess] activity not exists");
            return;
        }
        EventBus.getDefault().post(new BusEvent(6));
        UtReporter.getInstance().reportEvent("ut_event_mirror_cast_connect", null, "success",
            castType.getCastType());
    }

    private void handleConnectFailure(String desc) {
        ErrorLogHelper.logError(TAG, "connect device failed.");
        // Called while holding the class lock. The flags are cleared so the next PIN attempt
        // starts fresh, and castType is still UNKNOWN here, so the report carries that type's
        // value.
        belteRexConnectFailed = false;
        projectionConfConnectFailed = false;
        EventBus.getDefault().post(new BusEvent(4, errorMessage));
        errorMessage = "";
        UtReporter.getInstance().reportEvent("ut_event_mirror_cast_connect", null, "fail",
            castType.getCastType(), desc);
    }

    private void onCastInterruptedByNetwork() {
        ErrorLogHelper.logError(TAG, "ManagerService onCastStateChanged 网络变化导致投屏中断");
    }

    /**
     * Lets clients bound in the same process get the service object and call its public methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public ManagerService getService() {
            return ManagerService.this;
        }
    }

}
