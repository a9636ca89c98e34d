/*
 * Holds the SDK's settings and collaborator objects. Chainable setters return this. Boxed Boolean
 * fields stay null until set, and each getter maps null to its own default: true for logging,
 * debug mode, reporting and auto-retry, false for the rest. The server address is read from
 * siteUrl or, when that is empty, from the site-dependent default. The port is stored as a string
 * and parsed with fallbacks. Feature flags go into a map created on first use. The public
 * constructor also registers the Application with AppContext. The trailing getters return fixed
 * values.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.push.PushApi;
import com.huawei.hwmbiz.util.DomainUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A container for settings to be shared between related services.
 */
public class SdkConfig2 implements Cloneable {

    /**
     * Log tag used by the port-parsing and server-info error messages.
     */
    private static final String TAG = SdkConfig2.class.getSimpleName();

    /**
     * Null means unset; getAutoRetry treats null as true.
     */
    private Boolean autoRetry;

    /**
     * Null means unset; getCompressEnabled treats null as false.
     */
    private Boolean compressEnabled;

    /**
     * Null means unset; getReportEnabled treats null as true.
     */
    private Boolean reportEnabled;

    private ShareSessionHandler sessionManager;


    private UserDetailCallback encryptor;

    private PermissionChecker networkMonitor;

    private ItemListProvider userInfoProvider;

    private ConfActionCallback callbackHandler;

    /**
     * getLoggedIn returns this boxed value as is, so callers may receive null, unlike the other
     * Boolean getters.
     */
    private Boolean loggedIn;

    /**
     * Null means unset; getLoggingEnabled treats null as true.
     */
    private Boolean loggingEnabled;

    /**
     * Distinct from the primitive debugEnabled below. getDebugMode treats null as true.
     */
    Boolean debugMode;

    /**
     * Null means unset; getCloudEnabled treats null as false.
     */
    private Boolean cloudEnabled;

    /**
     * Boxed so that setReconnectEnabled(null) restores the unset state, which reads as false.
     */
    private Boolean reconnectEnabled;

    private Boolean cacheEnabled;

    private Boolean offlineMode;

    private Boolean testMode;

    private ConfReportListener retryPolicy;

    /**
     * Raw map from FeatureType to Boolean. It stays null until the first setFlag, and
     * getExtraHeaders returns null until then.
     */
    private Map extraHeaders;

    private boolean debugEnabled;

    /**
     * Null means unset; getServerType treats null as 0.
     */
    private Integer serverType;

    private boolean secureEnabled;

    private boolean strictMode;

    private ConfInfoProvider timeoutPolicy;

    private DnsResolver dnsResolver;

    String appId;


    Presenter clientInfo;


    /**
     * When non-empty, overrides the default server address. It is set by setServerAddress and by
     * setServerInfo.
     */
    String siteUrl;

    ComponentProvider2 connectionPolicy;

    StatusListener2 dataStore;

    LogPathProvider taskRunner;

    ModelSource imageCache;

    CohostCheck tracer;

    PushApi pushApi;

    private ItemProvider sessionStore;

    private boolean foregroundOnly;

    MediaSourceSelector tokenProvider;

    Boolean pushEnabled;

    StringConverter tokenRefresher;

    ActionCallback2 eventLogger;

    BitmapLoader requestFactory;

    ResultCallback5 resourceLoader;

    Countable localeProvider;

    ResponseSource cookieStore;

    Checker errorHandler;

    PluginProvider authManager;

    ToggleItem clientCallback;

    AutoRegisterConfig eventDispatcher;

    MeetingListener metricsSink;

    Converter mediaProvider;

    ResultProvider fileStore;

    /**
     * Null means unset; getSendTrace treats null as false.
     */
    private Boolean sendTrace;

    /**
     * Lite mode clears these; they are kept for a later read, as are the flags only set here.
     */
    private boolean shareEnabled;

    private boolean recordEnabled;

    private Boolean chatVisible;

    private boolean participantsVisible;

    private Boolean inviteVisible;

    private Boolean moreMenuVisible;

