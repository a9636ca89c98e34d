/*
 * Coordinates one screen-share session between the data conference SDK, a bound
 * ScreenRecorderService and the cast data source. A caller first passes the projection intent to
 * startCastWithIntent, which sizes the capture buffer from the display and starts the cast.
 * startShareScreen then marks sharing active, configures the conference client and starts
 * recording, and the stop methods release the service and stop the cast. The start, stop and
 * annotation transitions change the shared fields under the write lock of stateLock. SDK callbacks
 * registered in the constructor release the projection or reset state on token errors, failed
 * annotation or conference end.
 */
package com.huawei.hwmconf.sdk;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.enums.StartAnnotationResult;
import com.huawei.hwmsdk.model.result.CastShareConfig;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AppContextUtils;
import unnamed.CallConfig2;
import unnamed.CastShareState;
import unnamed.ConferenceClient;
import unnamed.DataSourceFactory;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.ScreenShareError;
import unnamed.UtReporter;
import unnamed.WhiteboardUtil;

/**
 * Process-wide singleton: its constructor runs once through getInstance, so each SDK callback is
 * registered a single time.
 */
public class ScreenShareManager {
    private static final String TAG = "a";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ScreenShareManager instance;
    
    /**
     * Fetched lazily by refreshScreenMetrics; resetWindowAndBind and releaseProjectionLocked clear
     * it so the next metrics read fetches it again.
     */
    private WindowManager windowManager;

    private final ReadWriteLock stateLock = new ReentrantReadWriteLock();
    
    public boolean isScreenSharing = false;
    private boolean isAnnotating = false;
    public Intent projectionIntent;
    public int densityDpi;
    public int bufferWidth;
    public int bufferHeight;
    /**
     * Snapshot of the buffer size taken when a cast starts; bufferWidth and bufferHeight can later
     * be overwritten by refreshScreenMetrics, for example through isBufferSizeChanged.
     */
    public int currentBufferWidth;
    public int currentBufferHeight;
    public int bufferCount;
    /**
     * Set by startCastWithIntent and answered with onSuccess(null) on every startShareScreen call
     * that doesn't throw, including calls made while already sharing.
     */
    SdkCallback shareCallback=null;
    private ScreenRecorderService recorderService;
    /**
     * Set when a release happens before the service has connected, so onServiceConnected unbinds
     * at once instead of starting the share.
     */
    private boolean pendingRelease = false;

    /**
     * Audio-share state to restore on the next service connection, where null means nothing to
     * restore; applied once in onServiceConnected, cleared by a new cast or by the end of the
     * conference.
     */
    private Boolean rejoinAudioSwitch = null;
    private final PrivateDataConfNotifyCallback mDataConfCb = new PrivateDataConfNotifyCallback() {
        @Override
        public void onRequestTokenErrorNotify(SDKERR sdkerr) {
            // Only on apps targeting API 34 or higher running on API 35 or higher, where the
            // service is bound at cast start, does a token error tear the projection down;
            // isScreenSharing is left unchanged.
            if (UtReporter.getTargetSdkVersion() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                releaseProjectionLocked();
            }
        }

        @Override
        public void onStartAnnotationResult(StartAnnotationResult enAsCmdResult, int iResult) {
            ErrorLogHelper.logError(TAG, " onStartAnnotationResult result : " + enAsCmdResult);
            // Any result other than success clears the flag that beginAnnotation set when the data
            // source accepted the request.
            if (enAsCmdResult != StartAnnotationResult.START_ANNOTATION_SUCCESS) {
                isAnnotating = false;
            }
        }
    };

