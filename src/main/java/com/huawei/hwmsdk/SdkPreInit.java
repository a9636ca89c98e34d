/*
 * Runs the one-time startup of the native conferencing SDK for an Android app. sdkPreInit fills in
 * default folder paths and handlers, picks the client type, copies key files and loads native
 * libraries. It then wires the media engine and hands a parameter object built by buildInitParam
 * to PrivateSdkApi.initPrivate, before setting device, data-conference and model state. Each stage
 * is timed with SystemClock.uptimeMillis, the durations are reported asynchronously, and notify
 * callbacks are registered last. The singleton's mClientType, set during sdkPreInit, steers
 * getCfgClientType, getAndroidAbility and initDataConfParams. initAudioManager is a separate
 * public entry that links audio routing to the device manager.
 */
package com.huawei.hwmsdk;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hwmsdk.applicationdi.AudioRouterLogger;
import com.huawei.hwmsdk.applicationdi.DefaultJavaLoggerHandler;
import com.huawei.hwmsdk.applicationdi.DefaultLoggerHandle;
import com.huawei.hwmsdk.applicationdi.DefaultThreadpoolHandle;
import com.huawei.hwmsdk.applicationdi.MmrHMELogger;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.ServerMultiPicType;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.result.AndroidAppAbilityPrivate;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;
import com.huawei.hwmsdk.model.result.MobileDataConfParams;
import com.huawei.media.audio.AudioDeviceAndroid;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CustomCameraSelectionModel;
import unnamed.ShareWatchingListener;
import unnamed.ConfStateNotifyHandler;
import unnamed.AppVersionUtil;
import unnamed.UtReporter;
import unnamed.ActivityLogger;
import unnamed.MonitorEventType;
import unnamed.AssetCopier;
import unnamed.DeviceUtils;
import unnamed.AppContextUtils;
import unnamed.PreferenceUtil;
import unnamed.ModelDownloadManager;
import unnamed.ErrorLogHelper;
import unnamed.AudioRouterChangeListener;
import unnamed.TextValue;
import unnamed.SdkConfig;
import unnamed.FrameRateConfig;
import unnamed.RenderType;
import unnamed.TaggedLogger;
import unnamed.ConfMessageHandler;
import org.greenrobot.eventbus.EventBus;
import unnamed.AnnotationMode;
import unnamed.ConfNotifyCallback2;
import unnamed.PrivateSdkApi;
import unnamed.LogUtil;
import unnamed.RenderManager;
import unnamed.DisplayUtils;
import unnamed.TupCallbackRegistry;
import unnamed.CallConfig2;
import unnamed.PermissionChecker2;
import unnamed.AudioRecordingState;
import unnamed.FileUtil;

public class SdkPreInit {

    /**
     * Preference key under which the channel partner is read from the "mjet_preferences" store in
     * buildInitParam.
     */
    public static final String CHANNEL_ID = "CHANNEL_ID";
    private static final String TAG = SdkPreInit.class.getSimpleName();
    /**
     * hasRtcLib looks for this exact file inside the APK, while loadSdkLibrary loads the same
     * library by its short name, because System.loadLibrary adds the "lib" prefix and ".so" suffix
     * itself.
     */
    private static final String RTC_LIB_NAME = "libmmr_sdk_platform_cpp.so";

    private Application mApplication;

    private ClientType mClientType;

    private String productType;

    /**
     * Becomes true right after the application is stored, before any native library loads, so a
     * repeat sdkPreInit call returns at the guard even if an exception cut the first run short.
     */
    private boolean isInit = false;

    /**
     * Holder idiom: INSTANCE is created when the holder class is first initialized, and the JVM
     * runs that initialization once, so concurrent first calls to getInstance receive the same
     * object.
     */
    private static class SdkPreInitHolder {
        private static final SdkPreInit INSTANCE = new SdkPreInit();

        static SdkPreInit getInstance() {
            return INSTANCE;
        }
    }

    public static SdkPreInit getInstance() {
        return SdkPreInitHolder.getInstance();
    }

    private SdkPreInit() {
        ErrorLogHelper.logError(TAG, " new SdkPreInit " + this);
    }

    public ClientType getClientType() {
        return mClientType;
    }

    public Application getApplication() {
        return this.mApplication;
    }

