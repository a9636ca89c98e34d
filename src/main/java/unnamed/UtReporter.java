package unnamed;

import android.util.Log;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.UUID;

/**
 * The app's shared hub for logging, usage reports, the background thread pool and the app facts
 * that UiSdkInitializer and SdkPreInit hand in at start.
 * Log lines go to the log handler given to init (the meeting log file), else to the Java logger
 * handler set by SdkPreInit, and to logcat while logging to the console is enabled. Usage events go
 * to the report listener given to init (UtReporter2 by default), which hands them to the UT service.
 */
public final class UtReporter {
    private static final UtReporter INSTANCE = new UtReporter();

    private static final int LOG_KEEP_DAYS = 7;

    private static volatile LoggerHandler logHandler;
    private static volatile LoggerHandler javaLoggerHandler;
    private static volatile LogPathProvider loggerHandle;
    private static volatile SubThreadExecutor threadpoolHandle;
    private static volatile LogPathProvider logPathProvider;
    private static volatile FileUriProvider fileProvider;
    private static volatile ActivityUrlChecker permissionChecker;
    private static volatile ConfReportListener reportListener;
    private static volatile StatusListener2 crashReporter;
    private static volatile Hms5GKitHandler hms5GKitHandler;
    private static volatile Object navigator;
    private static volatile boolean logEnabled = true;
    private static volatile boolean sdkInited;
    private static volatile boolean uploadEnabled;
    private static volatile boolean landscapeOnly;
    private static volatile String appId;
    private static volatile String appVersion;
    private static volatile String deviceModel;
    private static volatile String accessAddress;
    private static volatile String customVersionName = "";
    private static volatile long publishTimestamp;
    private static volatile int targetSdkVersion;

    private UtReporter() {
    }

    public static UtReporter getInstance() {
        return INSTANCE;
    }

    public static UtReporter getReporter() {
        return INSTANCE;
    }

    /**
     * Called once by UiSdkInitializer. The UI builder, the unused slot and the model type are taken
     * for the SDK's own use and not kept here.
     */
    public static void init(Object logLevel, LogPathProvider pathProvider, Object uiBuilder, Object unused,
            FileUriProvider uriProvider, ActivityUrlChecker rationaleChecker, LoggerHandler handler,
            Object modelType, ConfReportListener listener) {
        logPathProvider = pathProvider;
        fileProvider = uriProvider;
        permissionChecker = rationaleChecker;
        logHandler = handler;
        reportListener = listener;
    }

    /**
     * The listener given to init; before init, events are dropped by a NoOpTracker.
     */
    public static ConfReportListener getReportListener() {
        ConfReportListener listener = reportListener;
        return listener != null ? listener : new NoOpTracker();
    }

    public static LogPathProvider getLogPathProvider() {
        return logPathProvider != null ? logPathProvider : loggerHandle;
    }

    public static FileUriProvider getFileProvider() {
        return fileProvider;
    }

    public static ActivityUrlChecker getPermissionChecker() {
        return permissionChecker;
    }

    public static StatusListener2 getCrashReporter() {
        return crashReporter;
    }

    public static void setCrashReporter(StatusListener2 reporter) {
        crashReporter = reporter;
    }

    public static Hms5GKitHandler getHms5GKitApi() {
        return hms5GKitHandler;
    }

    public static void setHms5GKitHandler(Hms5GKitHandler handler) {
        hms5GKitHandler = handler;
    }

    public static LoggerHandler getJavaLoggerHandler() {
        return javaLoggerHandler;
    }

    public static void setJavaLoggerHandler(LoggerHandler handler) {
        javaLoggerHandler = handler;
    }

    public static LogPathProvider getLoggerHandle() {
        return loggerHandle;
    }

    public static void setLoggerHandle(LogPathProvider handle) {
        loggerHandle = handle;
    }

    public static SubThreadExecutor getThreadpoolHandle() {
        return threadpoolHandle;
    }

    public static void setThreadpoolHandle(SubThreadExecutor handle) {
        threadpoolHandle = handle;
    }

    /**
     * Whether log lines are also written to logcat.
     */
    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setNavigator(Object appNavigator) {
        navigator = appNavigator;
    }

