/*
 * Runs one screen and audio sharing session for the process through a single controller built by
 * create. The controller sits in front of a native bridge (belteRexSdkJni), a P2P discovery helper
 * and the local capture objects. Each async operation first stores its callback in callbackMap
 * under a fixed key, then calls the matching native async method; the bridge shares that map and
 * resolves the pending entry later. State is shared across calls through the static connState,
 * codeType, ConnectionStatus, ServiceStatus and CaptureCodeStatus. A typical order of calls is
 * discover, connect, confirmPermissionBeforeSharing, startSharing with the activity result, then
 * stopSharing or disconnect, and finally destroy.
 */
package com.huawei.idea.ideasharesdk.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velraria.audioserver.sdk.AudioServerAdapt;
import com.huawei.idea.ideasharesdk.connect.P2pLogin;
import com.huawei.idea.ideasharesdk.exception.IdeaCustomException;
import com.huawei.idea.ideasharesdk.exception.IdeaInitException;
import com.huawei.idea.ideasharesdk.handler.GlobalHandler;
import com.huawei.idea.ideasharesdk.interfaces.UpdataP2pNameListOnListener;
import com.huawei.idea.ideasharesdk.jni.BelteRexSdkJni;
import com.huawei.idea.ideasharesdk.jni.JniCallbackError;
import com.huawei.idea.ideasharesdk.media.AudioCapture;
import com.huawei.idea.ideasharesdk.media.ScreenCapture;
import com.huawei.idea.ideasharesdk.object.AppInfo;
import com.huawei.idea.ideasharesdk.object.AppMsg;
import com.huawei.idea.ideasharesdk.object.AppTableKey;
import com.huawei.idea.ideasharesdk.object.CaptureCodeStatus;
import com.huawei.idea.ideasharesdk.object.ConnectInfo;
import com.huawei.idea.ideasharesdk.object.ConnectResult;
import com.huawei.idea.ideasharesdk.object.ConnectionStatus;
import com.huawei.idea.ideasharesdk.object.DeviceType;
import com.huawei.idea.ideasharesdk.object.DiagParam;
import com.huawei.idea.ideasharesdk.object.DiscoverInfo;
import com.huawei.idea.ideasharesdk.object.DiscoverResult;
import com.huawei.idea.ideasharesdk.object.GpuAcceleration;
import com.huawei.idea.ideasharesdk.object.LogInfo;
import com.huawei.idea.ideasharesdk.object.LogLevel;
import com.huawei.idea.ideasharesdk.object.P2pConfig;
import com.huawei.idea.ideasharesdk.object.ProjectionCodeType;
import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;
import com.huawei.idea.ideasharesdk.object.ServiceStatus;
import com.huawei.idea.ideasharesdk.object.ShareAppCastClientInfo;
import com.huawei.idea.ideasharesdk.object.ShareStatus;
import com.huawei.idea.ideasharesdk.object.SharingMode;
import com.huawei.idea.ideasharesdk.object.SharingPolicy;
import com.huawei.idea.ideasharesdk.object.SharingQuality;
import com.huawei.idea.ideasharesdk.object.StartMirrorControl;
import com.huawei.idea.ideasharesdk.object.TlsInfo;
import com.huawei.idea.ideasharesdk.object.VerifyMode;
import com.huawei.idea.ideasharesdk.service.CaptureService;
import com.huawei.idea.ideasharesdk.utils.ContextUtils;
import com.huawei.idea.ideasharesdk.utils.LogUtil;
import com.huawei.idea.ideasharesdk.utils.SafeFileCheckUtil;
import com.huawei.idea.ideasharesdk.utils.StatusKeeper;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Most session operations check ConnectionStatus first and throw IdeaCustomException when not
 * connected. Missing arguments throw InvalidParameterException. Some query methods instead return
 * a failure code, 1 or -1, without throwing.
 */
public class ShareServiceController implements IShareServiceController {
    /**
     * Request code that ideaSetNearbySearch passes with the ACCESS_FINE_LOCATION request, so the
     * host activity's permission-result handler can match it.
     */
    public static final int LOCATION_REQUEST_CODE = 1122;

    /**
     * Mode value that ideaSetNetWorkMode turns into enabling P2P search; any other integer
     * disables it.
     */
    public static final int P2P_CONNECT = 1;

    /**
     * Upper bound on the length of appInfo's exepath, checked in create before anything is built:
     * 128 characters pass, 129 are rejected.
     */
    private static final int IDEA_SHARE_MAX_EXEPATH = 128;

    private static final String TAG = "ShareServiceController";

    /**
     * Static and volatile so every thread sees the latest value. In this class, discover sets it
     * to CONNECTING, and startSharing returns 1 early when it reads SHARING.
     */
    public static volatile ShareStatus connState = ShareStatus.CONNECT_IDLE;

    /**
     * Created once in the constructor; nearly every public operation forwards to it.
     */
    private final BelteRexSdkJni belteRexSdkJni;

    /**
     * This map is shared with BelteRexSdkJni and holds one pending callback per operation key. A
     * second call for the same operation replaces the earlier callback, and that earlier one is
     * then never called.
     */
    private final Map<String, Callback> callbackMap = new ConcurrentHashMap<>();

    /**
     * Created lazily by startAudioCapture and released and nulled by stopProjection.
     */
    private AudioCapture audioCapture;

    /**
     * Read only in stopProjection, where it is stopped when hard capture is off, then nulled.
     */
    private ScreenCapture screenCapture;

