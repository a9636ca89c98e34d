/*
 * Starts the conference client process. onCreate first gives secondary processes their own WebView
 * data directory, then builds an SdkConfig2 holding the app's callbacks and providers and
 * initializes the UI SDK with it. After that it wires HTTP client settings, event reporting, push
 * registration, the cached login server and the native server-domain strategy. The presenter held
 * in sdkManager is created after init and attached to that same config object. The saved language
 * is applied in attachBaseContext and, below API 24, again on configuration changes. onTrimMemory
 * reports memory pressure only while a conference is active.
 */
package com.huawei.cloudlink;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AutoRegisterMode;
import com.huawei.hwmsdk.enums.ServerDomainStrategyMode;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.ServerDomainStrategy;

import io.reactivex.rxjava3.core.Observable;

import unnamed.AppConfig;
import unnamed.AppContextUtils;
import unnamed.AuthManagerImpl;
import unnamed.ContentPluginList;
import unnamed.SafeActivityLauncher;
import unnamed.ClientInfoImpl;
import unnamed.ConfUiHandler;
import unnamed.ConfUiManager;
import unnamed.ConnectionPolicyImpl;
import unnamed.DefaultLogPathProvider;
import unnamed.DefaultModules;
import unnamed.CorpConfigCallback;
import unnamed.CrashReporter;
import unnamed.DbSettingsUpdater;
import unnamed.ErrorLogHelper;
import unnamed.AutoRegisterConfig;
import unnamed.FeatureType;
import unnamed.FileUtil;
import unnamed.HttpClient;
import unnamed.HttpConfig;
import unnamed.IncomingContactRequest;
import unnamed.GsonUtils;
import unnamed.LanguageUtil;
import unnamed.LoginSetting;
import unnamed.LoginSettingCache;
import unnamed.MemoryUtil;
import unnamed.MetricsSinkImpl;
import unnamed.PermissionChecker;
import unnamed.PreferenceUtil;
import unnamed.PrivateSdkApi;
import unnamed.ProxyUrlGenerator;
import unnamed.PushClient2;
import unnamed.PushImpl;
import unnamed.PushLoginAction;
import unnamed.RequestInterceptor;
import unnamed.ResponseData;
import unnamed.ResultCache;
import unnamed.SdkConfig;
import unnamed.SdkConfig2;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.ToggleItem;
import unnamed.UiSdkInitializer;
import unnamed.UpgradeNoticePresenter;
import unnamed.UserDetailCallback;
import unnamed.UserInfoProviderImpl;
import unnamed.UtEventReporter2;
import unnamed.UtReporter;
import unnamed.UtReporter2;

public class HWMApplication extends Application implements ComponentCallbacks2 {
    private static final String TAG = "HWMApplication";
    /**
     * Created in onCreate and set as the config's callback handler; onTerminate calls release on
     * it, so it must exist before termination.
     */
    private UpgradeNoticePresenter sdkManager;