    public String getProductType() {
        return this.productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Must run after setClientType, because it copies mClientType and derives the config client
     * type and ability flags from it. A null app ID falls back to UtReporter's ID, and an empty
     * reporter version falls back to the package version name.
     */
    private AndroidAppInfoParamPrivate buildInitParam(Application app, AppInfoParam appInfoParam) {
        AndroidAppInfoParamPrivate initParam = new AndroidAppInfoParamPrivate();
        if (appInfoParam.getAppId() == null) {
            initParam.setAppId(UtReporter.getAppId());
        } else {
            initParam.setAppId(appInfoParam.getAppId());
        }
        initParam.setAppVersion(TextUtils.isEmpty(UtReporter.getAppVersion()) ? AppVersionUtil.getVersionName(app) : UtReporter.getAppVersion());
        initParam.setPublishTimestamp(UtReporter.getPublishTimestamp());
        initParam.setDeviceModel(Build.MODEL);
        initParam.setOsName("android");
        initParam.setClientType(mClientType);
        // True only for one exact app ID string; a null ID yields false because equals is called
        // on the literal.
        initParam.setIsWelink("WeLink Meeting".equals(appInfoParam.getAppId()));
        // The terminal type is derived from productType, stored through CallConfig2.setAccessToken
        // and read straight back; productType is null unless setProductType ran before sdkPreInit.
        CallConfig2.setAccessToken(DeviceUtils.getTerminalType(productType));
        initParam.setTerminalType(CallConfig2.getAccessToken());
        initParam.setCfgClientType(getCfgClientType());
        // Reads initParam's client type, so the setClientType call above must come first; the
        // camera block below still edits this same androidAbility object after it is attached.
        AndroidAppAbilityPrivate androidAbility = getAndroidAbility(initParam);
        initParam.setAndroidAbility(androidAbility);
        ErrorLogHelper.logError(TAG, " buildInitParam isSupportPairServer : "
                + androidAbility.getSupportPairServer()
                + " , isHardCodecForced : " + androidAbility.getIsHardCodecForced() + " , hardCodecMode : " + androidAbility.getHardCodecMode());
        boolean rtcEnableFlag = CallConfig2.isEnableExternalCapture();
        initParam.setEnableExternalCapture(rtcEnableFlag);
        initParam.setUserDataFolderPath(appInfoParam.getUserDataFolderPath());
        initParam.setLogFolderPath(appInfoParam.getLogFolderPath());
        initParam.setRingFolderPath(appInfoParam.getRingFolderPath());
        initParam.setDefaultAvatarFilePath(appInfoParam.getDefaultAvatarFilePath());
        // Uses the application registered in AppContextUtils, which sdkPreInit sets before calling
        // this method; a missing entry gives an empty string.
        initParam.setChannelPartner(
                PreferenceUtil.getString("mjet_preferences", CHANNEL_ID, "", AppContextUtils.getApplication()));
        initParam.setLogKeepDays(UtReporter.getLogKeepDays());
        initParam.setServerMultipicType(ServerMultiPicType.SERVER_MULTIC_PIC_AVC);
        initParam.setEnableRtc(UtReporter.isEnableRtc());
        initParam.setIsSupportMultiAppLogin(UtReporter.isSupportMultiAppLogin());
        initParam.setDeviceGuid(appInfoParam.getDeviceGuid());

        // Applies only when custom selection is enabled and the list is non-empty; the first
        // entry's id becomes the main camera, and an empty list leaves the ability defaults
        // untouched.
        if (CallConfig2.getCameraSelectionModel().isEnabled()) {
            List<CustomCameraSelectionModel.CameraSelection> cameraSelectionList = CallConfig2.getCameraSelectionModel().getSelections();
            if (!cameraSelectionList.isEmpty()) {
                androidAbility.setIsCustomCameraSelectionEnabled(true);
                int cameraId = cameraSelectionList.get(0).getId();
                androidAbility.setCustomMainCameraId(cameraId);
                ErrorLogHelper.logError(TAG, " setCustomMainCameraId : " + cameraId);
            }
        }

        initParam.setEnableRecordConfInfoToDb(CallConfig2.isEnableRecordConfInfoToDb());
        return initParam;
    }

    /**
     * Checks run in order: the TV app ID wins, then debug mode, then screen size. For example, a
     * tablet in debug mode with any other app ID gets CLIENT_SAMRTROOMS, not CLIENT_ANDROID_PAD.
     */
    private ClientType getClientType(Application app, String appId) {
        if ("Huawei Meeting TV".equals(appId)) {
            return ClientType.CLIENT_TV;
        } else if (SdkConfig.isDebugMode()) {
            return ClientType.CLIENT_SAMRTROOMS;
        } else {
            return DisplayUtils.isTablet(app) ? ClientType.CLIENT_ANDROID_PAD : ClientType.CLIENT_ANDROID;
        }
    }

    private AndroidAppAbilityPrivate getAndroidAbility(AndroidAppInfoParamPrivate initParam) {
        AndroidAppAbilityPrivate ability = new AndroidAppAbilityPrivate();
        // Pair-server and HD SVC support are switched on only for CLIENT_SAMRTROOMS; the remaining
        // flags are copied from CallConfig2.
        ability.setSupportPairServer(initParam.getClientType() == ClientType.CLIENT_SAMRTROOMS);
        ability.setSupportHdSvc(initParam.getClientType() == ClientType.CLIENT_SAMRTROOMS);
        ability.setIdeaHubCodeTableType(CallConfig2.getIdeaHubCodeTableType());
        ability.setSupportEncodedStream(CallConfig2.isSupportEncodedStream());
        ability.setIsHardCodecForced(CallConfig2.isHardCodecForced());
        ability.setHardCodecMode(CallConfig2.getHardCodecMode());
        ability.setIsH265Disabled(CallConfig2.isH265Disabled());
        ability.setIsMeetingAudioSharingCaptureDisabled(CallConfig2.isMeetingAudioSharingCaptureDisabled());
        ability.setEnableCamera2(isEnableCamera2());
        return ability;
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties. Any failure, such
     * as a missing class or denied access, is logged as a warning and the given default is
     * returned.
     */
    private static String getSystemProperty(String prop, String defaultV) {
        String result = defaultV;
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            // The target is a static method, so invoke ignores its first argument and passing the
            // class object works.
            result = (String) method.invoke(clz, prop, defaultV);
        } catch (Exception ex) {
            ErrorLogHelper.logWarning(TAG, ex.toString());
        }
        return result;
    }

    /**
     * A CallConfig2 opt-in enables Camera2 outright; otherwise a case-insensitive match on the SoC
     * model or board platform does. An unreadable property yields the "" default, which matches
     * none of the names.
     */
    private boolean isEnableCamera2() {
        if (CallConfig2.isEnableCamera2()) {
            return true;
        }

        String soc = getSystemProperty("ro.soc.model", "");
        String platform = getSystemProperty("ro.board.platform", "");
        return soc.equalsIgnoreCase("SM8650") || platform.equalsIgnoreCase("Lanai") || platform.equalsIgnoreCase("Pineapple");
    }

    /**
     * Any other client type, including a null mClientType before sdkPreInit, maps to the generic
     * Android string.
     */
    private String getCfgClientType() {
        if (mClientType == ClientType.CLIENT_TV) {
            return "huawei-vision";
        } else if (mClientType == ClientType.CLIENT_SAMRTROOMS) {
            return "cloudlink-smartrooms-android";
        } else {
            return "cloudlink-android";
        }
    }

    private void copyKmcFile(Application app) {
        // Copies into the same work path that sdkPreInit uses as the default log and user-data
        // folder.
        AssetCopier.copyKmcFiles(app, FileUtil.getWorkPath(app));
    }

    /**
     * Public so it can be re-sent after startup. X and Y DPI both take the single system
     * densityDpi value. Smart-rooms clients take render, annotation, share and device type from
     * CallConfig2 with background 0, while all others use fixed values: device type 4 on a tablet,
     * 3 otherwise, and background 255.
     */
    public void initDataConfParams() {
        MobileDataConfParams initParam = new MobileDataConfParams();
        initParam.setAnnoPath(FrameRateConfig.getAnnoPath(AppContextUtils.getApplication()));
        initParam.setDevXDpi(Resources.getSystem().getDisplayMetrics().densityDpi);
        initParam.setDevYDpi(Resources.getSystem().getDisplayMetrics().densityDpi);
        if (mClientType == ClientType.CLIENT_SAMRTROOMS) {
            RenderType renderType = CallConfig2.getRenderType();
            // A null render type falls back to the data-conference render value.
            int renderMethod = renderType == null ? RenderType.RENDER_TYPE_DATA_CONF.getValue() : 
                    CallConfig2.getRenderType().getValue();
            initParam.setIdeahubRenderMethod(renderMethod);
            // MEETING_ANNOTATION maps to 0; every other mode, including null, maps to 1.
            int annotationMethod = CallConfig2.getAnnotationType() == AnnotationMode.MEETING_ANNOTATION ? 0 : 1;
            initParam.setIdeahubAnnotationMethod(annotationMethod);
            initParam.setScreenShareMethod(CallConfig2.getScreenShareMethod());
            initParam.setClientDeviceType(CallConfig2.getClientDeviceType());
            initParam.setBgColor(0);
        } else {
            initParam.setIdeahubRenderMethod(RenderType.RENDER_TYPE_DATA_CONF.getValue());
            initParam.setIdeahubAnnotationMethod(0);
            initParam.setScreenShareMethod(0);
            initParam.setClientDeviceType(DisplayUtils.isTablet(AppContextUtils.getApplication()) ? 4 : 3);
            initParam.setBgColor(255);
        }
        PrivateSdkApi.getConfShareApi().initDataConfParams2(initParam);
    }

    /**
     * Opens the installed APK at sourceDir as a zip and accepts the library in either the 32-bit
     * or 64-bit ARM folder. try-with-resources closes the file, and an IOException counts as "not
     * present".
     */
    private boolean hasRtcLib(Application mApplication) {
        ApplicationInfo ai = mApplication.getApplicationInfo();
        try (ZipFile zf = new ZipFile(ai.sourceDir)) {
            ZipEntry lib32 = zf.getEntry("lib/armeabi-v7a/" + RTC_LIB_NAME);
            ZipEntry lib64 = zf.getEntry("lib/arm64-v8a/" + RTC_LIB_NAME);
            return (lib32 != null || lib64 != null);
        } catch (IOException e) {
            ErrorLogHelper.logWarning(TAG, "IOException");
        }
        return false;
    }

    /**
     * Each call adds fresh callback instances, so it relies on the sdkPreInit guard to run once. A
     * single ShareWatchingListener is registered with both the share API and the data-conference
     * API, so both feed one object.
     */
    private void setSdkListener() {
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(new ConfMgrNotifyCallback());
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(new ConfStateNotifyHandler());
        PrivateSdkApi.getLoginApi().addNotifyCallback(new ConfNotifyCallback2());
        PrivateSdkApi.getConfMgrApi().addNotifyCallback(new PrivateConfMgrNotifyCallback());
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(new ConfDeviceNotifyCallback());
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(new EvvoVexNotifyCallback());
        ShareWatchingListener shareWatchingListener = new ShareWatchingListener();
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(shareWatchingListener);
        DataConfSDK.getPrivateDataConfApi().addShareWatchingListener(shareWatchingListener);
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * Package-private entry point. The step order carries dependencies: paths before default
     * loggers, app context and client type before buildInitParam, libraries before engine and SDK
     * init, and listeners last.
     */
    void sdkPreInit(Application application, AppInfoParam appInfoParam) {
        if (isInit) {
            ErrorLogHelper.logError(TAG, " sdkPreInit already init ");
            return;
        }

        // Only the application is checked here; a null appInfoParam fails with a
        // NullPointerException on the next line.
        if (application == null) {
            throw new IllegalArgumentException("application is null");
        }
        // Missing folder paths default to the work path and are written back into the caller's
        // appInfoParam, so the caller sees the resolved values afterward.
        if (appInfoParam.getLogFolderPath() == null) {
            appInfoParam.setLogFolderPath(FileUtil.getWorkPath(application));
        }
        ErrorLogHelper.logError(TAG, "LogFolderPath:" + appInfoParam.getLogFolderPath());
        if (appInfoParam.getUserDataFolderPath() == null) {
            appInfoParam.setUserDataFolderPath(FileUtil.getWorkPath(application));
        }
        // Host-supplied handlers are kept; defaults are installed only when none is set, and they
        // use the log folder already resolved above.
        if (UtReporter.getJavaLoggerHandler() == null) {
            UtReporter.setJavaLoggerHandler(new DefaultJavaLoggerHandler(appInfoParam.getLogFolderPath()));
        }
        if (UtReporter.getThreadpoolHandle() == null) {
            UtReporter.setThreadpoolHandle(new DefaultThreadpoolHandle());
        }
        if (UtReporter.getLoggerHandle() == null) {
            UtReporter.setLoggerHandle(new DefaultLoggerHandle(appInfoParam.getLogFolderPath()));
        }
        ErrorLogHelper.logError(TAG, " start sdkPreInit ");
        // Must precede every step that reads AppContextUtils.getApplication, such as the
        // preference read in buildInitParam and the tablet check in initDataConfParams.
        AppContextUtils.setApplication(application);
        ConfMessageHandler.getInstance().initHandler();
        mApplication = application;
        isInit = true;
        setClientType(getClientType(application, appInfoParam.getAppId()));
        // Every stage is bracketed by uptimeMillis readings; for example, a start of 1000 and an
        // end of 1042 store 42 ms in costs[0].
        long copyKmcStartTime = SystemClock.uptimeMillis();
        copyKmcFile(application);
        long copyKmcEndTime = SystemClock.uptimeMillis();
        long copyKmcCost = copyKmcEndTime - copyKmcStartTime;

        // This single result decides both whether the RTC library is loaded and whether the audio
        // JNI type is set in initMediaEngine.
        boolean rtcLib = hasRtcLib(application);
        long loadLibraryStartTime = SystemClock.uptimeMillis();
        loadSdkLibrary(rtcLib);
        long loadLibraryEndTime = SystemClock.uptimeMillis();
        long loadLibraryCost = loadLibraryEndTime - loadLibraryStartTime;

        long initMediaEngineStartTime = SystemClock.uptimeMillis();
        initMediaEngine(application, rtcLib);
        long initMediaEngineEndTime = SystemClock.uptimeMillis();
        long initMediaEngineCost = initMediaEngineEndTime - initMediaEngineStartTime;

        // Appends "/dataconf" to the log folder, so "/work/logs" becomes "/work/logs/dataconf";
        // this is set before initDataConf runs.
        FrameRateConfig.setDataConfLogPath(appInfoParam.getLogFolderPath() + "/dataconf");
        ErrorLogHelper.logError(TAG, "start sdk init ");
        AndroidAppInfoParamPrivate initParam = buildInitParam(application, appInfoParam);
        long sdkInitStartTime = SystemClock.uptimeMillis();
        PrivateSdkApi.initPrivate(initParam);
        long sdkInitEndTime = SystemClock.uptimeMillis();
        long sdkInitCost = sdkInitEndTime - sdkInitStartTime;
        // Each private JSON message is forwarded, type and raw string unchanged, to the shared
        // TupCallbackRegistry.
        PrivateSdkApi.addJsonCallback(new IHwmPrivateJsonCallback() {
            @Override
            public void notifyMsgFunPtr(int type, String msg) {
                TupCallbackRegistry.getInstance().onPrivateJsonMessage(type, msg);
            }
        });
        ErrorLogHelper.logError(TAG, "end sdk init ");
        initPlatformType(application);
        long intiAudioManagerStartTime = SystemClock.uptimeMillis();
        PrivateSdkApi.getDeviceMgrApi().switchAudioAutoRouter2(false);
        long intiAudioManagerEndTime = SystemClock.uptimeMillis();
        long intiAudioManagerCost = intiAudioManagerEndTime - intiAudioManagerStartTime;
        initDataConf();
        long initimSdkStartTime = SystemClock.uptimeMillis();
        long initimSdkEndTime = SystemClock.uptimeMillis();
        long initimSdkCost = initimSdkEndTime - initimSdkStartTime;

        long initDynamicModelStartTime = SystemClock.uptimeMillis();
        ModelDownloadManager.getInstance().init();
        long initDynamicModelEndTime = SystemClock.uptimeMillis();
        long initDynamicModelCost =  initDynamicModelEndTime - initDynamicModelStartTime;
        // Positions are fixed: addInitUt reads indexes 0 through 6 by name, so adding a timed
        // stage means updating both the array and the JSON keys.
        long[] costs = {
                copyKmcCost,
                loadLibraryCost,
                initMediaEngineCost,
                sdkInitCost,
                intiAudioManagerCost,
                initimSdkCost,
                initDynamicModelCost};

        ErrorLogHelper.logError(TAG, " end sdkPreInit ");
        // Runs on UtReporter's thread-pool handle, which this method guaranteed is non-null above.
        addInitUt(costs);
        setSdkListener();
    }

    private void setClientType(ClientType clientType) {
        ErrorLogHelper.logError(TAG, " setClientType clientType: " + clientType);
        mClientType = clientType;
    }

    /**
     * The HME logger goes in first, hardware acceleration for rendering comes from CallConfig2,
     * and the JNI type is set only when the RTC library was found. The audio context is set in
     * either case.
     */
    private void initMediaEngine(Application app, boolean rtcLib) {
        ErrorLogHelper.logError(TAG, "start initMediaEngine ");
        // The HME logger is injected before the render options are set so engine logging has a
        // sink from the start.
        injectHmeLog();
        RenderManager.getInstance().setRenderOptions(CallConfig2.isHardwareAccelerationEnabled(), false, app);
        if (rtcLib) {
            AudioDeviceAndroid.setJniType(0);
        } else {
            ErrorLogHelper.logError(TAG, "no rtc lib, do not init rtc");
        }
        ErrorLogHelper.logError(TAG, "isCallSupported : " + PrivateSdkApi.needKeepCall());
        AudioDeviceAndroid.setContext(app);
        ErrorLogHelper.logError(TAG, "end initMediaEngine ");
    }

    private void initPlatformType(Application app) {
        // A fold state is reported only on foldable devices, unfolded or folded depending on
        // DisplayUtils; non-foldable devices send nothing.
        if (DisplayUtils.isFoldable()) {
            if (DisplayUtils.isNotFolded()) {
                ErrorLogHelper.logError(TAG, "initConfSdk setDevFoldedState 0");
                PrivateSdkApi.getDeviceMgrApi().setDeviceFoldedState2(DeviceFoldedStateType.DEVICE_FOLDED_STATE_UNFOLDED);
            } else {
                ErrorLogHelper.logError(TAG, "initConfSdk setDevFoldedState 1");
                PrivateSdkApi.getDeviceMgrApi().setDeviceFoldedState2(DeviceFoldedStateType.DEVICE_FOLDED_STATE_FOLDED);
            }
        }

        // In PC freeform mode the device manager receives a distinct platform-type string;
        // otherwise no platform type is set here.
        if (DisplayUtils.isPcFreeformMode(app)) {
            PrivateSdkApi.getDeviceMgrApi().setPlatformType2("android_pc_freeform");
        }
    }

    final private void injectHmeLog() {
        injectMmrHmeLog();
    }

    private void injectMmrHmeLog() {
        ActivityLogger.setLogger(new MmrHMELogger());
    }

    private void injectDataConfLog() {
        // Level mapping for data-conference logs: debug is dropped, error goes to logWarning, info
        // to logError, and w to logFatal.
        LogUtil.getInstance().setLogger(new TaggedLogger() {
            @Override
            public void debug(String tag, String msg) {
            }

            @Override
            public void error(String tag, String msg) {
                ErrorLogHelper.logWarning(TAG, "callback log "
                        + tag + " : " + msg);
            }

            @Override
            public void info(String tag, String msg) {
                ErrorLogHelper.logError(TAG, "callback log "
                        + tag + " : " + msg);
            }

            public void w(String tag, String msg) {
                ErrorLogHelper.logFatal(TAG, "callback log "
                        + tag + " : " + msg);
            }
        });

        // Same mapping for the auxiliary log instance, with "aux" in the message so the two
        // sources can be told apart.
        LogUtil.getAuxInstance().setLogger(new TaggedLogger() {
            @Override
            public void debug(String tag, String msg) {

            }

            @Override
            public void error(String tag, String msg) {
                ErrorLogHelper.logWarning(TAG, " aux callback log "
                        + tag + " : " + msg);
            }

            @Override
            public void info(String tag, String msg) {
                ErrorLogHelper.logError(TAG, " aux callback log "
                        + tag + " : " + msg);
            }

            public void w(String tag, String msg) {
                ErrorLogHelper.logFatal(TAG, "  aux callback log "
                        + tag + " : " + msg);
            }
        });
    }

    private void initDataConf() {
        // The loggers are installed before the parameters are pushed, so output from
        // initDataConfParams2 reaches them.
        injectDataConfLog();
        initDataConfParams();
    }

    private void loadSdkLibrary(boolean rtcLib) {
        ErrorLogHelper.logError(TAG, "start loadSdkLibrary ");
        // Loaded in every case; an UnsatisfiedLinkError is an Error, not caught here, and aborts
        // sdkPreInit after isInit is already true.
        System.loadLibrary("hwm_sdk_ext");
        if (rtcLib) {
            System.loadLibrary("mmr_sdk_platform_cpp");
        }
        ErrorLogHelper.logError(TAG, "end loadSdkLibrary ");
    }

    /**
     * Not called by sdkPreInit. The router logger is set before init, and a RuntimeException from
     * init or the setters is logged and swallowed, leaving any later setters in the try block
     * unapplied.
     */
    public void initAudioManager(Application app) {
        ErrorLogHelper.logError(TAG, "start hwAudioManager");
        AudioRecordingState.getInstance().setAudioRouterLogger(new AudioRouterLogger());

        try {
            AudioRecordingState.getInstance().init(app, -1);
            AudioRecordingState.getInstance().setAudioRouterChangeListener(new AudioRouterChangeListener() {
                @Override
                public void onAudioRouterChanged(int curRoute) {
                    // The raw route int is converted once for the device manager and then passed
                    // on to every registered device callback.
                    PrivateSdkApi.getDeviceMgrApi().setAudioRouteMode2(AudioRouteType.enumOf(curRoute));
                    notifyAudioRouterChanged(curRoute);
                }
            });
            AudioRecordingState.getInstance().setPermissionChecker(new PermissionChecker2() {
                @Override
                public void checkUserPermission(String permission) {
                    onAudioRouterCheckPermission(permission);
                }
            });
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning(TAG, "initAudioManager : " + e.toString());
        }

        ErrorLogHelper.logError(TAG, "end hwAudioManager");
    }

    private void notifyAudioRouterChanged(int curRoute) {
        // Reads the device manager's public callback list directly; a null or empty list means
        // nothing is logged or called.
        List<IHwmConfDeviceNotifyCallback> cbList = NativeSDK.getDeviceMgrApi().mConfDeviceNotifyCallbacks;

        if (null != cbList && !cbList.isEmpty()) {
            ErrorLogHelper.logError(TAG, " onAudioRouterChanged curRoute: " + curRoute);
            for (IHwmConfDeviceNotifyCallback fw : cbList) {
                fw.onAudioRouteChanged(AudioRouteType.enumOf(curRoute));
            }
        }
    }

    private void onAudioRouterCheckPermission(String checkType) {
        // Checks the permission for this process's own pid and uid.
        int permissionRet = AppContextUtils.getApplication().checkPermission(checkType, Process.myPid(),
                Process.myUid());
        if (permissionRet == PackageManager.PERMISSION_GRANTED) {
            // A granted permission is reported back to the audio state with result 0.
            AudioRecordingState.getInstance().onPermissionChecked(checkType, 0);
        } else {
            // A denied permission is posted as a sticky TextValue carrying its name, so
            // subscribers that register later still receive it.
            EventBus.getDefault().postSticky(new TextValue(checkType));
        }
    }

    private void addInitUt(long[] costs) {
        // The event is built off the calling thread. If a JSONException occurs, the keys added so
        // far are still sent, because toString and addUtEvent run after the catch.
        UtReporter.getThreadpoolHandle().start(() -> {
            UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
            utilSpecialParam.setEventId(MonitorEventType.BIZ_API.getEventId());
            utilSpecialParam.setArg1("ut_event_biz_api");
            utilSpecialParam.setArg2("ut_event_common_android_native_sdk_init");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("copyKmc", costs[0]);
                jsonObject.put("loadLib", costs[1]);
                jsonObject.put("initEngine", costs[2]);
                jsonObject.put("sdkInitPrivate", costs[3]);
                jsonObject.put("switchAudioAutoRouter", costs[4]);
                jsonObject.put("initImSdk", costs[5]);
                jsonObject.put("initDynamicModel", costs[6]);
            } catch (JSONException e) {
                ErrorLogHelper.logWarning(TAG, "[addInitUt] json exception");
            }
            utilSpecialParam.setArgs(jsonObject.toString());
            PrivateSdkApi.getUtilsApi().addUtEvent(utilSpecialParam);
        });
    }
}