    /**
     * Kept as text and parsed on every getServerPort call, so an invalid value only shows up when
     * read.
     */
    String serverPort = "443";

    /**
     * Returned unchanged by getServerPath; starts as the empty string.
     */
    String serverPath = "";

    private boolean uploadEnabled = false;

    Application application;

    /**
     * Leaves application unset. Instances normally come from the public constructor, which also
     * registers the Application.
     */
    private SdkConfig2() {
    }

    /**
     * Creates the map lazily. Setting the same flag again overwrites its earlier value.
     */
    private void putFlag(FeatureType flag, boolean enable) {
        if (extraHeaders == null) {
            extraHeaders = new HashMap<>();
        }

        extraHeaders.put(flag, enable);
    }

    public boolean getSecureEnabled() {
        return secureEnabled;
    }

    public ResultCallback5 getResourceLoader() {
        return resourceLoader;
    }

    public boolean getLoggingEnabled() {
        // For example, when setLoggingEnabled was never called this returns true.
        return loggingEnabled == null ? true : loggingEnabled;
    }

    public ModelSource getImageCache() {
        return imageCache;
    }

    public boolean getUploadEnabled() {
        return uploadEnabled;
    }

    public boolean getDebugEnabled() {
        return debugEnabled;
    }

    public boolean getReconnectEnabled() {
        return reconnectEnabled == null ? false : reconnectEnabled;
    }

    public ResponseSource getCookieStore() {
        return cookieStore;
    }

    public boolean getCloudEnabled() {
        return cloudEnabled == null ? false : cloudEnabled;
    }

    public int getServerType() {
        return serverType == null ? 0 : serverType;
    }

    public boolean getCacheEnabled() {
        return cacheEnabled == null ? false : cacheEnabled;
    }

    public LogPathProvider getTaskRunner() {
        return taskRunner;
    }

    public boolean getOfflineMode() {
        return offlineMode == null ? false : offlineMode;
    }

    public SdkConfig2 setErrorHandler(Checker errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public BitmapLoader getRequestFactory() {
        return requestFactory;
    }

    public SdkConfig2 setEventDispatcher(AutoRegisterConfig eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
        return this;
    }

    public Presenter getClientInfo() {
        return clientInfo;
    }

    public SdkConfig2 setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public SdkConfig2 setCallbackHandler(ConfActionCallback callbackHandler) {
        this.callbackHandler = callbackHandler;
        return this;
    }

    public SdkConfig2 setSessionManager(ShareSessionHandler sessionManager) {
        this.sessionManager = sessionManager;
        return this;
    }

    public SdkConfig2 setDataStore(StatusListener2 dataStore) {
        this.dataStore = dataStore;
        return this;
    }

    public UserDetailCallback getEncryptor() {
        return encryptor;
    }

    public SdkConfig2 setForegroundOnly(boolean foregroundOnly) {
        this.foregroundOnly = foregroundOnly;
        return this;
    }

    public PushApi getPushApi() {
        return pushApi;
    }

    public SdkConfig2 setResourceLoader(ResultCallback5 resourceLoader) {
        this.resourceLoader = resourceLoader;
        return this;
    }

    public SdkConfig2 setCookieStore(ResponseSource cookieStore) {
        this.cookieStore = cookieStore;
        return this;
    }

    public SdkConfig2 setTaskRunner(LogPathProvider taskRunner) {
        this.taskRunner = taskRunner;
        return this;
    }

    public Countable getLocaleProvider() {
        return localeProvider;
    }

    public SdkConfig2 setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
        return this;
    }

    public MeetingListener getMetricsSink() {
        return metricsSink;
    }