    /**
     * Builds the SDK configuration in one builder chain followed by separate setters. The crash
     * reporter and log path provider are new objects on each call. Crash callbacks are forwarded
     * to handleCrash, which logs and reports them.
     */
    private SdkConfig2 buildSdkConfig() {
        DefaultLogPathProvider mainExecutor = new DefaultLogPathProvider(this);
        CrashReporter crashReporter = new CrashReporter(this, (zipName, crashInfo) -> {
            HWMApplication.handleCrash(zipName, crashInfo);
        });
        SdkConfig2 config = new SdkConfig2(this)
                .setAppId("HUAWEI CLOUD Meeting")
                .setCloudEnabled(true)
                .setAutoRetry(true)
                .setLoggingEnabled(true)
                .setRetryPolicy(UtEventReporter2.getInstance4(this))
                .setCompressEnabled(true)
                .setReconnectEnabled(true)
                .setCacheEnabled(true)
                .setOfflineMode(true)
                .setDataStore(crashReporter)
                .setTaskRunner(mainExecutor)
                .setMetricsSink(new MetricsSinkImpl())
                .setPushApi(PushImpl.getInstance(this))
                .setEncryptor(createUserCallback())
                .setCookieStore(() -> getSiteType())
                .setDebugEnabled(false)
                .setFileStore(new ContentPluginList())
                .setForegroundOnly(true);

        config.setClientCallback(new ToggleItem() {
            @Override
            public boolean isEnabled() {
                // Read on every call, so a login setting cached after startup changes the answer
                // without rebuilding the config.
                LoginSetting loginSetting = LoginSettingCache.getInstance(HWMApplication.this).getLoginSetting();
                // Enabled when no login setting is cached yet, or when its CA check switch parses to
                // 1. Any other value disables it.
                if (loginSetting == null || StringHelper.parseInt(loginSetting.getCaCertCheck()) == 1) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public String getTitle() {
                // The title shown by the SDK comes from FileUtil for this application context.
                return FileUtil.getDisplayTitle(HWMApplication.this);
            }
        });

        // Fixed answers: auto-registration is always on and always uses the STATE_AUTO mode.
        config.setEventDispatcher(new AutoRegisterConfig() {
            @Override
            public boolean isAutoRegister() {
                return true;
            }

            @Override
            public AutoRegisterMode getRegisterMode() {
                return AutoRegisterMode.STATE_AUTO;
            }
        });
        // Reports the permission as granted without checking anything.
        config.setNetworkMonitor(new PermissionChecker() {
            @Override
            public boolean hasPermission() {
                return true;
            }
        });
        config.setTokenProvider(new DefaultModules());
        config.setConnectionPolicy(new ConnectionPolicyImpl());
        config.setUserInfoProvider(new UserInfoProviderImpl());
        config.setLoggingEnabled(true);
        config.setAuthManager(new AuthManagerImpl());
        // Three feature flags are switched on: recording confirmation, keeping the nickname on
        // anonymous join, and support for disconnecting audio.
        config.setFlag(FeatureType.HWM_FEATURE_TYPE_CONFIRM_RECORD, true);
        config.setFlag(FeatureType.HWM_FEATURE_TYPE_SAVE_NICK_NAME_WHEN_ANONYMOUS_JOIN, true);
        config.setFlag(FeatureType.HWM_ENABLE_FEATURE_SUPPORT_DISCONNECT_AUDIO, true);
        config.setClientInfo(new ClientInfoImpl());
        return config;
    }

    /**
     * Installs a ResultCache listener that overrides nothing, and the request interceptor on
     * HttpClient. onCreate calls this before the SDK config is built.
     */
    private void registerListeners() {
        ResultCache.getInstance().setListener(new ResultCache.Listener() {
        });
        HttpClient.setInterceptor(new RequestInterceptor());
    }

    /**
     * Acts only on API 28 and later, and only in processes whose name differs from the package
     * name. These get a WebView data directory suffix, because Android does not let several
     * processes share one WebView directory. setDataDirectorySuffix must run before any WebView is
     * created in the process. Any exception is logged and startup continues.
     */
    private void fixWebViewDataDirectoryBug() {
        //修复因为WebView导致的程序BUG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = Application.getProcessName();
                String packageName = this.getPackageName();
                if (!TextUtils.equals(packageName, processName)) {
                    ErrorLogHelper.logWarning(TAG, "find WebViewDataDirectoryBug: processName:" + processName + "; packageName:" + packageName);
                    WebView.setDataDirectorySuffix(processName);
                }
            } catch (Exception e) {
                ErrorLogHelper.logWarning(TAG, "fixWebViewDataDirectoryBug failed");
            }
        }
    }

    /**
     * Most callbacks are no-ops or fixed answers: the profile is enabled, the in-meeting view is
     * never locked, and there is no agreement text. Only queryUserDetail does work: it looks up
     * the contact by the request's number through the contact-info API and returns that
     * Observable.
     */
    private UserDetailCallback createUserCallback() {
        return new UserDetailCallback() {
            @Override
            public void onDetailLoaded(String activity, Boolean value) {

            }

            @Override
            public Observable queryUserDetail(IncomingContactRequest xm) {
                return SiteConfig.getContactInfoApi().queryUserDetailByNumber(xm.getNumber());
            }

            @Override
            public boolean isInMeetingViewLocked() {
                return false;
            }

            @Override
            public boolean isProfileEnabled() {
                return true;
            }

            @Override
            public void setQuickFeedback(boolean enabled) {

            }

            @Override
            public CharSequence getAgreementText() {
                return null;
            }

            @Override
            public void onDetailLoadFailed(Boolean value) {

            }

            @Override
            public void handleExtras(Bundle bundle, Intent intent) {

            }

            @Override
            public void showUserDetail(Activity activity) {

            }
        };
    }

    private void configureRuntimeFlags() {
        ConfUiManager.setCustomizationEnabled(true);
        ConfUiManager.setUiHandler(new ConfUiHandler());
        ConfUiManager.setToolbarEnabled(true);
        ConfUiManager.setMenuEnabled(true);
        ConfUiManager.setTipsEnabled(true);
    }

    /**
     * Logs the crash zip name, then sends the zip name and crash info as a ut_event_crash event.
     */
    private static void handleCrash(String zipName, String crashInfo) {
        ErrorLogHelper.logWarning(TAG, "crash happened. crashZipName: " + zipName);
        UtReporter.getInstance().reportEvent("ut_event_crash", zipName, crashInfo);

    }

    /**
     * A China site maps to SITE_TYPE_HEC_CN; every other site maps to SITE_TYPE_HEC_AP.
     */
    private ResponseData getSiteType() {
        return DbSettingsUpdater.getInstance(this).isChinaSite() ? ResponseData.SITE_TYPE_HEC_CN : ResponseData.SITE_TYPE_HEC_AP;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped with the saved language before super stores it, so resources
        // resolved through this Application use that language from the start.
        super.attachBaseContext(LanguageUtil.attachLanguage(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ErrorLogHelper.logError(TAG, "onConfigurationChanged " + newConfig + " orientation: " + newConfig.orientation);
        // Only below API 24 is the saved language re-applied to this context after a configuration
        // change; newer versions skip this step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUtil.setLocale(this, LanguageUtil.getSavedLanguage(this));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must stay first, because the WebView suffix has to be set before anything in this
        // process creates a WebView.
        fixWebViewDataDirectoryBug();
        registerListeners();
        SdkConfig2 sdkConfig = buildSdkConfig();
        UtReporter.setLogEnabled(false);
        UtReporter.setNavigator(new SafeActivityLauncher());
        // Must run before loadLoginSetting, whose success callback reads
        // UiSdkInitializer.getConfig().
        UiSdkInitializer.init(this, sdkConfig);
        HttpClient.setClientConfig(HttpConfig.getClientId(this), HttpConfig.getClientVersion());
        HttpClient.setExtraConfig(HttpConfig.getExtraConfig(this));
        PrivateSdkApi.getLoginApi().addNotifyCallback(new CorpConfigCallback());
        AppConfig.setFeatureEnabled(true);
        UtReporter2 mobileReporter = UtEventReporter2.getInstance4(this);
        // The presenter needs the mobile reporter, so it is built only here after init and then
        // set as the callback handler on the config passed to init.
        sdkManager = new UpgradeNoticePresenter(this, mobileReporter);
        sdkConfig.setCallbackHandler(sdkManager);
        UtEventReporter2.LaunchTimeHolder.INSTANCE.setLaunchStartTimeStamp(System.currentTimeMillis());
        mobileReporter.observeAutoCollectLogUser();
        mobileReporter.reportLauncherStart();
        mobileReporter.setUserTrackAllowed(false);
        configureRuntimeFlags();
        loadLoginSetting();
        // Push registration happens only when the privacy statement has been signed; otherwise no
        // push client is registered at startup.
        if (SiteConfig.getPrivacyApi().isSign()) {
            PushClient2.getInstance().register(this);
        }
        PushLoginAction.setActivityClass(HomePageActivity.class);
        // Reads the stored domain mode from the mjet_preferences file under key serverDomainMode,
        // defaulting to the COM mode's value when nothing is stored.
        int modeValue = PreferenceUtil.getInt("mjet_preferences", "serverDomainMode", ServerDomainStrategyMode.SERVER_DOMAIN_STRATEGY_MODE_COM.getValue(), AppContextUtils.getApplication());
        ErrorLogHelper.logError(TAG, " getServerDomainStrategyMode modeValue : " + modeValue);
        ServerDomainStrategyMode serverDomainStrategyMode = ServerDomainStrategyMode.enumOf(modeValue);
        // The strategy string comes from the raw integer, not from the enum: 0 gives "com" and any
        // other value gives "cn".
        ServerDomainStrategy hwmServerDomainStrategy = new ServerDomainStrategy()
                .setMode(serverDomainStrategyMode)
                .setStrategy(modeValue == 0 ? "com" : "cn");
        NativeSDK.getNetworkApi().setServerDomainStrategy(hwmServerDomainStrategy);
        // Only logged; the result does not change how startup proceeds.
        boolean isProxyInitSuccess = ProxyUrlGenerator.isDomainTypesLoaded();
        ErrorLogHelper.logError(TAG, " isProxyInitSuccess : " + isProxyInitSuccess);

    }

    /**
     * Pushes the cached server address and port into the UI SDK config. This requires
     * UiSdkInitializer.init to have run first, which onCreate ensures.
     */
    private static void applyLoginSetting(LoginSetting loginSetting) {
        UiSdkInitializer.getConfig().setServerInfo(loginSetting.getServerAddress(), loginSetting.getServerPort());
    }

    /**
     * Failure is only logged; no server info is applied.
     */
    private static void onLoginSettingError(Throwable throwable) {
        ErrorLogHelper.logError(TAG, "failed to get loginSetting");
    }

    /**
     * Queries the cached login setting on the reporter's sub-thread scheduler. There is no
     * observeOn, so applyLoginSetting runs on the emitting thread rather than the main thread.
     */
    private void loadLoginSetting() {
        LoginSettingCache.getInstance(this)
                .queryLoginSetting()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(loginSetting -> applyLoginSetting(loginSetting),
                        throwable -> onLoginSettingError(throwable));
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the presenter first. Push is unregistered only when a push API is set and
        // reports support.
        sdkManager.release();
        if (SdkConfig.getPushApi() != null && SdkConfig.getPushApi().isSupport()) {
            SdkConfig.getPushApi().unRegisterPush();
        }
    }

    /**
     * Reports memory pressure while a conference is running.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // UI-hidden trims are ignored. Every other level is logged, and it is reported only while
        // in a conference.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            return;
        }
        ErrorLogHelper.logError(TAG, "onTrimMemory: " + level);
        if (NativeSDK.getConfMgrApi().isInConf()) {
            // Share status code: "1" while watching a received share, "2" while this client is
            // sharing, "0" otherwise. Receiving is checked first, so it wins over sharing.
            String shareStatus = "0";
            ShareWatchingStatus status = NativeSDK.getConfShareApi().getWatchingShareStatus();
            int attendeeSize = 0;
            if (status == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
                shareStatus = "1";
            } else {
                boolean isSharing = NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
                if (isSharing) {
                    shareStatus = "2";
                }
            }
            AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
            // A null size info leaves the count at 0. Otherwise audio and video attendees are
            // summed, so 3 audio and 4 video report "7".
            if (attendeeSizeInfo != null) {
                attendeeSize = attendeeSizeInfo.getAudioAttendeeSize() + attendeeSizeInfo.getVideoAttendeeSize();
            }
            // The low-memory event carries share status, attendee count and trim level as strings.
            // A second event follows with the memory snapshot serialized to JSON by Gson.
            UtReporter.getInstance().reportEvent("ut_event_low_memory", null, shareStatus,
                    String.valueOf(attendeeSize),
                    String.valueOf(level));
            String memoryInfo = GsonUtils.toJson(MemoryUtil.getMemoryInfo(this));
            UtReporter.getInstance().reportEvent("ut_event_memory_info", memoryInfo);
        }
    }
}