    /**
     * Set through setMediaProjection. It gates startHardProjection, startSoftProjection and
     * startAudioCapture, and stopProjection stops it in hard-capture mode before clearing it.
     */
    private MediaProjection mediaProjection;

    /**
     * One policy object, changed in place by setCompatibility and enableAudio and sent whole to
     * native each time, so every send also carries the earlier settings.
     */
    private SharingPolicy sharingPolicy;

    /**
     * Intent that started CaptureService, kept so that activeDisconnect can stop the same service.
     */
    private Intent captureIntent;

    /**
     * Last activity handed in by the host. It starts and stops the capture service and supplies
     * the context for the audio permission check.
     */
    private Activity customerActivity;

    /**
     * Becomes true only after enableAudio(true) succeeds natively on Android Q or later.
     * confirmPermissionBeforeSharing and isShouldRequestMicPermission read it to decide whether to
     * request the microphone.
     */
    private boolean audioSwitchEnabled = false;

    /**
     * Volatile because discover writes it and getProjectionCodeType may read it from another
     * thread. The three-argument discover resets it to NORMAL_CODE.
     */
    private volatile ProjectionCodeType codeType = ProjectionCodeType.NORMAL_CODE;

    /**
     * Volatile, which the double-checked locking in create needs so that other threads never see a
     * partly built controller.
     */
    private static volatile ShareServiceController instance;

    /**
     * P2P helper built in the constructor with a listener that forwards cast-code name lists to
     * the event handler. The p2p wrapper methods and destroy use it.
     */
    private final P2pLogin p2pLogin;

    /**
     * Handler on the main looper, passed into the native bridge when the bridge is built.
     */
    private GlobalHandler globalHandler;

    /**
     * Startup runs in a fixed order: log setup, then P2P receiver, default policy, native boot,
     * native initialize, Android object, AV libraries and finally the audio server. A nonzero boot
     * or initialize result throws IdeaInitException. In that case create never assigns instance,
     * so a later create call tries the whole sequence again.
     */
    private ShareServiceController(Context context, AppInfo appInfo, IShareEventHandler eventHandler) {
        // Stored before the native bridge or P2P helper is built.
        ContextUtils.setApplicationContext(context);
        if (globalHandler == null) {
            globalHandler = new GlobalHandler(Looper.getMainLooper());
        }
        belteRexSdkJni = new BelteRexSdkJni(globalHandler, callbackMap, eventHandler);
        // The native library must be loaded before any other bridge call below.
        belteRexSdkJni.loadLib();
        LogInfo logInfo = appInfo.getLogInfo();
        // When the caller gives no log settings, the default uses the app's external Documents
        // directory, INFO level and enabled. That default is written back into appInfo so that
        // initialize later receives the same settings.
        if (logInfo == null) {
            String docDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
            logInfo = new LogInfo(docDir, LogLevel.INFO, true);
            appInfo.setLogInfo(logInfo);
        }

        // Applied once before native boot so Java-side logging works during startup. The identical
        // call after initialize repeats these settings to native.
        setLog(logInfo);

        LogUtil.info(TAG, "ShareServiceController: Set log path complete...");
        // 启动广播，监听p2p状态
        p2pLogin = new P2pLogin(context, new UpdataP2pNameListOnListener() {
            @Override
            public void updateP2pNameList(List<String> nameList) {
                eventHandler.onCastCodeListNotify(nameList);
            }
        });

        // 设置默认的共享策略
        sharingPolicy = new SharingPolicy(
                SharingQuality.FLUENCY_FIRST, GpuAcceleration.OPEN, SharingMode.WIRELESS_PROJECTION);

        sharingPolicy.setCompatibility(false);

        // 启动系统服务
        int bootResult = belteRexSdkJni.startSystemBoot(context.getAssets(), "resource", context.getFilesDir().getAbsolutePath());
        if (bootResult != 0) {
            throw new IdeaInitException("startService Fail...");
        }

        // 初始化参数配置
        int initResult = belteRexSdkJni.initialize(appInfo);

        setLog(logInfo);

        if (initResult != 0) {
            throw new IdeaInitException("DataProjection Fail to Init...");
        }

        // 传递必要的Java层参数
        belteRexSdkJni.setAndroidObject(context);

        // 加载音视频库
        belteRexSdkJni.loadAVLibs();

        // 初始化设备音频服务
        AudioServerAdapt audioServer = AudioServerAdapt.getInstance();
        audioServer.setContext(context);
        audioServer.startAudioServer();

        LogUtil.info(TAG, "ShareServiceController: Set Android Objects success...");
    }

