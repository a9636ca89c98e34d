/*
 * Runs a started foreground service that turns a screen-capture grant into a running screen share.
 * onCreate puts the service in the foreground with either the custom notification held by
 * StatusKeeper or a built default one, and for a custom one starts a Handler loop that re-posts
 * it. onStartCommand, on the create-projection action, builds a MediaProjection from the intent's
 * extras, hands it and a computed resolution to the ShareServiceController singleton, picks hard
 * or soft encoding through isHardDisplay and then starts playback asynchronously. ServiceStatus is
 * set online after the projection is handed over and offline in onDestroy, which also ends the
 * refresh loop.
 */
package com.huawei.idea.ideasharesdk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.huawei.idea.ideasharesdk.exception.IdeaCustomException;
import com.huawei.idea.ideasharesdk.object.CallStatus;
import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;
import com.huawei.idea.ideasharesdk.object.ServiceStatus;
import com.huawei.idea.ideasharesdk.object.VideoResolution;
import com.huawei.idea.ideasharesdk.sdk.ShareServiceController;
import com.huawei.idea.ideasharesdk.utils.LogUtil;
import com.huawei.idea.ideasharesdk.utils.StatusKeeper;
import com.huawei.idea.ideasharesdk.utils.VideoResolutionUtil;

import unnamed.ChannelFactory;

public class CaptureService extends Service {
    /**
     * 创建投屏授权
     */
    public static final String ACTION_CREATE_MEDIA_PROJECTION = "com.huawei.belterex.service.ACTION_CREATE_MEDIA_PROJECTION";

    private final String tag = CaptureService.class.getSimpleName();

    private ShareServiceController shareServiceController;

    /**
     * Both flags are rewritten by isHardDisplay on each capture start; encodingStatus holds the
     * preferred encoder before the call-state check is applied.
     */
    private boolean isSupportHard;

    private boolean encodingStatus;

    private NotificationManager notificationManager;

    /**
     * Shared between onCreate and mHandler, which re-posts this same object under notificationId
     * on every refresh.
     */
    Notification notification;
    private int notificationId;

    private MediaProjection mediaProjection;

    private SharedPreferences sharedPreferences;

    /**
     * Message code of the refresh loop; delayedMessageUpdateTime is its period in milliseconds.
     */
    private final int whatNotificationUpdateItem = 0x100;

    private final int delayedMessageUpdateTime = 3000;

