/*
 * Runs one cast-sharing session at a time: updateCastShare starts or stops it, and a write lock
 * keeps start and stop from overlapping. Starting marks the session active, tells the data source,
 * then picks a capture path from the config's cast type: screen casts bind ScreenRecorderService,
 * while wireless, HDMI and Type-C casts refresh video and optionally audio capture. Screen casts
 * report the start to DataConfManager at once; other casts report it after 3 seconds, and that
 * report is dropped if the session has ended. Stopping tears capture down, cancels that timer and
 * reports the stop with a reason.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.huawei.hwmconf.sdk.ScreenRecorderService;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.enums.VideoCaptureType;
import com.huawei.hwmsdk.model.result.CastShareConfig;

import java.util.TimerTask;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CastShareManager {
    private  Intent castShareIntent;
    /**
     * Decides the capture path and whether audio is shared; readers treat null as no config,
     * logging and skipping capture.
     */
    private  CastShareConfig castShareConfig;
    private  CircleTimer notifyTimer;
    /**
     * Only the write lock is taken, in start and stop; isCastSharing reads the flag without the
     * lock.
     */
    private final ReadWriteLock stateLock = new ReentrantReadWriteLock();
    private boolean castSharing = false;
    private ScreenRecorderService recorderService;
    /**
     * True after a successful bindService; unbindRecorderService acts only while it is set and
     * always clears it.
     */
    private boolean serviceBound;
    /**
     * Records that a stop came before onServiceConnected delivered the service, so the connection
     * callback unbinds as soon as the service arrives.
     */
    private boolean servicePendingStop = false;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder != null) {
                CastShareManager.this.recorderService = ((ScreenRecorderService.LocalBinder) binder).getService();
                // a stop was requested before the service connected
                if (CastShareManager.this.servicePendingStop) {
                    CastShareManager.this.unbindRecorderService();
                }
                return;
            }
            ErrorLogHelper.logWarning("CastShareManager", " onServiceConnected IBinder is null ");
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With no service reference, a later stop takes the pending-stop path instead of
            // unbinding at once.
            CastShareManager.this.recorderService = null;
        }
    };

    public CastType getCastType() {
        return this.castShareConfig != null ? this.castShareConfig.getCastType() : null;
    }

    public static CastShareManager getInstance() {
        return CastShareManager.SingletonHolder.get();
    }

    private void startAudioCapture() {
        ErrorLogHelper.logError("CastShareManager", " enter startAudioCapture ");
        boolean isShareAudio = this.castShareConfig != null && this.castShareConfig.getIsShareAudio();
        if (isShareAudio) {
            CallConfig2.refreshCapture();
            ErrorLogHelper.logError("CastShareManager", " leave startAudioCapture ");
        } else {
            ErrorLogHelper.logError("CastShareManager", " startAudioCapture not share audio ");
        }
    }

    /**
     * Cast types other than screen, wireless, HDMI and Type-C start no capture and only produce
     * the log line.
     */
    private void startCapture() {
        if (this.castShareConfig == null) {
            ErrorLogHelper.logWarning("CastShareManager", " startCapture mCastShareConfig is null ");
        } else {
            ErrorLogHelper.logError("CastShareManager", " startCapture mCastShareConfig : " + this.castShareConfig);
            if (this.castShareConfig.getCastType() == CastType.CAST_TYPE_SCREEN) {
                this.startScreenCaptureService();
            } else if (this.castShareConfig.getCastType() == CastType.CAST_TYPE_WIRELESS ||
                    this.castShareConfig.getCastType() == CastType.CAST_TYPE_WIRED_HDMI ||
                    this.castShareConfig.getCastType() == CastType.CAST_TYPE_WIRED_TYPEC) {
                this.startVideoCapture();
                this.startAudioCapture();
            }
        }
    }

    /**
     * The flag is set before the data source and capture calls, so isCastSharing already returns
     * true while they run.
     */
    private void startCastShare() {
        ErrorLogHelper.logError("CastShareManager", " enter startCastShare mIsCastSharing: " + this.castSharing);
        this.stateLock.writeLock().lock();

        try {
            // Checked again under the lock because updateCastShare tests the flag unlocked; if two
            // starts race, only the first gets past here.
            if (this.castSharing) {
                return;
            }
            this.castSharing = true;
            DataSourceFactory.getDataSource().onCastShareStarted(this.castShareConfig);
            this.startCapture();
            // A null config also takes the timer path, since only a confirmed screen cast reports
            // at once.
            if (this.castShareConfig != null && this.castShareConfig.getCastType() == CastType.CAST_TYPE_SCREEN) {
                DataConfManager.getIns().notifyCastShareStarted(this.getCastType());
            } else {
                this.startNotifyTimer();
            }
        } finally {
            this.stateLock.writeLock().unlock();
        }

    }

    private void startNotifyTimer() {
        ErrorLogHelper.logError("CastShareManager", " enter startNotifyTimer ");
        // Any earlier timer is cancelled and released before the new one is created.
        this.stopNotifyTimer();
        this.notifyTimer = new CircleTimer("cast_share_notify_timer");
        this.notifyTimer.schedule(new TimerTask() {
            private void notifyStarted() {
                if (CastShareManager.this.isCastSharing()) {
                    DataConfManager.getIns().notifyCastShareStarted(CastShareManager.this.getCastType());
                }

            }

            @Override
            public void run() {
                // Runs on the timer's thread and hops to the main thread; notifyStarted rechecks
                // the flag there, so a stop that lands during the 3000 ms delay suppresses the
                // report.
                MainThreadHandler.getInstance().post(() -> this.notifyStarted());
            }
        }, 3000L);
    }

    private void startScreenCaptureService() {
        ErrorLogHelper.logError("CastShareManager", " startScreenCaptureService ");
        // A stop of a non-screen cast also sets the pending flag, so clearing it here keeps the
        // new connection from being unbound the moment it arrives.
        this.servicePendingStop = false;
        Context context = AppContextUtils.getApplication();
        Intent serviceIntent = new Intent(context, ScreenRecorderService.class);
        serviceIntent.putExtra("KEY_FOR_CAST_SHARE_INTENT", this.castShareIntent);
        serviceIntent.putExtra("KEY_FOR_CAST_SHARE_CONFIG", GsonUtils.toJson(this.castShareConfig));
        // A false result leaves serviceBound false, so a later unbind is skipped.
        this.serviceBound = context.bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void startVideoCapture() {
        ErrorLogHelper.logError("CastShareManager", " enter startVideoCapture ");
        if (this.castShareConfig != null) {
            CallConfig2.refreshCapture();
            ErrorLogHelper.logError("CastShareManager", " leave startVideoCapture ");
        } else {
            ErrorLogHelper.logWarning("CastShareManager", " startVideoCapture mCastShareConfig is null ");
        }
    }

    private void stopAudioCapture() {
        ErrorLogHelper.logError("CastShareManager", " enter stopAudioCapture ");
        CallConfig2.refreshCapture();
    }

    /**
     * All three steps run whatever the cast type, so non-screen casts also call stopService, which
     * has no effect when the service is not running.
     */
    private void stopCapture() {
        ErrorLogHelper.logError("CastShareManager", " stopCapture mCastShareConfig : " + this.castShareConfig);
        this.stopScreenProjectionService();
        this.stopVideoCapture();
        this.stopAudioCapture();
    }

    /**
     * Does nothing unless a session is active. Only TYPE_STOP tells the data source to stop
     * casting; the reported reason is NETWORK_ERROR for TYPE_NETWORK_ERROR and TOKEN_SNATCHED for
     * every other state, TYPE_STOP included.
     */
    private void stopCastShareInternal(CastShareState reason) {
        this.stateLock.writeLock().lock();
        try {
            if (this.castSharing) {
                if (reason == CastShareState.TYPE_STOP) {
                    DataSourceFactory.getDataSource().stopCast();
                }
                this.stopCapture();
                this.castSharing = false;
                SharingStopReason stopReason = reason == CastShareState.TYPE_NETWORK_ERROR ? SharingStopReason.NETWORK_ERROR : SharingStopReason.TOKEN_SNATCHED;
                this.stopNotifyTimer();
                DataConfManager.getIns().notifyCastShareStopped(stopReason);
            }
        } finally {
            this.stateLock.writeLock().unlock();
        }
    }

    private void stopNotifyTimer() {
        ErrorLogHelper.logError("CastShareManager", " enter stopNotifyTimer ");
        if (this.notifyTimer != null) {
            this.notifyTimer.cancel();
            this.notifyTimer.purge();
            this.notifyTimer = null;
        }

    }

    /**
     * If the service is connected it is unbound now; if not, the pending flag lets
     * onServiceConnected unbind it later. stopService is requested in both cases.
     */
    private void stopScreenProjectionService() {
        ErrorLogHelper.logError("CastShareManager", " stopScreenProjectionService ");
        Intent serviceIntent = new Intent(AppContextUtils.getApplication(), ScreenRecorderService.class);
        if (this.recorderService != null) {
            this.unbindRecorderService();
        } else {
            this.servicePendingStop = true;
            ErrorLogHelper.logError("CastShareManager", " stopScreenProjectionService mService is null , waiting service stop ");
        }
        AppContextUtils.getApplication().stopService(serviceIntent);
    }

    private void stopVideoCapture() {
        ErrorLogHelper.logError("CastShareManager", " enter stopVideoCapture ");
        CallConfig2.refreshCapture();
    }

    /**
     * An unbind failure is only logged, and the flag is cleared in finally so the unbind is never
     * retried.
     */
    private void unbindRecorderService() {
        if (this.serviceBound) {
            try {
                AppContextUtils.getApplication().unbindService(this.serviceConnection);
            } catch (Exception e) {
                ErrorLogHelper.logWarning("CastShareManager", " unbindVisionScreenRecorderService error : " + e);
            } finally {
                this.serviceBound = false;
            }
        }
    }

    public VideoCaptureType getVideoCaptureType() {
        return RenderManager.getInstance().getConfServerType() == ConfServerType.MCU ?
                VideoCaptureType.CAPTURE_TYPE_TEXTURE : VideoCaptureType.CAPTURE_TYPE_ENCODED_STREAM;
    }

    /**
     * TYPE_START starts a session only if none is active; any other state stops an active session
     * and is passed on as the stop reason, so TYPE_NETWORK_ERROR reports NETWORK_ERROR.
     */
    public void updateCastShare(CastShareState state) {
        if (state == CastShareState.TYPE_START) {
            if (!this.isCastSharing()) {
                this.startCastShare();
            }
        } else if (this.isCastSharing()) {
            this.stopCastShareInternal(state);
        }
    }

    public boolean isCastSharing() {
        return this.castSharing;
    }

    /**
     * Uses TYPE_STOP, so the data source is told to stop and the reported reason is
     * TOKEN_SNATCHED.
     */
    public void stopCastSharing() {
        this.stopCastShareInternal(CastShareState.TYPE_STOP);
    }

    private CastShareManager() {
        ErrorLogHelper.logError("CastShareManager", " new CastShareManager " + this);
    }

    /**
     * Holder-class idiom: INSTANCE is built on the first getInstance call, and the JVM runs class
     * initialization once, so concurrent first calls share one instance.
     */
    private static class SingletonHolder {
        private static final CastShareManager INSTANCE = new CastShareManager();

        static CastShareManager get() {
            return SingletonHolder.INSTANCE;
        }
    }
}