    /**
     * Validates the arguments on every call, even when an instance already exists. After the first
     * success, later calls return the existing controller, and their context, appInfo and handler
     * are otherwise ignored.
     */
    public static IShareServiceController create(Context context, AppInfo appInfo, IShareEventHandler eventHandler) {
        if (context == null || appInfo == null || eventHandler == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }

        // 当前约定传入的exepath最大长度是128
        if (appInfo.getExepath().length() > IDEA_SHARE_MAX_EXEPATH) {
            throw new InvalidParameterException("ExePath Length Exceeds IDEA_SHARE_MAX_EXEPATH ...");
        }

        // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
        // second check stops two racing threads from both constructing.
        if (instance == null) {
            synchronized (ShareServiceController.class) {
                if (instance == null) {
                    instance = new ShareServiceController(context, appInfo, eventHandler);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null before create succeeds and again after destroy clears the instance.
     */
    public static ShareServiceController getInstance() {
        return instance;
    }

    public BelteRexSdkJni getBelteRexSdkJni() {
        return belteRexSdkJni;
    }

    /**
     * Null is rejected here; the native return code is passed through unchanged.
     */
    @Override
    public int setDeviceType(DeviceType deviceType) {
        if (deviceType == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }
        return belteRexSdkJni.setDeviceType(deviceType);
    }

    /**
     * Changes only the compatibility flag, then resends the whole shared policy including any
     * audio setting from enableAudio.
     */
    @Override
    public int setCompatibility(boolean isEnable) {
        LogUtil.info(TAG, "setCompatibility: called...");
        sharingPolicy.setCompatibility(isEnable);
        return belteRexSdkJni.setSharingPolicy(sharingPolicy);
    }

    /**
     * Declared final because the constructor calls it, so a subclass cannot override it and run
     * before construction finishes. The Java logger is configured first (switch, path check,
     * level, path), then the same settings go to native.
     */
    @Override
    public final int setLog(LogInfo logInfo) {
        if (logInfo == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }
        LogUtil.setLogSwitch(logInfo.isEnable());
        LogUtil.validateLogPath(logInfo.getPath());
        // The enum ordinal is sent as the numeric level, so reordering LogLevel would change the
        // levels that LogUtil receives.
        LogUtil.setLogLevel(logInfo.getLogLevel().ordinal());
        LogUtil.setLogPath(logInfo.getPath());
        LogUtil.info(TAG, "setLog: create log directory success...");
        return belteRexSdkJni.setLog(logInfo);
    }

    /**
     * A zero address count fails through the callback at once and returns 1 without storing the
     * callback. A count over 8, or a count that differs from the array length, throws; for example
     * an addressNum of 2 with a 3-element array throws. An out-of-range port is only logged, and
     * the call goes on.
     */
    @Override
    public int connect(ConnectInfo connectInfo, Callback<ConnectResult> callback) {
        if (connectInfo == null || callback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }
        LogUtil.info(TAG, "connect: called...");

        // 支持IP多网卡在Java层的判断
        if (connectInfo.getAddressNum() == 0) {
            LogUtil.info(TAG, "invalid network status...");
            callback.onFailed(JniCallbackError.IDEA_SHARE_CONNECT_ERROR.ordinal(), JniCallbackError.IDEA_SHARE_CONNECT_ERROR.name());
            return 1;
        }

        // 最大支持用户传入8张网卡的数据，要求传入地址数组的长度必须等于传入的地址数目
        String[] addressArray = connectInfo.getAddressArray();
        if ((addressArray.length > 8) || (addressArray.length != connectInfo.getAddressNum())) {
            throw new InvalidParameterException("invalid ip address info...");
        }

        if ((connectInfo.getPort() > 65535) || (connectInfo.getPort() < 0)) {
            LogUtil.error(TAG, "Port Length is Out of Boundary");
        }

        // 将回调函数添加到缓存Map中
        callbackMap.put("IDEA_SHARE_CONNECT", callback);
        return belteRexSdkJni.connectAsync(connectInfo);
    }

    /**
     * Restarts P2P discovery and stops local capture before asking native to disconnect. The
     * pending discover callback is dropped, so updateDiscoverResult no longer delivers late
     * discovery results.
     */
    @Override
    public int disconnect(Callback<Void> callback) {
        if (callback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }
        LogUtil.info(TAG, "disconnect: called...");
        p2pLogin.discover();
        stopProjection();
        callbackMap.put("IDEA_SHARE_DISCONNECT", callback);
        callbackMap.remove("IDEA_SHARE_DISCOVER");
        return belteRexSdkJni.disconnectAsync();
    }

    /**
     * Only tears down the P2P link; it always returns 0 whatever the P2P state.
     */
    @Override
    public int cancelHandleCheckTlsFailed() {
        p2pLogin.disconnect();
        return 0;
    }

    /**
     * The device type is uppercased with Locale.ENGLISH so the result does not depend on the
     * device locale; "box" becomes "BOX". This overload also resets codeType to NORMAL_CODE and
     * marks connState CONNECTING before the native call.
     */
    @Override
    public int discover(String deviceType, String ip, int port, Callback<DiscoverResult> callback) {
        if (deviceType == null || ip == null || callback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }

        if ((port > 65535) || (port < 0)) {
            LogUtil.error(TAG, "Port Length is Out of Boundary");
        }

        DiscoverInfo discoverInfo = new DiscoverInfo(deviceType.toUpperCase(Locale.ENGLISH), ip, port);
        //将回调函数添加到缓存Map中
        callbackMap.put("IDEA_SHARE_DISCOVER", callback);
        connState = ShareStatus.CONNECTING;
        codeType = ProjectionCodeType.NORMAL_CODE;
        LogUtil.info(TAG, "discover: Discovering device xml success...");
        return belteRexSdkJni.discoverAsync(discoverInfo);
    }

    /**
     * Same as the three-argument discover, except that the caller's codeType is stored unchanged
     * instead of being reset.
     */
    @Override
    public int discover(String deviceType, String ip, int port, ProjectionCodeType codeType,
            Callback<DiscoverResult> callback) {
        if (deviceType == null || ip == null || callback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }

        if ((port > 65535) || (port < 0)) {
            LogUtil.error(TAG, "Port Length is Out of Boundary");
        }

        DiscoverInfo discoverInfo = new DiscoverInfo(deviceType.toUpperCase(Locale.ENGLISH), ip, port);
        //将回调函数添加到缓存Map中
        callbackMap.put("IDEA_SHARE_DISCOVER", callback);
        connState = ShareStatus.CONNECTING;
        this.codeType = codeType;
        LogUtil.info(TAG, "discover: Discovering device xml success...");
        return belteRexSdkJni.discoverAsync(discoverInfo);
    }

    /**
     * Only opens the system screen-capture consent dialog with request code 101. The caller must
     * pass the activity result to startSharing. Unlike confirmPermissionBeforeSharing, it does not
     * check the connection, and activity must not be null.
     */
    @Override
    public void startProjection(Activity activity) {
        // 创建屏幕分享意图，弹出用户授权投屏对话框
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager)
                activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (mediaProjectionManager == null) {
            throw new IdeaCustomException("mediaProjectionManager is null object...");
        }
        this.customerActivity = activity;
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        activity.startActivityForResult(captureIntent, 101);
        LogUtil.info(TAG, "confirmPermissionBeforeSharing: Got User Projection Permission...");
    }

    /**
     * Checks the connection before the activity argument. When audio sharing is on and
     * RECORD_AUDIO is missing, the microphone request (code 102) is issued just before the capture
     * dialog opens. startSharing later re-checks that permission to decide whether to add audio.
     */
    @Override
    public int confirmPermissionBeforeSharing(Activity activity) {
        if (!ConnectionStatus.isConnected()) {
            throw new IdeaCustomException("Not connected...");
        }

        if (activity == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }
        this.customerActivity = activity;

        // 开启音频共享但未获得录音权限时，申请录音权限
        if ((audioSwitchEnabled) && (!isAudioPermissionGranted())) {
            LogUtil.info(TAG, "confirmPermissionBeforeSharing: apply audio permission...");
            ActivityCompat.requestPermissions(
                    customerActivity, new String[] {Manifest.permission.RECORD_AUDIO}, 102);

            if (belteRexSdkJni != null) {
                belteRexSdkJni.noticeDataChange(100020, null);
            }
        }

        // 创建屏幕分享意图，弹出用户授权投屏对话框
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager)
                activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (mediaProjectionManager == null) {
            throw new IdeaCustomException("mediaProjectionManager is null object...");
        }
        activity.startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 101);
        LogUtil.info(TAG, "confirmPermissionBeforeSharing: Got User Projection Permission...");
        return 0;
    }

    /**
     * Returns 0 once the capture service has been started and the callback stored, which is before
     * sharing is actually under way. It returns 1 when already SHARING or when the consent was not
     * granted. For example, requestCode 101 with RESULT_CANCELED takes the else branch, notifies
     * native and returns 1.
     */
    @Override
    public int startSharing(int requestCode, int resultCode, Intent data, Callback<Void> callback) {
        if (!ConnectionStatus.isConnected()) {
            throw new IdeaCustomException("Not connected...");
        }

        if ((connState == ShareStatus.SHARING)) {
            LogUtil.info(TAG, "startSharing: already Sharing");
            return 1;
        }

        // 在权限发生变化后，开始并创建MediaProjection服务
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 101)) {
            LogUtil.info(TAG, "startSharing: Permission granted...");
            if (customerActivity == null) {
                throw new IdeaCustomException("activity is null...");
            }
            if (data == null || callback == null) {
                throw new InvalidParameterException("intent can not be null...");
            }

            // The service gets the consent Intent and resultCode as extras. AUDIO_SUPPORT is set
            // only when RECORD_AUDIO is granted on Android Q or later.
            captureIntent = new Intent(customerActivity, CaptureService.class);
            if ((isAudioPermissionGranted()) && (belteRexSdkJni != null)) {
                LogUtil.info(TAG, "startSharing: init audio component...");
                captureIntent.putExtra("AUDIO_SUPPORT", true);
            }
            captureIntent.setAction("com.huawei.belterex.service.ACTION_CREATE_MEDIA_PROJECTION");
            captureIntent.putExtra("data", data);
            captureIntent.putExtra("resultCode", resultCode);
            // From Android O on, the service is started as a foreground service; below O,
            // startService is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LogUtil.info(TAG, "startSharing: Starting foreground projection service...");
                customerActivity.startForegroundService(captureIntent);
            } else {
                LogUtil.info(TAG, "startSharing: Starting normal projection service...");
                customerActivity.startService(captureIntent);
            }
            // 将回调函数添加到缓存Map中
            callbackMap.put("IDEA_SHARE_PLAY", callback);
            if (belteRexSdkJni != null) {
                belteRexSdkJni.resetShareState();
            }
            return 0;
        } else {
            LogUtil.info(TAG, "startSharing: User Permission Not Authorized...");
            if (belteRexSdkJni != null) {
                belteRexSdkJni.noticeDataChange(100031, null);
            }
            return 1;
        }
    }

    /**
     * Forwards directly to native, with no connection or null check.
     */
    @Override
    public int applyIdeaManagerVerifyCode(String verifyCode, boolean saveTokenSwitch, boolean isP2pCode) {
        LogUtil.info(TAG, "applyIdeaManagerVerifyCode: called");
        return belteRexSdkJni.applyIdeaManagerVerifyCode(verifyCode, saveTokenSwitch, isP2pCode);
    }

    /**
     * Local capture stops before the native stop request is sent, so it halts whatever
     * shareStopAsync returns.
     */
    @Override
    public int stopSharing(Callback<Void> callback) {
        if (!ConnectionStatus.isConnected()) {
            throw new IdeaCustomException("Not connected...");
        }

        if (callback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }

        stopProjection();
        // 将回调函数添加到缓存Map中
        callbackMap.put("IDEA_SHARE_STOP", callback);
        return belteRexSdkJni.shareStopAsync();
    }

    /**
     * isEndConference is passed through to native unchanged; the callback waits under
     * IDEA_SHARE_LEAVE_CONFERENCE.
     */
    @Override
    public int leaveConference(boolean isEndConference, Callback<Void> callback) {
        if (!ConnectionStatus.isConnected()) {
            throw new IdeaCustomException("Not connected...");
        }

        if (callback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }

        LogUtil.info(TAG, "leaveConference: isEndConference" + isEndConference);
        // 将回调函数添加到缓存Map中
        callbackMap.put("IDEA_SHARE_LEAVE_CONFERENCE", callback);
        return belteRexSdkJni.leaveConferenceAsync(isEndConference);
    }

    /**
     * Same pattern as the other remote-control calls: connection check, callback check, store the
     * callback under its own key, then the native async call.
     */
    @Override
    public int setRemoteCameraMute(boolean value, Callback<Void> callback) {
        if (!ConnectionStatus.isConnected()) {
            throw new IdeaCustomException("Not connected...");
        }

        if (callback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }

        LogUtil.info(TAG, "setRemoteSpeakerMute: isCameraMute" + value);
        // 将回调函数添加到缓存Map中
        callbackMap.put("IDEA_SHARE_SET_REMOTE_CAMERA_MUTE", callback);
        return belteRexSdkJni.setRemoteCameraMuteAsync(value);
    }

    @Override
    public int setRemoteMicMute(boolean value, Callback<Void> callback) {
        if (!ConnectionStatus.isConnected()) {
            throw new IdeaCustomException("Not connected...");
        }

        if (callback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }

        LogUtil.info(TAG, "setRemoteMicMute: isMute = " + value);
        // 将回调函数添加到缓存Map中
        callbackMap.put("IDEA_SHARE_SET_REMOTE_MIC_MUTE", callback);
        return belteRexSdkJni.setRemoteMicMuteAsync(value);
    }

    @Override
    public int setRemoteSpeakerMute(boolean value, Callback<Void> callback) {
        if (!ConnectionStatus.isConnected()) {
            throw new IdeaCustomException("Not connected...");
        }

        if (callback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }

        LogUtil.info(TAG, "setRemoteSpeakerMute: isSpeakerMute" + value);
        // 将回调函数添加到缓存Map中
        callbackMap.put("IDEA_SHARE_SET_REMOTE_SPEAKER_MUTE", callback);
        return belteRexSdkJni.setRemoteSpeakerMuteAsync(value);
    }

    /**
     * Accepted volumes are 0 to 21 inclusive; 22 or -1 throws before any callback is stored.
     */
    @Override
    public int setRemoteSpeakerVolume(int volume, Callback<Void> callback) {
        if (!ConnectionStatus.isConnected()) {
            throw new IdeaCustomException("Not connected...");
        }

        if (callback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }

        if ((volume < 0) || (volume > 21)) {
            throw new IdeaCustomException("Invalid volume value...");
        }

        LogUtil.info(TAG, "setRemoteSpeakerVolume: volume = " + volume);
        // 将回调函数添加到缓存Map中
        callbackMap.put("IDEA_SHARE_SET_REMOTE_SPEAKER_VOLUME", callback);
        return belteRexSdkJni.setRemoteSpeakerVolumeAsync(volume);
    }

    /**
     * Value comes straight from native with no connection check.
     */
    @Override
    public String getACTransmitID() {
        LogUtil.info(TAG, "getACTransmitID: called");
        return belteRexSdkJni.getACTransmitID();
    }

    /**
     * Reads the status from native, not the static connState field of this class.
     */
    @Override
    public ShareStatus getShareStatus() {
        LogUtil.info(TAG, "getShareStatus: called");
        return belteRexSdkJni.getStatus();
    }

    @Override
    public String getSDKVersion() {
        LogUtil.info(TAG, "getSDKVersion: called");
        return belteRexSdkJni.getSDKVersion();
    }

    /**
     * Plain forwarders from here through stopUltrasoundScan: each logs and returns the native
     * result unchanged.
     */
    @Override
    public int updateCertificate() {
        LogUtil.info(TAG, "updateCertificate: called...");
        return belteRexSdkJni.updateCertificate();
    }

    @Override
    public int setToken(String token) {
        LogUtil.info(TAG, "setToken: called");
        return belteRexSdkJni.setToken(token);
    }

    @Override
    public boolean isSupportUltrasoundScan() {
        LogUtil.info(TAG, "isSupportUltrasoundScan: called");
        return belteRexSdkJni.isSupportUltrasoundScan();
    }

    @Override
    public int startUltrasoundScan() {
        LogUtil.info(TAG, "startUltrasoundScan: called");
        return belteRexSdkJni.startUltrasoundScan();
    }

    @Override
    public int stopUltrasoundScan() {
        LogUtil.info(TAG, "stopUltrasoundScan: called");
        return belteRexSdkJni.stopUltrasoundScan();
    }

    /**
     * Below Android Q it returns 7, turns the switch off and leaves the policy untouched.
     * Otherwise the switch follows isOpenAudio only when native accepts the policy (ret 0). The
     * policy object keeps the new audio flag even when native rejects it.
     */
    @Override
    public int enableAudio(Activity activity, boolean isOpenAudio) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            this.audioSwitchEnabled = false;
            LogUtil.info(TAG, "Sdk version not support audio capture...");
            return 7;
        }

        LogUtil.info(TAG, "enableAudio: called...");
        sharingPolicy.setShareAudio(isOpenAudio);
        int ret = belteRexSdkJni.setSharingPolicy(sharingPolicy);
        if (ret == 0) {
            this.audioSwitchEnabled = isOpenAudio;
            // The microphone is requested here only while the capture service is online and an
            // activity is supplied. Otherwise the request waits until
            // confirmPermissionBeforeSharing.
            if ((this.audioSwitchEnabled) && (ServiceStatus.isServiceOnline()) && (activity != null)
                    && (!isAudioPermissionGranted())) {
                LogUtil.info(TAG, "apply audio permission while projection...");
                ActivityCompat.requestPermissions(
                        activity, new String[] {Manifest.permission.RECORD_AUDIO}, 102);

                if (belteRexSdkJni != null) {
                    belteRexSdkJni.noticeDataChange(100021, null);
                }
            }
        }
        return ret;
    }

    @Override
    public List<ShareAppCastClientInfo> getCastClientAuthList() {
        LogUtil.info(TAG, "getCastClientAuthList: called");
        return belteRexSdkJni.getClientList();
    }

    /**
     * Values are forwarded and logged without range checks.
     */
    @Override
    public int setCastAuth(long clientID, int castAuthType, int castAuthValue) {
        LogUtil.info(TAG, ("setCastAuth: called clientID " + clientID) + " actionType " + castAuthType
                + " castAuthValue " + castAuthValue);
        return belteRexSdkJni.setCastAuth(clientID, castAuthType, castAuthValue);
    }

    /**
     * As a side effect it stores the activity as customerActivity, because
     * isAudioPermissionGranted takes its context from that field.
     */
    @Override
    public boolean isShouldRequestMicPermission(Activity activity) {
        this.customerActivity = activity;
        return (audioSwitchEnabled) && (!isAudioPermissionGranted());
    }

    /**
     * A null callback returns 1 without throwing. When not connected, the callback fails at once
     * with the DISCONNECT ordinal and 1 is returned.
     */
    @Override
    public int getRemoteServiceStatus(Callback<RemoteServiceStatus> callback) {
        if (callback == null) {
            LogUtil.info(TAG, "Callback is null!");
            return 1;
        }

        if (!ConnectionStatus.isConnected()) {
            callback.onFailed(ShareStatus.DISCONNECT.ordinal(), "Disconnect!");
            return 1;
        } else {
            LogUtil.info(TAG, "getRemoteServiceStatus: called");
            // 将回调函数添加到缓存Map中
            callbackMap.put("IDEA_SHARE_GET_REMOTE_SERVICE_STATUS", callback);
            return belteRexSdkJni.getRemoteServiceStatusAsync();
        }
    }

    /**
     * Failures here return -1 rather than 1, and the callback is not called when disconnected.
     */
    @Override
    public int getSdkLatestVersion(Callback<String> callback) {
        if (!ConnectionStatus.isConnected()) {
            LogUtil.info(TAG, "Not connected!");
            return -1;
        }

        if (callback == null) {
            LogUtil.info(TAG, "callback is null!");
            return -1;
        } else {
            LogUtil.info(TAG, "getSdkLatestVersion: called");
            // 将回调函数添加到缓存Map中
            callbackMap.put("IDEA_SHARE_GET_SDK_LATEST_VERSION", callback);
            return belteRexSdkJni.getSDKLatestVersionAsync();
        }
    }

    /**
     * The path goes to native without the path checks that setTls applies.
     */
    @Override
    public int startDiagFileTransfer(String path) {
        LogUtil.info(TAG, "1111startDiagFileTransfer: called, filePath: " + path);
        return belteRexSdkJni.startDiagFileTransfer(path);
    }

    /**
     * Always false below Android Q, without asking the system. On Q and later it needs
     * customerActivity to be set.
     */
    private boolean isAudioPermissionGranted() {
        LogUtil.info(TAG, "isAudioPermissionGranted: check permission...");
        boolean ret = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        return (ret) && (ContextCompat.checkSelfPermission(customerActivity.getApplicationContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Stops the capture service only when both the activity and the intent are known. It always
     * marks the service offline and clears both fields, so startSharing throws until
     * confirmPermissionBeforeSharing supplies an activity again.
     */
    public void activeDisconnect() {
        // 判断Activity是否已经启动并且服务意图存在，关闭投屏服务
        if (customerActivity != null) {
            if (captureIntent != null) {
                LogUtil.info(TAG, "stopProjection: stopService ...");
                customerActivity.stopService(captureIntent);
            }
        }
        ServiceStatus.setServiceOnline(false);
        captureIntent = null;
        customerActivity = null;
    }

    /**
     * Sends a fixed notice code to native, without data.
     */
    public void closeChannel() {
        if (belteRexSdkJni != null) {
            belteRexSdkJni.noticeDataChange(100004, null);
        }
    }

    /**
     * Passes the status and text to the native bridge's callback notifier.
     */
    public void discoverFailer(int status, String statusStr) {
        belteRexSdkJni.notifyCallback(status, statusStr);
    }

    /**
     * Both values are kept in StatusKeeper for the capture service notification; this class does
     * not check them.
     */
    @Override
    public void setCustomNotification(Notification notification, int id) {
        LogUtil.info(TAG, "setCustomNotification: called...");
        StatusKeeper.getInstance().setCustomNotification(notification);
        StatusKeeper.getInstance().setNotificationId(id);
    }

    /**
     * stopProjection runs first and uses the bridge. The P2P receiver is unregistered before the
     * native destroy, and clearing instance lets the next create build a fresh controller. The
     * native result is returned.
     */
    @Override
    public int destroy() {
        stopProjection();
        if (belteRexSdkJni == null) {
            LogUtil.info(TAG, "create object before destroy it...");
            return 0;
        }

        if (p2pLogin != null) {
            p2pLogin.unRegisterP2pReceiver();
        }

        int ret = belteRexSdkJni.destroy();
        instance = null;
        return ret;
    }

    /**
     * Like the two app-channel methods after it, this throws when not connected; otherwise the
     * native result is passed back.
     */
    @Override
    public int channelSendMsg(AppMsg appMsg) {
        if (!ConnectionStatus.isConnected()) {
            throw new IdeaCustomException("Not connected...");
        }
        return belteRexSdkJni.sendChannelMsg(appMsg);
    }

    /**
     * Registration is keyed by the app name from appTableKey, and channelCallback goes to native
     * under that key.
     */
    @Override
    public int appChannelRegister(AppTableKey appTableKey, ChannelCallback channelCallback) {
        if (!ConnectionStatus.isConnected()) {
            throw new IdeaCustomException("Not connected...");
        }
        return belteRexSdkJni.registerChannelApp(appTableKey.getAppNameKey(), channelCallback);
    }

    @Override
    public int appChannelUnregister(AppTableKey appTableKey) {
        if (!ConnectionStatus.isConnected()) {
            throw new IdeaCustomException("Not connected...");
        }
        return belteRexSdkJni.unregisterChannelApp(appTableKey.getAppNameKey());
    }

    /**
     * The verify-mode range check only logs. Either certificate path failing the
     * directory-traversal or blocklist checks throws before native is called. The callback is not
     * stored in the map: it is called synchronously with true exactly when setTlsAsync returns 0.
     */
    @Override
    public int setTls(TlsInfo tlsInfo, Callback<Boolean> tlsCallback) {
        if ((tlsInfo == null) || (tlsCallback == null)) {
            throw new InvalidParameterException("parameter can not be null...");
        }

        // 校验tls验证模式的范围
        if ((tlsInfo.getVerifyMode().ordinal() > VerifyMode.VERIFY_BUTT.ordinal())
            || (tlsInfo.getVerifyMode().ordinal() < VerifyMode.NO_VERIFY.ordinal())) {
            LogUtil.error(TAG, "set tls Parameter error");
        }

        // 判断是否跨目录攻击
        if (SafeFileCheckUtil.isCrossDirAttack(tlsInfo.getCaCertPath())
                || (SafeFileCheckUtil.isCrossDirAttack(tlsInfo.getClientCertPath()))) {
            LogUtil.error(TAG, "Cross-directory attack character");
            throw new InvalidParameterException("invalid certificate path...");
        }

        // 判断是否命令注入黑名单
        if (SafeFileCheckUtil.isContainBlackChar(tlsInfo.getCaCertPath())
                || (SafeFileCheckUtil.isContainBlackChar(tlsInfo.getClientCertPath()))) {
            LogUtil.error(TAG, "Command injection blocklist characters exist.");
            throw new InvalidParameterException("invalid certificate path...");
        }

        int ret = belteRexSdkJni.setTlsAsync(tlsInfo);
        LogUtil.info(TAG, "setTls: tls str..." + ret);
        tlsCallback.onSuccess(ret == 0);

        return ret;
    }

    /**
     * Unlike the remote mute calls, neither reverse-sharing method checks the connection first.
     */
    @Override
    public int startReverseShareing(Callback<StartMirrorControl> startMirrorControlCallback) {
        if (startMirrorControlCallback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }
        // 将回调函数添加到缓存Map中
        callbackMap.put("IDEA_SHARE_START_MIRROR_CONTROL", startMirrorControlCallback);
        return belteRexSdkJni.startReverseShareingAsync();
    }

    @Override
    public int stopReverseShareing(Callback<Void> stopMirrorControlCallback) {
        if (stopMirrorControlCallback == null) {
            throw new InvalidParameterException("parameter can not be null...");
        }
        // 将回调函数添加到缓存Map中
        callbackMap.put("IDEA_SHARE_STOP_MIRROR_CONTROL", stopMirrorControlCallback);
        return belteRexSdkJni.stopReverseShareingAsync();
    }

    /**
     * Forwarded to native as given; stopDiagnosis likewise takes no arguments.
     */
    @Override
    public int startDiagnosis(DiagParam diagParam) {
        LogUtil.info(TAG, "startDiagnosis: called");
        return belteRexSdkJni.startDiagnosis(diagParam);
    }

    @Override
    public int stopDiagnosis() {
        LogUtil.info(TAG, "stopDiagnosis: called");
        return belteRexSdkJni.stopDiagnosis();
    }

    /**
     * url, sn and key pass to native unchecked.
     */
    @Override
    public int belteRexStartIdeaManagerUploadLog(String url, String sn, String key) {
        LogUtil.info(TAG, "belteRexStartIdeaManagerUploadLog: called");
        return belteRexSdkJni.startIdeaManagerUploadLog(url, sn, key);
    }

    /**
     * Thin P2P wrappers from here through updatePeers; each forwards to the P2P helper and returns
     * its result.
     */
    public boolean isP2pEnable() {
        return p2pLogin.isP2pEnable();
    }

    public void p2pDiscover() {
        p2pLogin.scheduledSearch();
    }

    public void p2pConnect(DiscoverResult result, String token) {
        p2pLogin.p2pConnect(result, token);
    }

    public void p2pDisconnect() {
        p2pLogin.disconnect();
    }

    public void stopP2pDiscovery() {
        p2pLogin.stopDiscovery();
    }

    public void removeScheduledSearch() {
        p2pLogin.removeScheduledSearch();
    }

    public Map<String, String> updateMacAddressMap() {
        return p2pLogin.updateMacAddressMap();
    }

    public List<String> updatePeers() {
        return p2pLogin.updatePeers();
    }

    /**
     * Without location permission it requests ACCESS_FINE_LOCATION, notifies native and does not
     * search; the host can call startSearchDevices after the grant. With permission it searches at
     * once, and it always returns 0.
     */
    @Override
    public int ideaSetNearbySearch(Activity activity, int[] socketPorts) {
        LogUtil.info(TAG, "confirmPermissionBeforeEnableP2p..." + (!isLocationGranted(activity)));
        if (!isLocationGranted(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    ShareServiceController.LOCATION_REQUEST_CODE);
            if (belteRexSdkJni != null) {
                belteRexSdkJni.noticeDataChange(100019, null);
            }
        } else {
            startSearchDevices();
        }
        return 0;
    }

    /**
     * Sets the process-wide P2P search flag that startSearchDevices reads: mode 1 enables it,
     * while 0 or 2 disables it. It always returns 0.
     */
    @Override
    public int ideaSetNetWorkMode(int mode) {
        if (mode == P2P_CONNECT) {
            P2pConfig.setP2pSearch(true);
        } else {
            P2pConfig.setP2pSearch(false);
        }
        return 0;
    }

    /**
     * Does nothing unless ideaSetNetWorkMode last enabled P2P search.
     */
    @Override
    public void startSearchDevices() {
        if (P2pConfig.isP2pSearch()) {
            p2pLogin.discoverDevice();
        }
    }

    /**
     * Checks against the given activity, not customerActivity.
     */
    private boolean isLocationGranted(Activity activity) {
        LogUtil.info(TAG, "isLocationPermissionGranted: check permission..."
                + (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED));
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Must be called before startHardProjection, startSoftProjection or startAudioCapture, since
     * all three require it; stopProjection clears it again.
     */
    public void setMediaProjection(MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
    }

    /**
     * Only sets the global hard-capture flag, which decides how stopProjection shuts down; no
     * capture object is created here.
     */
    public void startHardProjection() {
        if (mediaProjection != null) {
            LogUtil.info(TAG, "startHardProjection: Hard projection started...");
            CaptureCodeStatus.setHardCapture(true);
        } else {
            LogUtil.error(TAG, "startHardProjection: MediaProjection is null...");
        }
    }

    /**
     * Needs both a projection and an activity; if either is missing, the flag is left unchanged.
     */
    public void startSoftProjection() {
        LogUtil.info(TAG, "startSoftProjection called: ");
        if ((mediaProjection != null) && (customerActivity != null)) {
            CaptureCodeStatus.setHardCapture(false);
            LogUtil.info(TAG, "startSoftProjection: Start soft capture signal...");
        } else {
            LogUtil.error(TAG, "startSoftProjection: Invalid Media Projection or activity is null...");
        }
    }

    /**
     * Reflects the last discover call; NORMAL_CODE until then.
     */
    public ProjectionCodeType getProjectionCodeType() {
        return codeType;
    }

    /**
     * Builds at most one recorder per projection: a second call does nothing until stopProjection
     * nulls audioCapture.
     */
    public void startAudioCapture() {
        if (mediaProjection != null) {
            if (audioCapture == null) {
                LogUtil.info(TAG, "startAudioCapture: ");
                audioCapture = new AudioCapture(mediaProjection, belteRexSdkJni);
                audioCapture.startAudioRecording();
            }
        }
    }

    /**
     * The callback is not removed after delivery, so repeated results reach the same callback.
     * After disconnect removes the entry, results are dropped.
     */
    public void updateDiscoverResult(DiscoverResult result) {
        if (callbackMap.containsKey("IDEA_SHARE_DISCOVER")) {
            callbackMap.get("IDEA_SHARE_DISCOVER").onSuccess(result);
        }
    }

    /**
     * Clears native capture authorization first, then stops audio. Exactly one of the soft or hard
     * shutdown branches can run, chosen by the CaptureCodeStatus flag. All three capture fields
     * are then nulled, so a new session needs setMediaProjection again. The capture service itself
     * is stopped only by activeDisconnect.
     */
    public void stopProjection() {
        belteRexSdkJni.setCaptureAuthResult(0, null);
        if (audioCapture != null) {
            LogUtil.info(TAG, "stopAudio: Stopping audio capture...");
            audioCapture.stopAudioCapture();
        }

        if ((!CaptureCodeStatus.isHardCapture()) && (screenCapture != null)) {
            LogUtil.info(TAG, "stopProjection: Stopping soft capture...");
            screenCapture.stopProjection();
        }

        if ((CaptureCodeStatus.isHardCapture()) && (mediaProjection != null)) {
            LogUtil.info(TAG, "stopProjection: hard capture stop media projection...");
            mediaProjection.stop();
        }

        LogUtil.info(TAG, "stopProjection: serviceIsLive = " + ServiceStatus.isServiceOnline());
        audioCapture = null;
        screenCapture = null;
        mediaProjection = null;
    }
}