    final Handler mHandler = new Handler() {
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            // Pending refresh messages are removed before the next is scheduled, so at most one
            // stays queued and the notification is re-posted every 3000 ms until onDestroy clears
            // the queue.
            if (whatNotificationUpdateItem == msg.what) {
                if (notificationManager == null) {
                    notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                }
                notificationManager.notify(notificationId, notification);
                mHandler.removeMessages(whatNotificationUpdateItem);
                mHandler.sendEmptyMessageDelayed(whatNotificationUpdateItem, delayedMessageUpdateTime);
            }
        }
    };

    private Notification createForegroundNotification() {
        String channelId = "notification_channel_id_08";
        NotificationManager notificationManager =
            (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; below it NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "BelteRex Service Notification";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel =
                ChannelFactory.createChannel(channelId, channelName, importance);
            notificationChannel.setDescription("Screen is sharing...");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder notificationBuilder =
            new NotificationCompat.Builder(this, channelId);
        return notificationBuilder.build();
    }

    /**
     * Decides hardware encoding: a non-empty "qualityEnhancement" preference wins, otherwise H264
     * support decides, and during a call the remote side must also report transcode capability.
     */
    private boolean isHardDisplay() {
        RemoteServiceStatus remoteServiceStatus =
            shareServiceController.getBelteRexSdkJni().getRemoteServiceStatusCache();
        isSupportHard = shareServiceController.getBelteRexSdkJni().isSupportH264();
        String qualityEnhancementStatus = sharedPreferences.getString("qualityEnhancement", "");

        LogUtil.info(tag, "isSupportHard..." + isSupportHard + "/qualityEnhancementStatus:" + qualityEnhancementStatus);

        // Any non-empty preference other than "isHard" selects soft encoding even when H264 is
        // supported.
        if (!TextUtils.isEmpty(qualityEnhancementStatus)) {
            encodingStatus = qualityEnhancementStatus.equals("isHard");
        } else {
            encodingStatus = isSupportHard;
        }

        // Example: preference "isHard" with call status CALLING and no transcode capability gives
        // false; the same preference with any other call status gives true.
        if (encodingStatus && (!remoteServiceStatus.getCallStatus().equals(CallStatus.CALLING)
            || remoteServiceStatus.getCallStatus().equals(CallStatus.CALLING) && shareServiceController
                .getBelteRexSdkJni().getRemoteDeviceCapabilityTransCode())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate() {
        // The local notification shadows the field, so only a custom notification gets its
        // timestamp reset and starts the refresh loop.
        sharedPreferences = getSharedPreferences("belterex_config", Context.MODE_PRIVATE);
        Notification notification = StatusKeeper.getInstance().getCustomNotification();
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        if (notification != null) {
            this.notification = notification;
            notification.when = System.currentTimeMillis();
        } else {
            this.notification = createForegroundNotification();
        }
        notificationId = StatusKeeper.getInstance().getNotificationId();
        // Runs in onCreate so the service is foreground before any capture starts, using the id
        // from StatusKeeper.
        startForeground(notificationId, this.notification);
        if (notification != null) {
            mHandler.sendEmptyMessageDelayed(whatNotificationUpdateItem, delayedMessageUpdateTime);
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.info(tag, "Set Service alive False...");
        ServiceStatus.setServiceOnline(false);
        mHandler.removeMessages(whatNotificationUpdateItem);
        // 1 is the value of STOP_FOREGROUND_REMOVE, so the foreground notification is removed as
        // well.
        stopForeground(1);
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other intent or action is ignored and the service only returns START_NOT_STICKY.
        if (intent != null && ACTION_CREATE_MEDIA_PROJECTION.equals(intent.getAction())) {
            MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager)getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (mediaProjectionManager == null) {
                throw new IdeaCustomException("mediaProjectionManager is null object...");
            }
            Intent data;
            int resultCode;
            try {
                // From Android 13 (TIRAMISU) the typed getParcelableExtra overload is used; the
                // untyped one serves older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data = intent.getParcelableExtra("data", Intent.class);
                } else {
                    data = intent.getParcelableExtra("data");
                }
                // resultCode falls back to -1 when the extra is absent; it is passed to
                // getMediaProjection and forwarded to setCaptureAuthResult.
                resultCode = intent.getIntExtra("resultCode", -1);
            } catch (Exception e) {
                throw new IdeaCustomException("get MediaProjection error");
            }
            // A null projection means the grant was refused or invalid, so the service stops
            // itself without touching the controller or ServiceStatus.
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
            if (mediaProjection == null) {
                LogUtil.info(tag, "Capture not authorized, resultCode = " + resultCode);
                stopSelf();
                return START_NOT_STICKY;
            }

            VideoResolution videoResolution = new VideoResolutionUtil().getCalResolution(this);

            shareServiceController = ShareServiceController.getInstance();
            if (shareServiceController == null) {
                throw new IdeaCustomException("shareServiceController is null ...");
            }
            LogUtil.info(tag, "Resolution Set = " + videoResolution);
            // Resolution and projection are handed to the controller and the native layer before
            // the encoder is chosen and capture starts.
            shareServiceController.getBelteRexSdkJni().setVideoResolution(videoResolution);
            shareServiceController.setMediaProjection(mediaProjection);
            shareServiceController.getBelteRexSdkJni().setCaptureAuthResult(resultCode, mediaProjection);
            ServiceStatus.setServiceOnline(true);

            // The hard or soft choice is reported to the native layer before the matching
            // projection path is started.
            boolean hardDisplay = isHardDisplay();
            if (hardDisplay) {
                LogUtil.info(tag, "Start Hard Capture。。。。。 sdk = " + Build.VERSION.SDK_INT);
                shareServiceController.getBelteRexSdkJni().setHardEncoder(true);
                shareServiceController.startHardProjection();
            } else {
                shareServiceController.getBelteRexSdkJni().setHardEncoder(false);
                LogUtil.info(tag, "Start soft Capture。。。。。");
                shareServiceController.startSoftProjection();
            }

            // Playback begins only after capture is running on the chosen encoder.
            shareServiceController.getBelteRexSdkJni().sharePlayAsync();
        }
        // START_NOT_STICKY keeps the system from restarting the service without the grant intent
        // that onStartCommand needs.
        return START_NOT_STICKY;
    }

    @Override
    public void onTimeout(int startId) {
        super.onTimeout(startId);
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
