package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.push.PushApi;

import java.util.HashMap;
import java.util.Map;

/**
 * A container for settings to be shared between related services.
 */
public class SdkConfig2 implements Cloneable {

    private static final String TAG = SdkConfig2.class.getSimpleName();

    /**
     * Boxed flags treat null as "not set", and each getter maps null to its own default. The
     * default is true for loggingEnabled, reportEnabled, autoRetry and debugMode, and false for
     * the others.
     */
    private Boolean autoRetry;

    private Boolean compressEnabled;

    private Boolean reportEnabled;

    private SessionManager sessionManager;

    private StatsReporter statsReporter;

    private Encryptor encryptor;

    private NetworkMonitor networkMonitor;

    private UserInfoProvider userInfoProvider;

    private ConfActionCallback callbackHandler;

    private Boolean loggedIn;

    private Boolean loggingEnabled;

    Boolean debugMode;

    private Boolean cloudEnabled;

    private Boolean reconnectEnabled;

    private Boolean cacheEnabled;

    private Boolean offlineMode;

    private Boolean testMode;

    private ConfReportListener retryPolicy;

    /**
     * Raw map keyed by FeatureType. It is created lazily by setFlag and stays null until the first
     * flag is set.
     */
    private Map extraHeaders;

    private boolean debugEnabled;

    private Integer serverType;

    private boolean secureEnabled;

    private boolean strictMode;

    private TimeoutPolicy timeoutPolicy;

    private DnsResolver dnsResolver;

    String appId;

    ProxyConfig proxyConfig;

    Presenter clientInfo;

    SslConfig sslConfig;

    String siteUrl;

    ComponentProvider2 connectionPolicy;

    StatusListener2 dataStore;

    LogPathProvider taskRunner;

    ModelSource imageCache;

    Tracer tracer;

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

    EventDispatcher eventDispatcher;

    MetricsSink metricsSink;

    Converter mediaProvider;

    ResultProvider fileStore;

    private Boolean sendTrace;

    /**
     * Stored as a string; getServerPort parses it and falls back when it is not a number.
     */
    String serverPort = "443";

    String serverPath = "";

    private boolean uploadEnabled = false;

    Application application;

    /**
     * Not used by outside code, which builds the config through the Application constructor.
     */
    private SdkConfig2() {
    }

    private void putFlag(FeatureType flag, boolean enable) {
        if (extraHeaders == null) {
            extraHeaders = new HashMap<>();
        }

        extraHeaders.put(flag, enable);
    }

    /**
     * Always returns null, as do the other config getters with no backing field.
     */
    public RetryConfig getRetryConfig() {
        return null;
    }

    public boolean getSecureEnabled() {
        return secureEnabled;
    }

    public ResultCallback5 getResourceLoader() {
        return resourceLoader;
    }