    public static boolean isSdkInited() {
        return sdkInited;
    }

    public static void setSdkInited(boolean inited) {
        sdkInited = inited;
    }

    public static void setUploadEnabled(boolean enabled) {
        uploadEnabled = enabled;
    }

    public static void setLandscapeOnly(boolean only) {
        landscapeOnly = only;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static void setDeviceModel(String model) {
        deviceModel = model;
    }

    public static void setAccessAddress(String address) {
        accessAddress = address;
    }

    public static String getCustomVersionName() {
        return customVersionName;
    }

    public static long getPublishTimestamp() {
        return publishTimestamp;
    }

    public static void setBuildTimestamp(long timestamp) {
        publishTimestamp = timestamp;
    }

    /**
     * The app's target SDK level, set from the application info at start.
     */
    public static int getTargetSdkVersion() {
        return targetSdkVersion;
    }

    public static void setTargetSdkVersion(int version) {
        targetSdkVersion = version;
    }

    /**
     * The terminal headers name this app: its version, its app id and the platform.
     */
    public static String getTerminalVersion() {
        return appVersion;
    }

    public static String getTerminalAppId() {
        return appId;
    }

    public static String getTerminalPlatform() {
        return "Android";
    }

    /**
     * This app runs as the personal client, not on a meeting-room device.
     */
    public static boolean isRoomsDevice() {
        return false;
    }

    /**
     * Network changes are followed through the system's default network.
     */
    public static boolean isDefaultNetworkCallbackEnabled() {
        return true;
    }

    /**
     * Days the meeting SDK keeps its log files.
     */
    public static int getLogKeepDays() {
        return LOG_KEEP_DAYS;
    }

    /**
     * The SDK's own RTC media stack and logging in from several apps at once are not used.
     */
    public static boolean isEnableRtc() {
        return false;
    }

    public static boolean isSupportMultiAppLogin() {
        return false;
    }

    public static String getOsName() {
        return DeviceRomChecker.isHarmonyOs() ? "harmony" : "android";
    }

    public static String generateUniqueId() {
        return UUID.randomUUID().toString();
    }

    public void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public void info(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public void warning(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public void error(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public void verbose(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public void fatal(String tag, String msg) {
        log(Log.ASSERT, tag, msg);
    }

    private static void log(int level, String tag, String msg) {
        LoggerHandler handler = logHandler != null ? logHandler : javaLoggerHandler;
        if (handler != null) {
            switch (level) {
                case Log.DEBUG:
                    handler.d(tag, msg);
                    break;
                case Log.INFO:
                    handler.i(tag, msg);
                    break;
                case Log.WARN:
                    handler.w(tag, msg);
                    break;
                case Log.VERBOSE:
                    handler.v(tag, msg);
                    break;
                default:
                    handler.e(tag, msg);
                    break;
            }
        }
        if (logEnabled || handler == null) {
            Log.println(level, tag == null ? "" : tag, msg);
        }
    }

    /**
     * Sends one usage event: its name, then its values as text, to the report listener.
     */
    public void reportEvent(String event, Object... values) {
        String[] texts = new String[values == null ? 0 : values.length];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = values[i] == null ? "" : String.valueOf(values[i]);
        }
        getReportListener().reportArrayEvent(event, "", texts);
    }

    /**
     * Sends a usage event that carries one number.
     */
    public void reportEvent(int value, String event) {
        reportEvent(event, value);
    }

    /**
     * The thread-pool handle's scheduler once SdkPreInit has set one, else the io scheduler.
     */
    public Scheduler getSubThreadSchedule() {
        SubThreadExecutor handle = threadpoolHandle;
        return handle != null ? handle.getSubThreadSchedule() : Schedulers.io();
    }

    /**
     * Told by the network observer when the network comes, goes or changes type; the usage log
     * records it, so later events read against the right network.
     */
    public void onNetworkChanged() {
        info("UtReporter", "network changed");
    }

    public void start(Runnable runnable) {
        SubThreadExecutor handle = threadpoolHandle;
        if (handle != null) {
            handle.start(runnable);
        } else {
            Schedulers.io().scheduleDirect(runnable);
        }
    }
}
