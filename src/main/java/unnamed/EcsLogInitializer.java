/*
 * Sets up file logging once the path and name are known to be non-empty. It creates the log folder
 * and an fr_exception subfolder, installs a default global appender once, and registers a named
 * appender for logName once. It then picks the active log file and level from the debug flag:
 * debug mode writes to the named file at DEBUG, and otherwise logging goes to meeting.txt at INFO.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

public final class EcsLogInitializer {

    public static void initLog(boolean isDebugModel, String logPath, String logName, int logFileSize, int logMaxCount) {
        TagLogger.info("start initECSLog. path: " + logPath + " name:" + logName);
        setupLogger(isDebugModel, logPath, logName, logFileSize, logMaxCount);
    }

    private static void setupLogger(boolean isDebugModel, String logPath, String logName, int logFileSize, int logMaxCount) {
        if (TextUtils.isEmpty(logPath)) {
            return;
        }
        if (TextUtils.isEmpty(logName)) {
            return;
        }
        File file = new File(logPath);
        // No separator is added here, so logPath needs a trailing one: "/data/log/" gives
        // "/data/log/fr_exception/", while "/data/log" gives "/data/logfr_exception/".
        File exFile = new File(logPath + "fr_exception/");
        // mkdirs also returns false when the folder already exists, so a false result is only
        // logged.
        if (!exFile.mkdirs()) {
            TagLogger.debug("make fr_exception failed.");
        }
        if (!file.isDirectory()) {
            boolean mkdirs;
            try {
                mkdirs = file.mkdirs();
            } catch (SecurityException e) {
                TagLogger.debug("logcat ecs error.");
                return;
            }
            if (!mkdirs) {
                return;
            }
        }
        // The global size and count are applied only when the global logger is first created;
        // later calls with other values don't change them.
        if (SdkLogger.getLogger() == null) {
            SdkLogger.setLogger2(new DefaultLogAppender(isDebugModel));
            SdkLogger.setLogFileSize(logFileSize);
            SdkLogger.setLogFileCount(logMaxCount);
        }
        // Once a name is registered, it keeps its first appender and that appender's settings.
        if (logName != null && SdkLogger.getNamedLogger(logName) == null) {
            AbstractFileLogger appender = new DefaultLogAppender(isDebugModel);
            appender.setFilePath(logPath + "/" + logName);
            appender.setMaxFileSize(logFileSize);
            appender.setFileCount(logMaxCount);
            SdkLogger.registerLogger(logName, appender);
        }
        if (isDebugModel) {
            SdkLogger.setLogPath(logPath + "/" + logName);
            SdkLogger.setLogLevel(LogLevel2.DEBUG);
            TagLogger.info("set Logcat ECS DEBUG");
            return;
        }
        SdkLogger.setLogPath(logPath + "/meeting.txt");
        SdkLogger.setLogLevel(LogLevel2.INFO);
        TagLogger.info("set Logcat ECS ERROR");
    }
}