    /**
     * Defaults to true when never set.
     */
    public boolean getLoggingEnabled() {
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
        // An unset server type reads as 0.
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

    public ReportSettings getReportSettings() {
        return null;
    }

    public SdkConfig2 setErrorHandler(Checker errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public BitmapLoader getRequestFactory() {
        return requestFactory;
    }

    public SdkConfig2 setEventDispatcher(EventDispatcher eventDispatcher) {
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

    public ErrorListener getErrorListener() {
        return null;
    }

    public SdkConfig2 setCallbackHandler(ConfActionCallback callbackHandler) {
        this.callbackHandler = callbackHandler;
        return this;
    }

    public CookieProvider getCookieProvider() {
        return null;
    }

    public SdkConfig2 setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
        return this;
    }

    public TimeoutConfig getTimeoutConfig() {
        return null;
    }

    public SdkConfig2 setDataStore(StatusListener2 dataStore) {
        this.dataStore = dataStore;
        return this;
    }

    public Encryptor getEncryptor() {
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

    public GatewayConfig getGatewayConfig() {
        return null;
    }

    public SdkConfig2 setCookieStore(ResponseSource cookieStore) {
        this.cookieStore = cookieStore;
        return this;
    }

    public LogConfig getLogConfig() {
        return null;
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

    public MetricsSink getMetricsSink() {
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
     * An explicit siteUrl wins. Otherwise the address depends on whether the site config reports
     * the China site.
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
        return DomainValidator.normalize(getServerAddress());
    }

    public SdkConfig2 setEncryptor(Encryptor encryptor) {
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

    /**
     * Fallback order: this serverPort, then the AppContext default port, then 443. For example,
     * "8443" gives 8443; "abc" here with "" there gives 443. A null port also throws
     * NumberFormatException and falls back.
     */
    public int getServerPort() {
        try {
            return Integer.valueOf(serverPort);
        } catch (NumberFormatException e) {
            ErrorLogHelper.logError(TAG, "NumberFormatException with serverPort : " + serverPort);
            int port;
            try {
                port = Integer.valueOf(AppContext.Default.getInstance().getServerPort());
            } catch (NumberFormatException e1) {
                ErrorLogHelper.logError(TAG,
                        "NumberFormatException with DBConfig.Default.getInstance().getServerPort() : "
                                + AppContext.Default.getInstance().getServerPort());
                port = 443;
            }
            return port;
        }
    }

    public SdkConfig2 setMetricsSink(MetricsSink metricsSink) {
        this.metricsSink = metricsSink;
        return this;
    }

    public NetworkState getNetworkState() {
        return null;
    }

    public SdkConfig2 setAuthManager(PluginProvider authManager) {
        this.authManager = authManager;
        return this;
    }

    public MediaSourceSelector getTokenProvider() {
        return tokenProvider;
    }

    public SdkConfig2 setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
        return this;
    }

    /**
     * Shallow copy: the flag map and every listener or provider object are shared with the
     * original.
     */
    @Override
    public SdkConfig2 clone() throws CloneNotSupportedException {
        return (SdkConfig2) super.clone();
    }

    public ItemProvider getSessionStore() {
        return sessionStore;
    }

    public SdkConfig2 setServerAddress(String siteUrl) {
        this.siteUrl = siteUrl;
        return this;
    }

    public void setFlag(FeatureType flag, boolean enable) {
        putFlag(flag, enable);
    }

    public ComponentProvider2 getConnectionPolicy() {
        return connectionPolicy;
    }

    public Checker getErrorHandler() {
        return errorHandler;
    }

    public UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /**
     * While a user is logged in this returns without changing either siteUrl or serverPort.
     */
    public SdkConfig2 setServerInfo(String domain, String serverPort) {
        if (UiSdkInitializer.isLoggedIn()) {
            ErrorLogHelper.logError(TAG, "setServerInfo failed, user logined");
            return this;
        }
        this.siteUrl = domain;
        this.serverPort = serverPort;
        return this;
    }

    public WebSocketConfig getWebSocketConfig() {
        return null;
    }

    public NetworkMonitor getNetworkMonitor() {
        return networkMonitor;
    }

    /**
     * 设置服务器端口号
     */
    public SdkConfig2 setServerPort(String serverPort) {
        // Unlike setServerInfo, this applies even while logged in.
        this.serverPort = serverPort;
        return this;
    }

    public ProxySettings getProxySettings() {
        return null;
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

    public NetworkInfo getNetworkInfo() {
        return null;
    }

    public SdkConfig2 setConnectionPolicy(ComponentProvider2 connectionPolicy) {
        this.connectionPolicy = connectionPolicy;
        return this;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public StatsReporter getStatsReporter() {
        return statsReporter;
    }

    public SdkConfig2 setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public AccountConfig getAccountConfig() {
        return null;
    }

    /**
     * Takes a Boolean, so passing null restores the unset default of false.
     */
    public SdkConfig2 setReconnectEnabled(Boolean reconnectEnabled) {
        this.reconnectEnabled = reconnectEnabled;
        return this;
    }

    public ConfActionCallback getCallbackHandler() {
        return callbackHandler;
    }

    public SslConfig getSslConfig() {
        return sslConfig;
    }

    public SdkConfig2 setCloudEnabled(boolean enabled) {
        this.cloudEnabled = enabled;
        return this;
    }

    public FirewallPolicy getFirewallPolicy() {
        return null;
    }

    public ProxyConfig getProxyConfig() { return proxyConfig; }

    public SdkConfig2 setCacheEnabled(Boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public HostSettings getHostSettings() {
        return null;
    }

    public Tracer getTracer() {
        return tracer;
    }

    public SdkConfig2 setOfflineMode(Boolean offlineMode) {
        this.offlineMode = offlineMode;
        return this;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public IpSettings getIpSettings() {
        return null;
    }

    public SdkConfig2 setStatsReporter(StatsReporter statsReporter) {
        this.statsReporter = statsReporter;
        return this;
    }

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

    public SiteSettings getSiteSettings() {
        return null;
    }

    public StringConverter getTokenRefresher() {
        return tokenRefresher;
    }

    public boolean getStrictMode() {
        return strictMode;
    }

    public SecurityConfig getSecurityConfig() {
        return null;
    }

    public boolean getTestMode() {
        return testMode==null?false:testMode;
    }

    public StatusListener2 getDataStore() {
        return dataStore;
    }

    public boolean getForegroundOnly() {
        return foregroundOnly;
    }

    public DnsConfig getDnsConfig() {
        return null;
    }

    public boolean getSendTrace() {
        return sendTrace == null ? false : sendTrace;
    }

    public TlsConfig getTlsConfig() {
        return null;
    }

    /**
     * Returns the raw Boolean, which may be null.
     */
    public Boolean getLoggedIn() {
        return loggedIn;
    }

    /**
     * Package-private; returns the live map, or null before any flag is set.
     */
    Map getExtraHeaders() {
        return extraHeaders;
    }

    public boolean getDebugMode() {
        return debugMode == null ? true : debugMode;
    }

    public ResponseInterceptor getResponseInterceptor() {
        return null;
    }

    public boolean getReportEnabled() {
        return reportEnabled == null ? true : reportEnabled;
    }

    public TimeoutPolicy getTimeoutPolicy() {
        return timeoutPolicy;
    }

    public boolean getCompressEnabled() {
        return (compressEnabled == null) ? false : compressEnabled;
    }

    public ResultProvider getFileStore() {
        return fileStore;
    }

    public boolean getAutoRetry() {
        return autoRetry == null ? true : autoRetry;
    }

    public Converter getMediaProvider() {
        return mediaProvider;
    }

    public boolean getPushEnabled() {
        return pushEnabled == null ? false : pushEnabled;
    }

    /**
     * Also registers the application with AppContext, so building a config has a process-wide side
     * effect.
     */
    public SdkConfig2(Application application) {
        this.application = application;

        AppContext.setApplication(application);
    }
}
