/*
 * Initializes a meeting UI SDK once per process from a caller-supplied SdkConfig2 and keeps the
 * resulting Application, config and report sink in static fields for later lookups. When the
 * config's upload flag is set, a short path hands the config to HWMSdk.init and registers a
 * conference callback. Otherwise a full path runs in a fixed order: it sets up logging and
 * reporting, copies bundled assets into a work folder, initializes the native SDK, forwards many
 * config flags and handlers into ConfUiManager and CallConfig2, persists the server address, and
 * schedules telemetry. Later steps read state that earlier steps store, so reordering calls inside
 * initUiSdk can break it.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.impl.CloudLinkOpenApiImpl;
import com.huawei.cloudlink.smartrooms.uisdk.HWMSdk;
import com.huawei.hwmbiz.impl.BizOpenApiImpl;
import com.huawei.hwmconf.presentation.ApplicationObserver;
import com.huawei.hwmconf.presentation.hms5gkit.Hms5GKitUtil;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmfoundation.hook.model.Api;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.NetConnectType;
import com.huawei.hwmsdk.enums.NetworkAccessType;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.NetWorkModeInfo;
import com.huawei.hwmsdk.model.result.SupportCapability;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UiSdkInitializer {
    /**
     * Tag passed to every ErrorLogHelper call in this class.
     */
    private static final String LOG_TAG = UiSdkInitializer.class.getSimpleName();

    /**
     * Set only inside initCloudLinkOnly or initUiSdk, never reset, and read under the class lock
     * in init, so a second init call returns at once.
     */
    private static boolean sInitialized = false;
    /**
     * Report sink shared by UtReporter.init and the conference reporters built in buildAndInitApi;
     * prepareInit fills it from the config or falls back to UtReporter2.
     */
    static ConfReportListener sDataStore;
    /**
     * Time spent inside NativeSDK.init alone, written by initNativeSdk and subtracted from the
     * total in addUiSdkInitUt to give the non-native share.
     */
    private static long nativeInitCostMs;
    /**
     * Same object the caller passed to init, not the clone; initServerAddress writes server info
     * back into it through getConfig, and getOpenApi reads its upload flag.
     */
    static SdkConfig2 sConfig;
    static Application sApplication;

    /**
     * Reads the flag that init sets on UtReporter after either path finishes, not sInitialized, so
     * it stays false while an init call is still running.
     */
    public static boolean isReady() {
        return UtReporter.isSdkInited();
    }

    /**
     * Installs a handler on UtReporter whose two methods reach the 5G kit only when the
     * DeviceRomChecker ROM check passes and the API level is at least Q (29); otherwise each logs
     * an error and does nothing.
     */
    private static void registerHms5GKitCallback() {
        UtReporter.setHms5GKitHandler(new Hms5GKitHandler() {
            @Override
            public void initHms5GKit(Context context) {
                // Catching Throwable rather than Exception also covers class-loading errors thrown
                // when the kit classes are not on the classpath.
                if (DeviceRomChecker.isHarmonyOs() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        Hms5GKitUtil.INSTANCE.initHms5GKit(context);
                    } catch (Throwable error) {
                        ErrorLogHelper.logWarning(LOG_TAG, "Hms5GKitUtil not inited, not found Hms5GKit class");
                    }
                } else {
                    ErrorLogHelper.logError(LOG_TAG, "Hms5GKitUtil initHms5GKit failed, not HarmonyOS 3.0+");
                }
            }

            @Override
            public void releaseHms5GKit() {
                // Uses the same guard as initHms5GKit, so release is attempted on exactly the
                // devices where init was.
                if (DeviceRomChecker.isHarmonyOs() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        Hms5GKitUtil.INSTANCE.releaseHms5GKit();
                    } catch (Throwable error) {
                        ErrorLogHelper.logWarning(LOG_TAG, "Hms5GKitUtil not release, not found Hms5GKit class");
                    }
                } else {
                    ErrorLogHelper.logError(LOG_TAG, "Hms5GKitUtil releaseHms5GKit failed, not HarmonyOS 3.0+");
                }
            }
        });
    }

    /**
     * Synchronized so two concurrent callers cannot both pass the sInitialized check. A null
     * config returns without marking anything initialized, so a later call with a real config
     * still runs.
     */
    public static synchronized void init(Application app, SdkConfig2 config) {
        if (sInitialized) {
            return;
        }
        if (config == null) {
            return;
        }
        // The upload flag picks the path: true takes the short path, false takes the full UI SDK
        // setup.
        if (config.getUploadEnabled()) {
            initCloudLinkOnly(app, config);
        } else {
            initUiSdk(app, config);
        }
        UtReporter.setSdkInited(true);
    }

    private static void initCloudLinkOnly(Application app, SdkConfig2 config) {
        // Marked initialized before the HWMSdk call, so if that call throws, a retry returns early
        // instead of starting again.
        sInitialized = true;
        sApplication = app;
        sConfig = config;
        // Fills a missing error handler and resource loader with defaults, writing through
        // sConfig, which is the same object as config.
        if (config.getErrorHandler() == null) {
            sConfig.setErrorHandler(() -> alwaysTrueForRooms());
        }
        if (config.getResourceLoader() == null) {
            sConfig.setResourceLoader(new NoOpListener());
        }
        applyCloudEnabled(config);
        applyTargetSdkVersion(app);
        HWMSdk.init(app, OpenSdkConfigBuilder.buildOpenSdkConfig(config));
        // Registered after HWMSdk.init, on the assumption that the init call sets up the native
        // conference manager first.
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(new ConfNotifyCallback());
        SiteConfig.setBizOpenApi(BizOpenApiImpl.getInstance(app));
    }

    /**
     * Runs first in the full path. It picks the log path provider and log collector (config values
     * or defaults), fixes the report sink, applies lite-mode overrides, and initializes the
     * reporting core that later steps read from.
     */
    private static void prepareInit(Application app, SdkConfig2 config, long startTime) {
        StringBuilder initLog = new StringBuilder();
        initLog.append("init start: ").append(startTime).append("\n");
        // Pairs the uptime-based start with a wall-clock reading, so the log shows both time
        // bases.
        initLog.append("init ut: ").append(System.currentTimeMillis()).append("\n");
        LogPathProvider logPathProvider = config.getTaskRunner() != null ? config.getTaskRunner() : new DefaultLogPathProvider(app);
        LoggerHandler logFileCollection = config.getLogCollector() != null ? config.getLogCollector() : new MeetingLogger(logPathProvider.getLogPath());
        sDataStore = config.getRetryPolicy();
        if (sDataStore == null) {
            // No sink in the config means the UtReporter2 singleton for this application is used.
            sDataStore = UtReporter2.getInstance(app);
        }
        // Only the default UtReporter2 sink is tagged with app id and tenant; a caller-supplied
        // sink is left as given.
        if (sDataStore instanceof UtReporter2) {
            ((UtReporter2) sDataStore).setAppName(config.getAppId());
            ((UtReporter2) sDataStore).setTenantId(config.getTenantId());
        }
        // Must run before initUiSdk clones the config, so the reported config already shows the
        // lite-mode values.
        applyFeatureOverrides(config);
        initCoreModules(app, config, logPathProvider, logFileCollection);
        ErrorLogHelper.logError(LOG_TAG, initLog.toString());
    }

    private static void applyFeatureOverrides(SdkConfig2 config) {
        // Lite mode turns off sharing, recording, chat, the participant list, invite, the more
        // menu, and the breakout and record-confirm feature flags. Outside lite mode the config is
        // left as it is.
        if (config.isLiteMode()) {
            config.setShareEnabled(false);
            config.setRecordEnabled(false);
            Boolean booleanValue = false;
            config.setChatVisible(booleanValue);
            config.setParticipantsVisible(false);
            config.setInviteVisible(booleanValue);
            config.setMoreMenuVisible(booleanValue);
            config.setFlag(FeatureType.HWM_FEATURE_TYPE_BREAKOUT_CONF, false);
            config.setFlag(FeatureType.HWM_FEATURE_TYPE_CONFIRM_RECORD, false);
        }
    }

    /**
     * Forwards optional handlers from the config into ConfUiManager. Each one is set only when
     * non-null, so a missing handler leaves the manager's current one in place; the share dialog
     * provider is the exception and is passed as is.
     */
    private static void applyRuntimeSettings(SdkConfig2 config) {
        if (config.getTokenProvider() != null) {
            ConfUiManager.registerSourceListeners(config.getTokenProvider().getVoiceSource(), config.getTokenProvider().getVideoSource(), config.getTokenProvider().getWebinarSource());
        }
        ConfUiManager.setShareDialogProvider(config.getAuthManager());
        config.getMenuProvider();
        if (config.getEventLogger() != null) {
            ConfUiManager.setRouteHandler(config.getEventLogger());
        }
        if (config.getSessionManager() != null) {
            ConfUiManager.setShareSessionHandler(config.getSessionManager());
        }
        if (config.getEncryptor() != null) {
            ConfUiManager.setUserDetailCallback(config.getEncryptor());
        }
        if (config.getImageCache() != null) {
            ConfUiManager.setIncomingTypeProvider(config.getImageCache());
        }
        if (config.getTracer() != null) {
            ConfUiManager.setCohostCheck(config.getTracer());
        }
        config.getToolbarProvider();
        if (config.getMetricsSink() != null) {
            ConfUiManager.setMeetingListener(config.getMetricsSink());
        }
        if (config.getEventDispatcher() != null) {
            ConfUiManager.setAutoRegisterConfig(config.getEventDispatcher());
        }
        // Splits the forwarding into a second method; it has the same skip-on-null rule.
        applyMoreSettings(config);
    }

    private static void applyMoreSettings(SdkConfig2 config) {
        config.getTitleProvider();
        config.getWaterMarkProvider();
        config.getStatusBarProvider();
        if (config.getRequestFactory() != null) {
            ConfUiManager.setAvatarProvider(config.getRequestFactory());
        }
        config.getParticipantFilter();
        if (config.getLocaleProvider() != null) {
            ConfUiManager.setStatusProvider(config.getLocaleProvider());
        }
        if (config.getNetworkMonitor() != null) {
            ConfUiManager.setPermissionChecker(config.getNetworkMonitor());
        }
        if (config.getConnectionPolicy() != null) {
            ConfUiManager.setUserInfoRepository(config.getConnectionPolicy());
        }
        if (config.getSessionStore() != null) {
            ConfUiManager.setConfStateProvider(config.getSessionStore());
        }
        if (config.getUserInfoProvider() != null) {
            ConfUiManager.setDialogProvider(config.getUserInfoProvider());
        }
        if (config.getTimeoutPolicy() != null) {
            ConfUiManager.setConfInfoProvider(config.getTimeoutPolicy());
        }
        if (config.getFileStore() != null) {
            ConfUiManager.registerEventListener(config.getFileStore());
        }
    }

    /**
     * Initializes UtReporter with the chosen log path, the log collector and the sink from
     * prepareInit. initNativeSdk later asks UtReporter for the log path, so this must run before
     * it.
     */
    private static void initCoreModules(Application app, SdkConfig2 config, LogPathProvider logPathProvider, LoggerHandler logFileCollection) {
        UtReporter.init(config.getLogLevel(), logPathProvider, new DefaultUiBuilder(), null, new FileUriProvider2(), new ActivityPermissionRationale(), logFileCollection, ModelDownloadManager.getInstance(), sDataStore);
        UtReporter.setCrashReporter(config.getDataStore());
        applyCloudEnabled(config);
        applyTargetSdkVersion(app);
        UtReporter.setAppId(config.getAppId());
        UtReporter.setDeviceModel(config.getDeviceModel());
        UtReporter.setLandscapeOnly(config.isLandscapeOnly());
        // The version reported depends on the package: the installed version name when the package
        // name matches one specific name (case-insensitive), otherwise a fixed version string.
        UtReporter.setAppVersion(app.getPackageName().equalsIgnoreCase("com.huawei.cloudlink") ? AppVersionUtil.getVersionName(app) : "120.9.3");
        UtReporter.setBuildTimestamp(getBuildTimestamp());
        // Installs the 5G kit handler only; the kit is not started here.
        registerHms5GKitCallback();
    }

    /**
     * Builds the ConfBuilder passed to SiteConfig.init. The listener and session reporters wrap
     * sDataStore, so this must run after prepareInit has set it. The login, logout, join, share,
     * contact and user-state handlers are all set to null.
     */
    private static void buildAndInitApi(Application app, SdkConfig2 config) {
        ConfBuilder exitEventListener = new ConfBuilder().setAudioEnabled(config.isAudioEnabled()).setHdVideoEnabled(config.isHdVideoEnabled()).setChatEnabled(config.isChatEnabled()).setListener(new ConfEventReporter(sDataStore)).setSession(new ApiReportListener(sDataStore)).setMenuConfig(config.getMenuConfig());
        config.getLoginHandler();
        ConfBuilder initialConfig = exitEventListener.setLoginHandler(null);
        config.getLogoutHandler();
        ConfBuilder sdkConfig = initialConfig.setLogoutHandler(null).setTabletMode(config.isTabletMode());
        config.getJoinConfHandler();
        ConfBuilder builder = sdkConfig.setJoinConfHandler(null);
        config.getShareHandler();
        ConfBuilder shareEventListener = builder.setShareHandler(null).setSdkVersion("120.9.3").setNeedConfirmPrivacy(config.isNeedConfirmPrivacy());
        config.getContactHandler();
        ConfBuilder uploadEnabled = shareEventListener.setContactHandler(null).setPrivacyUrl(config.getPrivacyUrl());
        config.getUserStateHandler();
        ConfBuilder initParams = uploadEnabled.setUserStateHandler(null);
        // Roster results become UI feedback: success and cancel each show a single-button dialog
        // and differ only in the button label; failure shows a centered toast with the message.
        initParams.setRoster(new StringCallback2() {
            @Override
            public void onSuccess(String param) {
                showConfirmDialog(param, HwmconfStringIds.hwmconf_dialog_confirm_btn_str);
            }

            @Override
            public void onCancel(String param) {
                showConfirmDialog(param, HwmconfStringIds.hwmconf_conflict_i_know);
            }

            @Override
            public void onFailure(String param) {
                ToastHelper.getInstance().setContext(AppContextUtils.getContext()).setText(param).setGravity(Gravity.CENTER).show();
            }
        });
        SiteConfig.init(app, initParams, BizOpenApiImpl.getInstance(app));
    }

    /**
     * Full setup path. Timing uses SystemClock.uptimeMillis, so time spent in deep sleep is not
     * counted, and the total is logged and reported at the end.
     */
    private static void initUiSdk(Application app, SdkConfig2 config) {
        long startTime = SystemClock.uptimeMillis();
        prepareInit(app, config, startTime);
        if (config.isInitOnAppStart()) {
            // The main-thread check comes after prepareInit, so logging and reporting are already
            // set up when the exception is thrown. sInitialized is still false at that point, so a
            // later call from the main thread runs the full setup.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                ErrorLogHelper.logWarning(LOG_TAG, "HWMSdk.init must be called in Main Thread \n " + Log.getStackTraceString(new Throwable()));
                throw new IllegalStateException("HWMSdk.init must be called in Main Thread");
            }
            // A call outside Application.onCreate is only logged at fatal level; init still
            // continues.
            if (!isCalledFromOnCreate()) {
                ErrorLogHelper.logFatal(LOG_TAG, "HWMSdk.init is recommended called in Application's onCreate \n " + Log.getStackTraceString(new Throwable()));
            }
        } else {
            ErrorLogHelper.logError(LOG_TAG, "init with no initOnAppStart config");
        }
        // Set before the native and UI setup below, so an exception later in this method still
        // blocks any retry.
        sInitialized = true;
        sApplication = app;

        SdkConfig2 clonedConfig = null;
        sConfig = config;
        try {
            // The clone is used only for the delayed config report. It is taken before the default
            // error handler and resource loader are filled in, so it shows what the caller set. If
            // cloning fails, clonedConfig stays null and the report logs a warning and is skipped.
            SdkConfig2 sdkConfig2Clone = config.clone();
            clonedConfig = sdkConfig2Clone;
        } catch (CloneNotSupportedException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "OpenSDKConfig clone failed");
        }
        if (sConfig.getErrorHandler() == null) {
            sConfig.setErrorHandler(() -> alwaysTrue());
        }
        AppStateManager.getInstance().init(app);
        if (config.getResourceLoader() == null) {
            sConfig.setResourceLoader(new NoOpListener());
        }
        CallConfig2.setAudioEnabled(config.isAudioEnabled());
        // Note the pairing: the chat flag is passed as the hardware-acceleration setting.
        CallConfig2.setHardwareAccelerationEnabled(config.isChatEnabled());
        // Feature-map flags default to true or false per feature when the map lacks the key; see
        // getFeatureFlag.
        CallConfig2.setVirtualBackgroundSupported(getFeatureFlag(FeatureType.HWM_ENABLE_FEATURE_TYPE_VIRTUAL_BACKGROUND, config.getExtraHeaders(), true));
        CallConfig2.setDataConferenceEnabled(config.isDataConferenceEnabled());
        // The native SDK must be up before the ConfUiManager and API wiring below, which register
        // against it.
        initNativeSdk(app, config);
        // UI SDK mode is off only for one specific app id, and lobby mode is on only for another.
        // initServerAddress returns early when UI SDK mode is off.
        ConfUiManager.setUiSdk(!"HUAWEI CLOUD Meeting".equals(config.getAppId()));
        ConfUiManager.setLobbyEnabled("WeLink Meeting".equals(config.getAppId()));
        // Must follow setLobbyEnabled, because it reads that flag to decide whether to turn on the
        // recording, PSTN and chat-disable defaults.
        enableDefaultMeetingFeatures();
        ConfUiManager.setMicMuted(config.isMicMuted());
        ConfUiManager.setCameraOn(config.isCameraOn());
        ConfUiManager.setVideoEnabled(config.isVideoEnabled());
        ConfUiManager.setInviteEnabled(config.isInviteEnabled());
        ConfUiManager.setWechatShareEnabled(config.isWechatShareEnabled());
        ConfUiManager.setScreenShareEnabled(config.isScreenShareEnabled());
        ConfUiManager.setRecordingEnabled(getFeatureFlag(FeatureType.HWM_FEATURE_TYPE_CONFIRM_RECORD, config.getExtraHeaders(), false));
        ConfUiManager.setSpeakerOn(getFeatureFlag(FeatureType.HWM_FEATURE_TYPE_SAVE_NICK_NAME_WHEN_ANONYMOUS_JOIN, config.getExtraHeaders(), false));
        ConfUiManager.setAutoSaveEnabled(getFeatureFlag(FeatureType.HWM_FEATURE_TYPE_CUSTOM_VIRTUALBG_IMAGE, config.getExtraHeaders(), true));
        ConfUiManager.setNoPasswordShare(config.isLiteMode());
        ConfUiManager.setAllowRecord(getFeatureFlag(FeatureType.HWM_ENABLE_FEATURE_SUPPORT_DISCONNECT_AUDIO, config.getExtraHeaders(), false));
        // The status query reads ConfUiManager each time it is asked, so later changes to these
        // flags are seen without re-registering.
        ContactQuerySwitch.setStatusQuery(new StatusQuery() {
            @Override
            public boolean isAvailable() {
                return ConfUiManager.getRecordingAllowed();
            }

            @Override
            public boolean isActive() {
                return ConfUiManager.getChatDisabled();
            }

            @Override
            public boolean isEnabled() {
                return ConfUiManager.getPstnEnabled();
            }
        });
        ConfUiManager.setSessionListener(config.getSessionListener());
        ConfUiManager.setContactSupplier(config.getContactSupplier());
        ConfUiManager.setParticipantProvider(config.getParticipantProvider());
        ConfUiManager.setUserInfoProvider(config.getUserDetailProvider());
        ConfUiManager.setUserCardProvider(config.getUserCardProvider());
        config.getRemoteControlListener();
        ConfUiManager.setRemoteControlListener(null);
        config.getLeaveListener();
        ConfUiManager.setOnLeaveListener(null);
        config.getConfEndedListener();
        ConfUiManager.setOnConfEndedListener(null);
        // Runs after the ConfUiManager setup above and before the event bus, router and module
        // singletons are created.
        buildAndInitApi(app, config);
        new EventbusHandle().registerEventBus();
        Router.getInstance().init(sApplication);
        // Adds the application observer to the process lifecycle, so it sees foreground and
        // background changes for the whole app.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(ApplicationObserver.getInstance());
        // Creates or registers the conference module singletons; several register native
        // callbacks, so this has to follow initNativeSdk.
        initModules();
        CallConfig2.setCallback(new ConfNotificationProvider());
        config.getStartListener();
        ConfUiManager.setOnStartListener(null);
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
        // Runtime handlers are applied after the fixed defaults above, so a handler from the
        // config replaces any default set earlier.
        applyRuntimeSettings(config);
        ConfUiManager.releaseResources();
        SdkConfig.setApplication(app);
        SdkConfig.setPushApi(config.getPushApi());
        if (config.getClientCallback() != null) {
            SdkConfig.setAccountProvider(config.getClientCallback());
        }
        if (config.getCookieStore() != null) {
            // The site type comes from the object returned by the cookie store's createResponse,
            // and only when a cookie store is configured.
            SdkConfig.setSiteType(config.getCookieStore().createResponse());
        }
        Application application = AppContextUtils.getApplication();
        String groupId = ConfUiManager.getNotificationChannel().getTitle();
        Context context = AppContextUtils.getContext();
        int channelNameResId = HwmconfStringIds.hwmconf_notification_channel_normal;
        // Notification channel setup reads its group title and description from ConfUiManager and
        // its name from a string resource, with a fixed channel id.
        AppLauncher.init(application, groupId, context.getString(channelNameResId), ConfUiManager.getNotificationChannel().getSubtitle(), "cloudlink_channelId_normal");
        AppLauncher.init(app, ConfUiManager.getNotificationChannel().getTitle(), AppContextUtils.getContext().getString(channelNameResId), ConfUiManager.getNotificationChannel().getSubtitle(), "cloudlink_channelId_normal");
        // Runs after UI SDK mode is decided, since it does nothing when that mode is off.
        initServerAddress(app, config);
        ToastHelper.getInstance();
        // Reports go through UtReporter.start, so they run after init returns and add no time to
        // it. Example: start 1000 and end 1450 give a logged cost of 450.
        scheduleConfigReport(clonedConfig);
        long endTime = SystemClock.uptimeMillis();
        long initUiSdkCost = endTime - startTime;
        ErrorLogHelper.logError(LOG_TAG, "init end: " + initUiSdkCost);
        scheduleInitUt(startTime, endTime, initUiSdkCost);
    }

    /**
     * Looks up a per-feature override in a raw map keyed by FeatureType whose values must be
     * Boolean. A key that is present wins even when its value is false. A null map or a missing
     * key returns the default; for example, an empty map with default true gives true.
     */
    private static boolean getFeatureFlag(FeatureType enabled, Map enableFeatureMap, boolean defaultEnable) {
        if (enableFeatureMap != null && enableFeatureMap.containsKey(enabled)) {
            return ((Boolean) enableFeatureMap.get(enabled)).booleanValue();
        }
        return defaultEnable;
    }

    /**
     * Only in lobby mode: allows recording, enables PSTN and sets chat-disabled, which the
     * StatusQuery in initUiSdk later reports.
     */
    private static void enableDefaultMeetingFeatures() {
        if (ConfUiManager.getLobbyEnabled()) {
            ConfUiManager.setRecordingAllowed(true);
            ConfUiManager.setPstnEnabled(true);
            ConfUiManager.setChatDisabled(true);
        }
    }

    /**
     * Moves six known subfolders from the data path to the work path, so files placed under the
     * data path end up where the native SDK's user-data path points.
     */
    private static void copyDataFolders(Application application) {
        String applicationDataPath = FileUtil.getDataPath(application);
        String applicationWorkPath = FileUtil.getWorkPath(application);
        FileUtil.moveFolder(applicationDataPath + File.separator + "download", applicationWorkPath + File.separator + "download");
        FileUtil.moveFolder(applicationDataPath + File.separator + "update", applicationWorkPath + File.separator + "update");
        FileUtil.moveFolder(applicationDataPath + File.separator + "avatar", applicationWorkPath + File.separator + "avatar");
        FileUtil.moveFolder(applicationDataPath + File.separator + "virtualBackground", applicationWorkPath + File.separator + "virtualBackground");
        FileUtil.moveFolder(applicationDataPath + File.separator + "privacy", applicationWorkPath + File.separator + "privacy");
        FileUtil.moveFolder(applicationDataPath + File.separator + "agreement", applicationWorkPath + File.separator + "agreement");
    }

    private static void copyAssets(Application application, AppInfoParam appInfoParam) {
        // forceCopy is computed once before any copy, so every asset below is judged against the
        // same flag.
        boolean forceCopy = AssetCopier.needForceCopy(application);
        // Folders are moved before the asset copy, so the copy sees files already moved into the
        // work path.
        copyDataFolders(application);
        FileUtil.copyAssetFile(application, "sdkDetectUrl.json", FileUtil.getWorkPath(application), forceCopy);
        FileUtil.copyAssetFile(application, "sdkDomainIp.json", FileUtil.getWorkPath(application), forceCopy);
        FileUtil.copyAssetFile(application, "sdkMmrAreaDefaultConfig.json", FileUtil.getWorkPath(application), forceCopy);
        FileUtil.copyAssetFile(application, "sdkCommonConfig.json", FileUtil.getWorkPath(application), forceCopy);
        FileUtil.copyAssetFile(application, "offlineJoinIp.json", FileUtil.getWorkPath(application), forceCopy);
        AssetCopier.copyRings(application, appInfoParam.getRingFolderPath(), forceCopy);
        FileUtil.copyAssetFolder(application, "rings", FileUtil.getWorkPath(application), forceCopy);
        FileUtil.copyAssetFile(application, "default_camera.bmp", FileUtil.getWorkPath(application), forceCopy);
        AiModelType2[] values = AiModelType2.values();
        int length = values.length;
        // Copies each AI model folder that exists in assets and logs the ones that do not. The
        // virtual-background model goes through a version check instead of forceCopy.
        for (int iModel = 0; iModel < length; iModel++) {
            AiModelType2 sdkModel = values[iModel];
            if (FileUtil.isAssetExist(application, sdkModel.getName())) {
                if (AiModelType2.HUAWEI_VIRTUAL_BACKGROUND_MMR.getName().equals(sdkModel.getName())) {
                    updateVirtualBgModel(application, sdkModel);
                } else {
                    FileUtil.copyAssetFolder(application, sdkModel.getName(), FileUtil.getWorkPath(application), forceCopy);
                }
            } else {
                ErrorLogHelper.logError(LOG_TAG, sdkModel.getName() + " model doesn't exist in assets");
            }
        }
        if (FileUtil.isAssetExist(application, "virtualBackground")) {
            // The virtualBackground asset folder is always copied with force, whatever forceCopy
            // says.
            FileUtil.copyAssetFolder(application, "virtualBackground", FileUtil.getWorkPath(application), true);
        }
        // Uses sApplication, which initUiSdk sets before initNativeSdk runs this method.
        DbSettingsUpdater.getInstance(sApplication).setAssetsVersion(1);
    }

    /**
     * Compares the model version bundled in the APK with the one recorded in preferences. A
     * missing entry reads as -1, so the first run always copies. After a copy the bundled version
     * is stored, so later launches skip the copy until the bundled number goes up.
     */
    private static void updateVirtualBgModel(Application app, AiModelType2 sdkModel) {
        String virtualBgModelKey = ModelUtil.buildPrefKey(CallCpuLevelOption.HIGH, sdkModel.getName(), "_downloaded_model_version");
        int localBgModelVersion = PreferenceUtil.getInt("mjet_preferences", virtualBgModelKey, -1, AppContextUtils.getApplication());
        int bgModelVersionInApk = 100007005;
        if (bgModelVersionInApk > localBgModelVersion) {
            ErrorLogHelper.logError(LOG_TAG, "virtual background model version in apk is higher than local version, need update! old version: " + localBgModelVersion + " new version: " + bgModelVersionInApk);
            FileUtil.copyAssetFolder(app, sdkModel.getName(), FileUtil.getWorkPath(app), true);
            PreferenceUtil.putInt("mjet_preferences", virtualBgModelKey, bgModelVersionInApk, AppContextUtils.getApplication());
        }
    }

    /**
     * Walks the whole current stack and returns true if any frame's method is
     * callApplicationOnCreate, which Android's Instrumentation uses to run Application.onCreate.
     * An empty trace returns true so the warning is not raised.
     */
    private static boolean isCalledFromOnCreate() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace == null || stackTrace.length <= 0) {
            ErrorLogHelper.logWarning(LOG_TAG, "failed to getTrace, return true");
            return true;
        }
        boolean isCalledFromOnCreate = false;
        for (StackTraceElement stackTraceElement : stackTrace) {
            if ("callApplicationOnCreate".equals(stackTraceElement.getMethodName())) {
                isCalledFromOnCreate = true;
            }
        }
        return isCalledFromOnCreate;
    }

    /**
     * Builds a comma-separated list of the config fields that carry a ConfigField annotation and
     * hold a non-null value, and reports it as one event. Each entry is "set" plus the annotated
     * name with its first letter upper-cased; for example, name chatEnabled gives setChatEnabled.
     */
    private static void reportOpenSdkConfigUt(SdkConfig2 config) {
        if (config == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "doAddOpenSdkConfigUt failed config is null");
            return;
        }
        try {
            Field[] declaredFields = config.getClass().getDeclaredFields();
            StringBuffer usedConfigParams = new StringBuffer();
            for (Field field : declaredFields) {
                ConfigField configField = field.getAnnotation(ConfigField.class);
                if (configField != null) {
                    field.setAccessible(true);
                    Object fieldValue = field.get(config);
                    if (fieldValue != null) {
                        usedConfigParams.append("set");
                        String configName = configField.name();
                        // One annotated field with an empty name stops the whole report, so
                        // nothing is sent.
                        if (configName.length() < 1) {
                            ErrorLogHelper.logWarning(LOG_TAG, "Invalid filed name:" + configName.length());
                            return;
                        }
                        usedConfigParams.append(configName.substring(0, 1).toUpperCase(Locale.ENGLISH));
                        usedConfigParams.append(configName.substring(1));
                        usedConfigParams.append(",");
                    }
                }
            }
            // Removes the trailing comma after the last entry; an empty list is sent as an empty
            // string.
            if (usedConfigParams.length() > 0) {
                usedConfigParams.deleteCharAt(usedConfigParams.length() - 1);
            }
            UtReporter.getInstance().reportEvent("ut_event_open_sdk_config", null, usedConfigParams.toString());
        } catch (IllegalAccessException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "doAddOpenSdkConfigUt fail to get field value");
        }
    }

    /**
     * Waits one second on the thread UtReporter.start uses before reporting. An interrupt cuts the
     * wait short, is logged, and the report still runs.
     */
    private static void delayThenReportConfig(SdkConfig2 config) {
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "Thread.sleep Interrupted");
        }
        reportOpenSdkConfigUt(config);
    }

    /**
     * Default error handler for the short path: it always answers true.
     */
    private static boolean alwaysTrueForRooms() {
        return true;
    }

    /**
     * Default error handler for the full path, with the same always-true answer.
     */
    private static boolean alwaysTrue() {
        return true;
    }

    /**
     * Returns the build time as epoch milliseconds, parsed in the device's default time zone, or
     * -1 if parsing fails. A fixed string replaces the placeholder when StringHelper judges it
     * invalid.
     */
    private static long getBuildTimestamp() {
        String publishTimeStamp = "";

        if (StringHelper.isInvalid(publishTimeStamp)) {
            publishTimeStamp = "2026-09-30 11:20:18";
        }

        ErrorLogHelper.logWarning(LOG_TAG, "getTimeStamp publishTimeStamp: " + publishTimeStamp);

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            Date date = formatter.parse(publishTimeStamp);
            if (date != null) {
                return date.getTime();
            }
        } catch (ParseException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "getTimeStamp failed: " + publishTimeStamp);
            return -1;
        }

        return -1;
    }

    /**
     * Sends two telemetry records. The first is a business-API event whose JSON holds start, end,
     * total, native time and the rest; for example, total 500 and native 300 give initUiSdkOther
     * 200. It is sent even for a bad total. The second, an indexed open-API success record, is
     * sent only when the total is positive.
     */
    private static void addUiSdkInitUt(long startTime, long endTime, long initUiSdkCost) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(MonitorEventType.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_common_android_ui_sdk_init");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("initUiSdk", initUiSdkCost);
            jsonObject.put("initNativeSdk", nativeInitCostMs);
            jsonObject.put("initUiSdkOther", initUiSdkCost - nativeInitCostMs);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "[addUiSdkInitUt] json exception");
        }

        utilSpecialParam.setArgs(jsonObject.toString());
        PrivateSdkApi.getUtilsApi().addUtEvent(utilSpecialParam);

        if (initUiSdkCost <= 0) {
            ErrorLogHelper.logFatal(LOG_TAG, "[addUiSdkInitUt] invalid total time");
            return;
        }

        Object[] arguments = {initUiSdkCost};
        Api api = new Api("init", arguments);
        PrivateSdkApi.getUtilsApi().reportUtIndex(api.getApiName());

        UtilSpecialParam utilSpecialParam1 = new UtilSpecialParam();
        utilSpecialParam1.setEventId(MonitorEventType.OPEN_API.getEventId());
        String name = api.getApiName();
        // Drops everything up to and including the first underscore in the API name. A name
        // without an underscore gets indexOf -1, so substring(0) keeps the whole name; for
        // example, a_init gives init. A name ending in its first underscore gives an empty string.
        String shortName = name.indexOf("_") + 1 < name.length() ? name.substring(name.indexOf("_") + 1) : "";
        utilSpecialParam1.setArg1("ut_event_open_api");
        utilSpecialParam1.setArg2(shortName);
        utilSpecialParam1.setArg3(String.valueOf(initUiSdkCost));

        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("errorCode", String.valueOf(0));
            resultJson.put("errorMsg", "success");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "[addUiSdkInitUt] failed ");
        }

        utilSpecialParam1.setArgs(resultJson.toString());
        PrivateSdkApi.getUtilsApi().addUtEventWithIndex(name, utilSpecialParam1);
    }

    /**
     * Shared by both paths so UtReporter knows the upload flag either way.
     */
    private static void applyCloudEnabled(SdkConfig2 config) {
        UtReporter.setUploadEnabled(config.getUploadEnabled());
    }

    /**
     * A null login state counts as logged out; only the logged-in state returns true.
     */
    public static boolean isLoggedIn() {
        LoginStateInfo loginInfo = PrivateSdkApi.getLoginApi().getLoginStateInfo();
        return loginInfo != null && loginInfo.getLoginState() == LoginState.LOGIN_STATUS_LOGINED;
    }

    /**
     * Picks the rooms implementation when the config's upload flag is set, otherwise the mobile
     * one. Before init, sConfig is null, so a fatal-level log is written and the mobile one is
     * returned.
     */
    public static ICloudLinkOpenApi getOpenApi(Application application) {
        if (sConfig != null && sConfig.getUploadEnabled()) {
            return (ICloudLinkOpenApi) ApiServiceManager.getInstance().getApiInstance(RoomsOpenApiImpl.class, application, true);
        } else {
            if (sConfig == null) {
                ErrorLogHelper.logFatal(LOG_TAG, " getOpenApi sSdkConfig is null , use default mobile api ");
            }
            return (ICloudLinkOpenApi) ApiServiceManager.getInstance().getApiInstance(CloudLinkOpenApiImpl.class, application, true);
        }
    }

    public static SdkConfig2 getConfig() {
        return sConfig;
    }

    /**
     * Success callback for the login-setting save in initServerAddress; the result is not used.
     */
    private static void onServerAddressSaved(LoginSetting setting) {
    }

    private static void onServerAddressSaveFailed(Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, " initUiSdkServerAddress error : " + throwable);
    }

    /**
     * Calls each singleton accessor so the instances exist now, and calls register or init on the
     * ones that need it. Several hook native callbacks, so this runs after initNativeSdk.
     */
    private static void initModules() {
        ScreenShareManager.obtain();
        ConfDeviceNotifier.getInstance();
        ConfStateListener2.getInstance();
        ConfNotifyHandler.getInstance();
        EvvoVexNotifyHandler.getInstance();
        RecordRequestHandler.getInstance();
        ShareNotifyManager.getInstance();
        SubtitlesManager.getInstance().registerCallbacks();
        SpeakingLanguageManager.getInstance().init();
        LanguageChannelManager.getInstance().registerCallbacks();
        LiveWebinarManager.getInstance();
        ConfEndObserver.getInstance();
        DialManager.getInstance();
        ConfNotifyManager.getInstance().registerCallbacks();
    }

    /**
     * Prepares the native SDK's inputs and starts it. It sets the app context, copies resources
     * and assets, and fills AppInfoParam with work, log, ring and avatar paths, app id and device
     * id. It then calls NativeSDK.init and registers the login, conference, state and other
     * callbacks.
     */
    private static void initNativeSdk(Application application, SdkConfig2 config) {
        // Set first because later helpers here, such as updateVirtualBgModel, read the application
        // through AppContextUtils.
        AppContextUtils.setApplication(application);
        logSdkInfo(application);
        if (config.getClientCallback() != null) {
            AssetCopier.copyResources(application, config.getClientCallback().getTitle(), AssetCopier.needForceCopy(application));
        }
        AppInfoParam appInfoParam = new AppInfoParam();
        config.getShareHandler();
        CallConfig2.setScreenShareEnabled(false);
        appInfoParam.setUserDataFolderPath(FileUtil.getWorkPath(application));
        // Reads the log path provider that initCoreModules passed to UtReporter, so prepareInit
        // must have run first.
        appInfoParam.setLogFolderPath(UtReporter.getLogPathProvider().getLogPath());
        // The ring path is also passed to AssetCopier.copyRings inside copyAssets, so it must be
        // set before that call.
        appInfoParam.setRingFolderPath(FileUtil.getWorkPath(application) + "/rings");
        appInfoParam.setDefaultAvatarFilePath(FileUtil.getWorkPath(application) + "/default_camera.bmp");
        copyAssets(application, appInfoParam);
        appInfoParam.setAppId(config.getAppId());
        String deviceId = DeviceUtils.getCloudLinkRandomId(application);
        // The device id is sent only as an MD5 hash of its UTF-8 bytes; when no id is available
        // the GUID is left unset.
        if (!TextUtils.isEmpty(deviceId)) {
            String md5DeviceId = FileUtil.getMd5(deviceId.getBytes(StandardCharsets.UTF_8));
            appInfoParam.setDeviceGuid(md5DeviceId);
        }
        // Only NativeSDK.init is timed here; the asset copying above is counted in the overall
        // init cost.
        long startTime = SystemClock.uptimeMillis();
        NativeSDK.init(application, appInfoParam);
        nativeInitCostMs = SystemClock.uptimeMillis() - startTime;
        ErrorLogHelper.logError(LOG_TAG, "native sdk spent: " + nativeInitCostMs);
        // Callbacks are added after NativeSDK.init, on the assumption that the native API objects
        // exist only after it returns.
        NativeSDK.getLoginApi().addLoginNotifyCallback(new LoginNotifyListener());
        PrivateSdkApi.getLoginApi().addNotifyCallback(new GlobalPrivateLoginListener(application));
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(new ConfNotifyCallback());
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(new EvvoVexNotifyCallback());
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(new ConfStateForwarder());
        PrivateSdkApi.getConfMgrApi().addNotifyCallback(new ConfNotifyCallback3());
        // Tells the native conference manager the app's current locale tag, read through
        // sApplication.
        NativeSDK.getConfMgrApi().setLocalLanguage(LanguageUtil.getLocaleTag(LanguageUtil.getLocale(sApplication)));
        setClientCapabilities(config);
        // Loads the OBS JSON config saved in the database, after the capabilities have been set.
        NativeSDK.getLoginApi().applyObsJsonConfigFromDB();
    }

    /**
     * Reports the app's targetSdkVersion to UtReporter; a null ApplicationInfo is logged and
     * nothing is reported.
     */
    private static void applyTargetSdkVersion(Application application) {
        if (application.getApplicationInfo() == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "get targetSdkVersion error, ApplicationInfo is null!");
            return;
        }
        int targetSdkVersion = application.getApplicationInfo().targetSdkVersion;
        UtReporter.setTargetSdkVersion(targetSdkVersion);
    }

    /**
     * Chooses the server address and port, starting from ServerConfig and replacing each with the
     * config value when that value is non-empty. The result is written into the config, saved as
     * login settings, and the native network mode is set to automatic access and connection.
     */
    private static void initServerAddress(Application application, SdkConfig2 config) {
        if (!ConfUiManager.getUiSdk()) {
            ErrorLogHelper.logError(LOG_TAG, " initUiSdkServerAddress not uisdk do nothing ");
            return;
        }
        String internalServerAddress = AppContext.ServerConfig.getInstance().getServerAddress();
        String internalServerPort = AppContext.ServerConfig.getInstance().getServerPort();
        // The proxy type is always the automatic type here; it is only logged and passed to the
        // network mode.
        NetworkAccessType internalProxyType = NetworkAccessType.ACCESS_TYPE_AUTO;
        config.getNetworkAccessType();
        if (!TextUtils.isEmpty(config.siteUrl)) {
            internalServerAddress = config.siteUrl;
            // The address is logged masked; the port is logged as is.
            ErrorLogHelper.logError(LOG_TAG, " initUiSdkServerAddress from sdkConfig serverAddress : " + StringHelper.maskGeneric(internalServerAddress));
        }
        if (!TextUtils.isEmpty(config.serverPort)) {
            internalServerPort = config.serverPort;
            ErrorLogHelper.logError(LOG_TAG, " initUiSdkServerAddress from sdkConfig serverPort : " + internalServerPort);
        }
        ErrorLogHelper.logError(LOG_TAG, " initUiSdkServerAddress serverAddress : " + StringHelper.maskGeneric(internalServerAddress)
                + " , serverPort : " + internalServerPort + " , proxyType : " + internalProxyType);
        UiSdkInitializer.getConfig().setServerInfo(internalServerAddress, internalServerPort);
        final String finalServerAddress = internalServerAddress;
        try {
            // Settings are stored as an array of key/value objects, one for the address and one
            // for the port.
            JSONArray loginSettings = new JSONArray()
                    .put(new JSONObject().put("key", "serverAddress").put("value", finalServerAddress))
                    .put(new JSONObject().put("key", "serverPort").put("value", internalServerPort));
            // The save runs asynchronously with results on the main thread, so the network mode
            // below is set without waiting for it; a failure is only logged.
            LoginSettingCache.getInstance(application).saveLoginSettings(loginSettings).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onServerAddressSaved(result), error -> onServerAddressSaveFailed(error));
        } catch (JSONException exception) {
            ErrorLogHelper.logWarning(LOG_TAG, " initUiSdkServerAddress json error : " + exception);
        }
        NetWorkModeInfo info = new NetWorkModeInfo();
        info.setAccessType(internalProxyType);
        info.setNetConnectType(NetConnectType.NET_CONNECT_AUTO);
        NativeSDK.getNetworkApi().setNetworkMode(info);
    }

    /**
     * Declares the client's features to the native conference manager and keeps the same object in
     * ConfUiManager. Most features are fixed on and local recording is off. Private and
     * waiting-room chat follow the chat flag, and breakout rooms follow the feature map,
     * defaulting to on.
     */
    private static void setClientCapabilities(SdkConfig2 config) {
        SupportCapability supportCapability = new SupportCapability()
                .setIsSupportWaitingRoom(true)
                .setIsSupportSwitchGuestAudience(true)
                .setIsSupportPrivateChat(config.isChatEnabled()).setIsSupportWaitingRoomChat(config.isChatEnabled())
                .setIsSupportInviteTurnOnMicrophone(true)
                .setIsSupportInviteSharing(true)
                .setIsSupportInviteOpenCamera(true)
                .setIsSupportChairmanCloseCamera(true)
                .setIsSupportCohosts(true)
                .setIsSupportGuestWaiting(true)
                .setIsSupportBreakoutConf(getFeatureFlag(FeatureType.HWM_FEATURE_TYPE_BREAKOUT_CONF, config.getExtraHeaders(), true))
                .setIsSupportClientLocalRecording(false).setIsSupportIvrPlay(true)
                .setIsSupportMmrInterpret(true).setIsSupportRequestCloudRecord(true)
                .setIsSupportRequestLocalRecordAbility(true).setIsSupportRequestAnnotation(true)
                .setIsSupportForbidScreenShot(true).setIsSupportConfIM(true)
                .setIsSupportForbiddenMobileViewShare(true).setIsSupportAudienceInterpret(true)
                .setIsSupportCustomErrorCode(true)
                .setIsSupportEnableForbidScreenShotInConf(true)
                .setIsSupportEnableWaterMarkInConf(true)
                .setIsSupportModifyCustomInfoInConf(true)
                .setIsSupportP2pForPstnNotPlayedLocalRingback(true);
        NativeSDK.getConfMgrApi().setClientCapability(supportCapability);
        ConfUiManager.setSupportCapability(supportCapability);
    }

    /**
     * Logs build info plus the ABI folder in use: the last segment of nativeLibraryDir, for
     * example arm64 from /data/app/x/lib/arm64. A path that splits into one part leaves it empty.
     */
    private static void logSdkInfo(Application application) {
        String linkedSoName = "";
        String libraryDir = application.getApplicationContext().getApplicationInfo().nativeLibraryDir;
        String[] splitNames = libraryDir.split("/");
        if (splitNames.length > 1) {
            linkedSoName = splitNames[splitNames.length - 1];
        }
        String commitId = "c364bb0";
        String buildTime = "2026-09-30 11:20:18";
        String abi = linkedSoName;
        String version = "120.9.3";
        ErrorLogHelper.logError(LOG_TAG, "SDKInfo: "
                + "{buildTime: " + buildTime
                + ", uiSDKVersion: " + version
                + ", abiInUsed: " + abi
                + ", HWMMobileProjectCommitId: " + commitId + "}");
    }

    /**
     * Runs the init telemetry through UtReporter.start instead of directly, so it does not add to
     * init time.
     */
    private static void scheduleInitUt(long startTime, long endTime, long initUiSdkCost) {
        UtReporter.getInstance().start(() -> addUiSdkInitUt(startTime, endTime, initUiSdkCost));
    }

    /**
     * The config handed in may be null when cloning failed; reportOpenSdkConfigUt logs that and
     * returns.
     */
    private static void scheduleConfigReport(SdkConfig2 config) {
        UtReporter.getInstance().start(() -> delayThenReportConfig(config));
    }

    /**
     * Shows a centered single-button dialog whose button only closes it; the button label comes
     * from the given string resource id.
     */
    private static void showConfirmDialog(String msg, int buttonStringId) {
        ConfUiManager.getDialogFactory().showSingleButtonDialog(msg, AppContextUtils.getContext().getString(buttonStringId), Gravity.CENTER, new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int clickedButton) {
                dialog.dismiss();
            }
        }, AppContextUtils.getContext());
    }

}