    public SdkConfig2 setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
        return this;
    }

    public PluginProvider getAuthManager() {
        return authManager;
    }

    public SdkConfig2 setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    /**
     * Resolved on every call, not cached. A non-empty siteUrl wins; otherwise the site
     * configuration chooses between the two LoginSetting addresses.
     */
    public String getServerAddress() {

        if (!TextUtils.isEmpty(siteUrl)){
            return siteUrl;
        }

        return SiteConfig.getDbSettingsUpdater().isChinaSite() ? LoginSetting.getChinaServerAddress() : LoginSetting.getDefaultServerAddress();
    }

    public SdkConfig2 setClientInfo(Presenter clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    /**
     * Derived from getServerAddress, so it follows setServerAddress and setServerInfo.
     */
    public String getDomain() {
        return DomainUtil.convertDomain(getServerAddress());
    }

    public SdkConfig2 setEncryptor(UserDetailCallback encryptor) {
        this.encryptor = encryptor;
        return this;
    }

    public SdkConfig2 setClientCallback(ToggleItem clientCallback) {
        this.clientCallback = clientCallback;
        return this;
    }

    public ToggleItem getClientCallback() {
        return clientCallback;
    }

    public SdkConfig2 setPushApi(PushApi pushApi) {
        this.pushApi = pushApi;
        return this;
    }

    public int getServerPort() {
        // For example, "8443" gives 8443. "abc", or null, throws NumberFormatException and falls
        // back to the port held by AppContext.ServerConfig. If that also fails to parse, the
        // result is 443.
        try {
            return Integer.valueOf(serverPort);
        } catch (NumberFormatException e) {
            ErrorLogHelper.logError(TAG, "NumberFormatException with serverPort : " + serverPort);
            int port;
            try {
                port = Integer.valueOf(AppContext.ServerConfig.getInstance().getServerPort());
            } catch (NumberFormatException e1) {
                ErrorLogHelper.logError(TAG,
                        "NumberFormatException with DBConfig.Default.getInstance().getServerPort() : "
                                + AppContext.ServerConfig.getInstance().getServerPort());
                // Last-resort port used when neither the stored value nor the fallback value
                // parses.
                port = 443;
            }
            return port;
        }
    }

    public SdkConfig2 setMetricsSink(MeetingListener metricsSink) {
        this.metricsSink = metricsSink;
        return this;
    }

    public SdkConfig2 setAuthManager(PluginProvider authManager) {
        this.authManager = authManager;
        return this;
    }

    public MediaSourceSelector getTokenProvider() {
        return tokenProvider;
    }

    public SdkConfig2 setLoggingEnabled(boolean enabled) {
        // Stored boxed, so after this call the getter no longer applies its default of true.
        loggingEnabled = enabled;
        return this;
    }

    /**
     * Object.clone is shallow: the copy shares the extraHeaders map and every collaborator object
     * with the original, so setFlag on one copy changes the other once the map exists.
     */
    @Override
    public SdkConfig2 clone() throws CloneNotSupportedException {
        return (SdkConfig2) super.clone();
    }

    public ItemProvider getSessionStore() {
        return sessionStore;
    }

    /**
     * No login check here, unlike setServerInfo. The value takes effect on the next
     * getServerAddress or getDomain call.
     */
    public SdkConfig2 setServerAddress(String siteUrl) {
        this.siteUrl = siteUrl;
        return this;
    }

    /**
     * Unlike the other setters it returns nothing, so it cannot be chained.
     */
    public void setFlag(FeatureType flag, boolean enable) {
        putFlag(flag, enable);
    }

    public ComponentProvider2 getConnectionPolicy() {
        return connectionPolicy;
    }

    public Checker getErrorHandler() {
        return errorHandler;
    }

    public ItemListProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public SdkConfig2 setUserInfoProvider(ItemListProvider userInfoProvider) {
        this.userInfoProvider = userInfoProvider;
        return this;
    }

    public SdkConfig2 setServerInfo(String domain, String serverPort) {
        // Once a user is logged in, the call is only logged, and both the domain and the port keep
        // their old values.
        if (UiSdkInitializer.isLoggedIn()) {
            ErrorLogHelper.logError(TAG, "setServerInfo failed, user logined");
            return this;
        }
        this.siteUrl = domain;
        this.serverPort = serverPort;
        return this;
    }

    public PermissionChecker getNetworkMonitor() {
        return networkMonitor;
    }

    public SdkConfig2 setNetworkMonitor(PermissionChecker networkMonitor) {
        this.networkMonitor = networkMonitor;
        return this;
    }

    /**
     * 设置服务器端口号
     */
    public SdkConfig2 setServerPort(String serverPort) {
        // Not validated here; an unparsable value is handled by the fallbacks in getServerPort.
        this.serverPort = serverPort;
        return this;
    }

    public String getServerPath() {
        return serverPath;
    }

    public SdkConfig2 setTokenProvider(MediaSourceSelector tokenProvider) {
        this.tokenProvider = tokenProvider;
        return this;
    }

    public ActionCallback2 getEventLogger() {
        return eventLogger;
    }

    public SdkConfig2 setConnectionPolicy(ComponentProvider2 connectionPolicy) {
        this.connectionPolicy = connectionPolicy;
        return this;
    }

    public AutoRegisterConfig getEventDispatcher() {
        return eventDispatcher;
    }


    public SdkConfig2 setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Passing null restores the unset state, which reads as false. setCacheEnabled and
     * setOfflineMode behave the same way.
     */
    public SdkConfig2 setReconnectEnabled(Boolean reconnectEnabled) {
        this.reconnectEnabled = reconnectEnabled;
        return this;
    }

    public ConfActionCallback getCallbackHandler() {
        return callbackHandler;
    }


    public SdkConfig2 setCloudEnabled(boolean enabled) {
        this.cloudEnabled = enabled;
        return this;
    }


    public SdkConfig2 setCacheEnabled(Boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public CohostCheck getTracer() {
        return tracer;
    }

    public SdkConfig2 setOfflineMode(Boolean offlineMode) {
        this.offlineMode = offlineMode;
        return this;
    }

    public ShareSessionHandler getSessionManager() {
        return sessionManager;
    }


    /**
     * Always returns null, as getImageLoader and getRequestInterceptor below do, so callers must
     * handle null.
     */
    public ConnectionConfig getConnectionConfig() {
        return null;
    }

    public ConfReportListener getRetryPolicy() {
        return retryPolicy;
    }

    public SdkConfig2 setRetryPolicy(ConfReportListener retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DnsResolver getDnsResolver() {
        return dnsResolver;
    }

    public ImageLoader getImageLoader() {
        return null;
    }

    public RequestInterceptor getRequestInterceptor() {
        return null;
    }

    public StringConverter getTokenRefresher() {
        return tokenRefresher;
    }

    public boolean getStrictMode() {
        return strictMode;
    }

    public boolean getTestMode() {
        // Null means unset and reads as false.
        return testMode==null?false:testMode;
    }

    public StatusListener2 getDataStore() {
        return dataStore;
    }

    public boolean getForegroundOnly() {
        return foregroundOnly;
    }

    public boolean getSendTrace() {
        return sendTrace == null ? false : sendTrace;
    }

    public Boolean getLoggedIn() {
        return loggedIn;
    }

    /**
     * Package-private. Returns the live map, or null before the first setFlag.
     */
    Map getExtraHeaders() {
        return extraHeaders;
    }

    /**
     * Null reads as true, whereas the primitive debugEnabled defaults to false.
     */
    public boolean getDebugMode() {
        return debugMode == null ? true : debugMode;
    }

    public boolean getReportEnabled() {
        // Null reads as true, so reporting is on unless it is turned off.
        return reportEnabled == null ? true : reportEnabled;
    }

    public ConfInfoProvider getTimeoutPolicy() {
        return timeoutPolicy;
    }

    public boolean getCompressEnabled() {
        return (compressEnabled == null) ? false : compressEnabled;
    }

    public ResultProvider getFileStore() {
        return fileStore;
    }

    public SdkConfig2 setFileStore(ResultProvider fileStore) {
        this.fileStore = fileStore;
        return this;
    }

    public boolean getAutoRetry() {
        // Null reads as true.
        return autoRetry == null ? true : autoRetry;
    }

    public Converter getMediaProvider() {
        return mediaProvider;
    }

    public boolean getPushEnabled() {
        // pushEnabled is never assigned in this class, so this returns false unless same-package
        // code sets the field directly.
        return pushEnabled == null ? false : pushEnabled;
    }

    public SdkConfig2 setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
        return this;
    }

    /**
     * Backed by shareEnabled, which is written only by setShareEnabled.
     */
    public boolean isScreenShareEnabled() {
        return shareEnabled;
    }

    public SdkConfig2 setRecordEnabled(boolean recordEnabled) {
        this.recordEnabled = recordEnabled;
        return this;
    }

    public SdkConfig2 setChatVisible(Boolean chatVisible) {
        this.chatVisible = chatVisible;
        return this;
    }

    public boolean isChatEnabled() {
        // Null reads as false, so chat stays off until it is set to true. isInviteEnabled behaves
        // the same way.
        return chatVisible == null ? false : chatVisible;
    }

    public SdkConfig2 setParticipantsVisible(boolean participantsVisible) {
        this.participantsVisible = participantsVisible;
        return this;
    }

    public SdkConfig2 setInviteVisible(Boolean inviteVisible) {
        this.inviteVisible = inviteVisible;
        return this;
    }

    public boolean isInviteEnabled() {
        return inviteVisible == null ? false : inviteVisible;
    }

    public SdkConfig2 setMoreMenuVisible(Boolean moreMenuVisible) {
        this.moreMenuVisible = moreMenuVisible;
        return this;
    }

    /**
     * The getters below have no setter and no backing field: they give the unset value. Audio is
     * on unless configured, as CallConfig2 starts it.
     */
    public boolean isAudioEnabled() {
        return true;
    }

    public boolean isLiteMode() {
        return false;
    }

    public boolean isHdVideoEnabled() {
        return false;
    }

    public boolean isTabletMode() {
        return false;
    }

    public boolean isNeedConfirmPrivacy() {
        return false;
    }

    public boolean isInitOnAppStart() {
        return false;
    }

    public boolean isDataConferenceEnabled() {
        return false;
    }

    public boolean isMicMuted() {
        return false;
    }

    public boolean isCameraOn() {
        return false;
    }

    public boolean isVideoEnabled() {
        return false;
    }

    public boolean isWechatShareEnabled() {
        return false;
    }

    public boolean isLandscapeOnly() {
        return false;
    }

    /**
     * From here on, the string, object and handler getters return null every time, so callers must
     * treat each of them as unset.
     */
    public String getPrivacyUrl() {
        return null;
    }

    public String getDeviceModel() {
        return null;
    }

    public String getTenantId() {
        return null;
    }

    public Object getLogLevel() {
        return null;
    }

    public LoggerHandler getLogCollector() {
        return null;
    }

    public Object getMenuConfig() {
        return null;
    }

    public Object getEnvironmentConfig() {
        return null;
    }

    public SessionListener getSessionListener() {
        return null;
    }

    public ContactSupplier getContactSupplier() {
        return null;
    }

    public StringConverter getParticipantProvider() {
        return null;
    }

    public RecordImageConfigProvider getUserDetailProvider() {
        return null;
    }

    public Converter getUserCardProvider() {
        return null;
    }

    public Object getMenuProvider() {
        return null;
    }

    public Object getToolbarProvider() {
        return null;
    }

    public Object getTitleProvider() {
        return null;
    }

    public Object getWaterMarkProvider() {
        return null;
    }

    public Object getStatusBarProvider() {
        return null;
    }

    public Object getParticipantFilter() {
        return null;
    }

    public Object getLoginHandler() {
        return null;
    }

    public Object getLogoutHandler() {
        return null;
    }

    public Object getJoinConfHandler() {
        return null;
    }

    public Object getShareHandler() {
        return null;
    }

    public Object getContactHandler() {
        return null;
    }

    public Object getUserStateHandler() {
        return null;
    }

    public Object getRemoteControlListener() {
        return null;
    }

    public Object getLeaveListener() {
        return null;
    }

    public ConfEndedListener getConfEndedListener() {
        return null;
    }

    public Object getStartListener() {
        return null;
    }

    public Object getNetworkAccessType() {
        return null;
    }

    /**
     * Stores the Application and also makes it globally available through
     * AppContext.setApplication before any setter runs.
     */
    public SdkConfig2(Application application) {
        this.application = application;

        AppContext.setApplication(application);
    }
}