    private final ConfMgrNotifyCallback confMgrCB = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR reason, String errorString, ConfEndInfo info) {
            // Drops saved audio-share state so it isn't applied to a service bound in a later
            // conference.
            rejoinAudioSwitch = null;
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            ErrorLogHelper.logError(TAG, "onServiceConnected, isScreenSharing=" + isSharing());
            if (service != null) {
                recorderService = ((ScreenRecorderService.LocalBinder) service).getService();
                // A release arrived while the bind was still in flight, so the service is unbound
                // right away rather than started.
                if (pendingRelease) {
                    AppContextUtils.getApplication().unbindService(serviceConnection);
                } else {
                    // On the newer path the bind comes from startCastWithIntent, before sharing
                    // begins: recording starts now only if sharing is already active, otherwise
                    // only the notification shows and startShareScreen starts recording later. On
                    // older versions startShareScreen itself binds, so recording starts directly.
                    if (UtReporter.getTargetSdkVersion() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        if (isSharing()) {
                            recorderService.startShare();
                        } else {
                            recorderService.showShareNotification();
                        }
                    }else {
                        recorderService.startShare();
                    }
                    if (rejoinAudioSwitch != null) {
                        recorderService.setAudioShareState(rejoinAudioSwitch);
                        rejoinAudioSwitch = null;
                    }
                }
            } else {
                ErrorLogHelper.logWarning(TAG, "bind ScreenRecorderService return null binder");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ErrorLogHelper.logError(TAG, "onServiceDisconnected");
            recorderService = null;
        }
    };

    private ScreenShareManager() {
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCB);
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(mDataConfCb);
    }

    /**
     * Reads the volatile field once into a local; only when it is null does it take the class lock
     * and check again, so concurrent first callers create a single instance.
     */
    public static ScreenShareManager getInstance() {
        ScreenShareManager lckInstance = instance;
        if (lckInstance == null) {
            synchronized (ScreenShareManager.class) {
                lckInstance = instance;
                if (lckInstance == null) {
                    instance = lckInstance = new ScreenShareManager();
                }
            }
        }
        return lckInstance;
    }


    /**
     * Clearing pendingRelease first keeps a release left over from an earlier session from making
     * this new connection unbind itself.
     */
    private void startProjectionService() {
        ErrorLogHelper.logError(TAG, "startProjectionLockedService");
        pendingRelease = false;
        Context context = AppContextUtils.getApplication();
        Intent mIntent = new Intent(context, ScreenRecorderService.class);
        context.bindService(mIntent, serviceConnection , Context.BIND_AUTO_CREATE);
    }

    /**
     * A connected service has recording stopped and is unbound; otherwise pendingRelease defers
     * the unbind to onServiceConnected. stopService is issued in both cases.
     */
    private void releaseProjectionService() {
        ErrorLogHelper.logError(TAG, "releaseProjectionLockedService");
        Intent stopIntent = new Intent(AppContextUtils.getApplication(), ScreenRecorderService.class);
        if (recorderService != null) {
            recorderService.stopShare();
            AppContextUtils.getApplication().unbindService(serviceConnection);
            recorderService = null;
        } else {
            pendingRelease = true;
            ErrorLogHelper.logError(TAG, "releaseProjectionLockedService mService is null");
        }
        AppContextUtils.getApplication().stopService(stopIntent);
    }

    private void stopCastService() {
        DataSourceFactory.getDataSource().stopCast();
    }

    /**
     * Returns without configuring anything when no conference client exists; startShareScreen has
     * already set isScreenSharing by then. The codec version is set before the parameter pairs and
     * the command are sent.
     */
    private void startDataConfShare() {
        ErrorLogHelper.logError(TAG, " enter startDataConfAsShareLocked");
        ConferenceClient client = DataConfManager.getIns().getConfInstance();
        if (client == null) {
            ErrorLogHelper.logError(TAG, " startDataConfAsShareLocked conf is null ");
            return;
        }
        DataConfManager.getIns().setDataCodecVersion();
        client.setAsParamPair(9L, 6L);
        client.setAsParamPair(40L, 8L);
        client.sendCommand608();
    }

    private void resetWindowAndBind() {
        windowManager = null;
        startProjectionService();
    }

    /**
     * Only a call made while not sharing does the work. A RuntimeException is logged and reported
     * as a projection start failure, and shareCallback is then not answered.
     */
    public void startShareScreen() {
        ErrorLogHelper.logError(TAG, " enter startShareScreen mIsScreenSharing: " + isScreenSharing);
        ReadWriteLock readWriteLock = this.stateLock;
        readWriteLock.writeLock().lock();
        try {
            if (!isScreenSharing) {
                isScreenSharing = true;
                startDataConfShare();
                // The service was bound in startCastWithIntent, so recording starts here only if
                // it has already connected; otherwise onServiceConnected starts it, since
                // isScreenSharing is already true.
                if (UtReporter.getTargetSdkVersion() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    if (recorderService != null) {
                        recorderService.startShare();
                    }
                }else {
                    resetWindowAndBind();
                }
                DataConfManager.getIns().notifyStartScreenShare();
            }
            if(shareCallback!=null){
                shareCallback.onSuccess(null);
            }
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning(TAG, " startShareScreen error " + e.toString());
            WhiteboardUtil.reportErrorCode(ScreenShareError.START_MEDIA_PROJECTION_FAILED.getErrorCode());
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * Null data fails the callback with SDKERR_UNKOWN and changes no state. Otherwise the callback
     * and intent are saved, saved audio state is cleared, the service is bound early on the newer
     * path and a screen cast starts at frame rate 8 with the buffer size.
     */
    public void startCastWithIntent(Intent data, SdkCallback callback) {
        if (data == null) {
            if(callback!=null){
                callback.onFailed(SDKERR.SDKERR_UNKOWN);
            }
            return;
        }
        rejoinAudioSwitch = null;
        shareCallback = callback;
        projectionIntent = data;
        if (UtReporter.getTargetSdkVersion() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            resetWindowAndBind();
        }
        // If no WindowManager can be obtained, this returns early and the previous buffer size is
        // used.
        refreshScreenMetrics();
        currentBufferWidth = bufferWidth;
        bufferCount = 4;
        currentBufferHeight = bufferHeight;
        ErrorLogHelper.logError(TAG, " mCurrentBufferWidth: " + currentBufferWidth + " mCurrentBufferHeight: " + currentBufferHeight);
        CastShareConfig castConfig = new CastShareConfig();
        castConfig.setFrameRate(8);
        castConfig.setWidth(bufferWidth);
        castConfig.setHeight(bufferHeight);
        castConfig.setCastType(CastType.CAST_TYPE_SCREEN);
        DataSourceFactory.getDataSource().startCast(castConfig);
    }

    /**
     * Returns SDKERR_SUCCESS also when nothing was being shared; SDKERR_UNKOWN only when a
     * RuntimeException escapes the steps below.
     */
    public SDKERR stopShareScreen() {
        ErrorLogHelper.logError(TAG, " enter stopShareScreen mIsScreenSharing: " + isScreenSharing);
        ReadWriteLock readWriteLock = this.stateLock;
        readWriteLock.writeLock().lock();
        SDKERR result = SDKERR.SDKERR_SUCCESS;
        try {
            if (isScreenSharing) {
                // releaseProjectionLocked swallows its own exceptions, so a failed release still
                // lets the cast stop and the flag reset run.
                releaseProjectionLocked();
                stopCastService();
                isScreenSharing = false;
                DataConfManager.getIns().notifyStopScreenShare(SharingStopReason.TOKEN_SNATCHED);
            }
        } catch (RuntimeException e) {
            result = SDKERR.SDKERR_UNKOWN;
            ErrorLogHelper.logWarning(TAG, " stopShareScreen error " + e.toString());
        } finally {
            readWriteLock.writeLock().unlock();
        }
        return result;
    }

    /**
     * Unlike stopShareScreen, the cast is stopped only for TYPE_STOP, and the data conference is
     * notified only when forced or when CallConfig2.hasInjectScreenShareHandle() is true. The
     * reason is NETWORK_ERROR for TYPE_NETWORK_ERROR and TOKEN_SNATCHED for any other state.
     */
    public void stopShareScreenWithState(CastShareState etype, boolean forcePrivateDataConfStop) {
        ErrorLogHelper.logError(TAG, " enter stopShareScreen mIsScreenSharing: " + isScreenSharing + " state: " + etype);
        ReadWriteLock readWriteLock = this.stateLock;
        readWriteLock.writeLock().lock();
        try {
            if (isScreenSharing) {
                releaseProjectionLocked();
                if (etype == CastShareState.TYPE_STOP) {
                    stopCastService();
                }
                isScreenSharing = false;
                if (forcePrivateDataConfStop || CallConfig2.hasInjectScreenShareHandle()) {
                    DataConfManager.getIns().notifyStopScreenShare(etype == CastShareState.TYPE_NETWORK_ERROR 
                        ? SharingStopReason.NETWORK_ERROR : SharingStopReason.TOKEN_SNATCHED);
                }
            }
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning(TAG, " stopShareScreen error " + e.toString());
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * Reads the real display size into densityDpi, bufferWidth and bufferHeight; the buffer is
     * either the full size or half of it in each dimension.
     */
    public void refreshScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager == null) {
            windowManager = (WindowManager) AppContextUtils.getApplication().getSystemService(Context.WINDOW_SERVICE);
        }

        if (windowManager == null) {
            ErrorLogHelper.logWarning(TAG, "localWindowManager is null");
            return;
        }
        if (DisplayUtils.isTablet(AppContextUtils.getApplication())) {
            Display display = windowManager.getDefaultDisplay();
            Display.Mode displayMode = display.getMode();
            display.getRealMetrics(metrics);
            // In magic-window or PC freeform mode the physical mode size is put in landscape
            // order: a 1600x2560 mode gives width 2560 and height 1600.
            if (DisplayUtils.isMagicWindowMode(AppContextUtils.getApplication()) ||
                    DisplayUtils.isPcFreeformMode(AppContextUtils.getApplication())) {
                metrics.widthPixels = Math.max(displayMode.getPhysicalWidth(), displayMode.getPhysicalHeight());
                metrics.heightPixels = Math.min(displayMode.getPhysicalWidth(), displayMode.getPhysicalHeight());
            } else {
                windowManager.getDefaultDisplay().getRealMetrics(metrics);
            }
        } else {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        }
        densityDpi = metrics.densityDpi;
        // Halve the capture size on large high-density screens or on low-memory devices
        if (Math.min(metrics.widthPixels, metrics.heightPixels) / 2 >= 540 && metrics.density >= 2.0f) {
            this.bufferWidth = metrics.widthPixels / 2;
            this.bufferHeight = metrics.heightPixels / 2;
        } else {
            ActivityManager activityManager = (ActivityManager) AppContextUtils.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            // getMemoryClass is in megabytes: at 128 or less the 720x1600 example is halved to
            // 360x800, above that it stays 720x1600.
            if (activityManager != null && 128 >= activityManager.getMemoryClass()) {
                this.bufferWidth = metrics.widthPixels / 2;
                this.bufferHeight = metrics.heightPixels / 2;
                ErrorLogHelper.logError(TAG, "memoryClass=" + activityManager.getMemoryClass());
            } else {
                this.bufferWidth = metrics.widthPixels;
                this.bufferHeight = metrics.heightPixels;
            }
        }

    }

    /**
     * A RuntimeException is logged and leaves isAnnotating unchanged.
     */
    public void beginAnnotation() {
        SDKERR sdkerr;
        ErrorLogHelper.logError(TAG, " enter asBeginAnnotation ");
        ReadWriteLock readWriteLock = this.stateLock;
        readWriteLock.writeLock().lock();
        try {
            sdkerr = DataSourceFactory.getDataSource().beginAnnotation();
            ErrorLogHelper.logError(TAG, " asBeginAnnotation result: " + sdkerr);
            if (sdkerr == SDKERR.SDKERR_SUCCESS) {
                isAnnotating = true;
            }
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning(TAG, " asBeginAnnotation error " + e.toString());
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * A failed end leaves isAnnotating true.
     */
    public void endAnnotation() {
        SDKERR sdkerr;
        ErrorLogHelper.logError(TAG, " enter asEndAnnotation ");
        ReadWriteLock readWriteLock = this.stateLock;
        readWriteLock.writeLock().lock();
        try {
            sdkerr = DataSourceFactory.getDataSource().endAnnotation();
            ErrorLogHelper.logError(TAG, " asEndAnnot result: " + sdkerr);
            if (sdkerr == SDKERR.SDKERR_SUCCESS) {
                isAnnotating = false;
            }
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning(TAG, " asEndAnnotation error " + e.toString());
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    public ReadWriteLock getStateLock() {
        return this.stateLock;
    }

    /**
     * TYPE_START starts sharing only when idle. TYPE_USER_EJECTED stops without forcing the data
     * conference notification, and every other state stops with it forced; stop states do nothing
     * while not sharing.
     */
    public void handleShareEvent(CastShareState etype) {
        switch (etype) {
            case TYPE_START:
                if (!isSharing()) {
                    startShareScreen();
                }
                break;
            case TYPE_USER_EJECTED:
                if (isSharing()) {
                    stopShareScreenWithState(etype,false);
                }
                break;
            default:
                if (isSharing()) {
                    stopShareScreenWithState(etype,true);
                }
                break;
        }
    }

    /**
     * Does nothing while the recorder service isn't connected.
     */
    public void pauseRecording() {
        if (recorderService != null) {
            recorderService.initShareAudio();
        }
    }

    public boolean isAnnotating() {
        return isAnnotating;
    }

    public boolean isSharing() {
        return isScreenSharing;
    }

    /**
     * Also clears the cached WindowManager; exceptions from the release are logged and swallowed
     * so callers carry on with their own state changes.
     */
    public void releaseProjectionLocked() {
        windowManager = null;
        try {
            releaseProjectionService();
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "releaseProjectionLocked error:" + e);
        }
    }

    /**
     * Refreshes densityDpi and the buffer size before comparing, so after a true result
     * bufferWidth and bufferHeight already hold the new size.
     */
    public boolean isBufferSizeChanged(int width, int height) {
        refreshScreenMetrics();
        return width != bufferWidth || height != bufferHeight;
    }

    /**
     * Ignored while no service is connected; unlike rejoinAudioSwitch, the value isn't kept for a
     * later connection.
     */
    public void setRecorderState(boolean audioshare) {
        if (recorderService != null) {
            recorderService.setAudioShareState(audioshare);
        }
    }

    /**
     * Saves the service's audio-share state only while sharing, so onServiceConnected can reapply
     * it after a rebind; with no connected service nothing is saved.
     */
    public void updateRejoinAudioSwitch() {
        if (recorderService == null) {
            ErrorLogHelper.logFatal(TAG, " setRejoinAudioSwitch service is null ");
            return;
        }
        if (isScreenSharing) {
            rejoinAudioSwitch = recorderService.isInAudioShare();
        }
        ErrorLogHelper.logError(TAG, " setRejoinAudioSwitch isScreenSharing : " + isScreenSharing + " , rejoinAudioSwitch : " + rejoinAudioSwitch);
    }

    public void setAnnotating(boolean annotating) {
        isAnnotating = annotating;
    }
}
