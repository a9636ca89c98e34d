/*
 * Prints tagged messages to logcat at five levels and appends each printed line to a text file
 * under a configurable directory. log filters by logSwitch and logLevel, prints, then queues
 * writeLogToFile on a single-thread executor, so file I/O leaves the caller's thread and lines
 * keep call order. Files rotate through a- to d-ShareLog.txt once one reaches 2 MiB, and the
 * current letter is kept in fileMark and in the "log_mark" SharedPreferences entry. setLogPath
 * must run first: while logPath is empty, lines reach logcat only.
 */
package com.huawei.idea.ideasharesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.idea.ideasharesdk.exception.IdeaLogException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 打印日志工具类.
 *
 */
public class LogUtil {
    private static final int DEBUG_LOG_LEVEL = 3;

    /**
     * 2 MiB = 2,097,152 bytes; a file at or above this size triggers rotation before the next line
     * is written.
     */
    private static final long MAX_SIZE = 1024 * 1024 * 2;

    private static final String LOG_NAME_SUFFIX = "-ShareLog.txt";
    // 日志等级__error level
    private static final int ERROR_LOG_LEVEL = 0;
    // 日志等级__warning level
    private static final int WARNING_LOG_LEVEL = 1;
    // 日志等级__information level
    private static final int INFO_LOG_LEVEL = 2;
    // 日志等级__verbose level
    private static final int VERBOSE_LOG_LEVEL = 4;
    private static final boolean LOG_WRITE_TO_FILE = true;
    private static final SimpleDateFormat DATA_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
    // 用于将日志写入文件的请求
    private static final Executor LOG_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Levels are ordered ERROR 0, WARNING 1, INFO 2, DEBUG 3, VERBOSE 4; any message other than an
     * error is shown only when its level is at most this value, so the default 4 lets all through.
     */
    private static int logLevel = VERBOSE_LOG_LEVEL;
    private static boolean logSwitch = true;
    // 日志根路径
    private static String logPath = "";
    // 用于区分文件，文件名前缀
    private static char fileMark = 'a';

    private static String Tag = "LogUtil";

    private static SharedPreferences sharedPreferences;

    /**
     * Returns the file named by the current fileMark inside path, creating it empty if absent and
     * throwing IdeaLogException if creation fails.
     */
    private static File createLogFile(File path) {
        File logFile = new File(path, fileMark + LOG_NAME_SUFFIX);
        if (!logFile.exists()) {
            try {
                boolean createResult = logFile.createNewFile();
                if (!createResult) {
                    throw new IdeaLogException("Create new log file failed...");
                }
            } catch (IOException e) {
                throw new IdeaLogException("Create log file failed...", e);
            }
        }
        return logFile;
    }

    /**
     * 获取异常日志
     *
     * @param throwable throwable
     * @return 异常详情
     */
    public static String createPrintError(Throwable throwable) {
        StringBuilder errorDetail = new StringBuilder();
        errorDetail.append(throwable.getClass().getName() + ": " + throwable.getMessage());
        errorDetail.append(System.lineSeparator());
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        // The trace is capped at ten frames, so an exception 50 frames deep yields the header line
        // plus ten "at" lines.
        for (int index = 0; index < stackTraceElements.length && index < 10; index++) {
            StackTraceElement stackTraceElement = stackTraceElements[index];
            errorDetail.append("    at ");
            errorDetail.append(stackTraceElement.toString());
            errorDetail.append(System.lineSeparator());
        }

        return errorDetail.toString();
    }

    /**
     * 打印debug日志
     *
     * @param tag   日志标识
     * @param error Throwable
     */
    public static void debug(String tag, Object error) {
        // toString is called on error, so passing null throws NullPointerException.
        log(tag, error.toString(), Log.DEBUG);
    }

    /**
     * 打印debug日志
     *
     * @param tag  日志标识
     * @param text 文本信息
     */
    public static void debug(String tag, String text) {
        // Log.DEBUG equals 3, the same value as DEBUG_LOG_LEVEL, so log takes its debug branch.
        log(tag, text, Log.DEBUG);
    }

    /**
     * Removes a stale file from an earlier rotation cycle so that the new current file starts
     * empty; a missing file is ignored.
     */
    private static void deleteLogFile(File path, String fileName) {
        File file = new File(path, fileName);
        if (file.exists()) {
            boolean isSuccess = file.delete();
            if (!isSuccess) {
                throw new IdeaLogException("delete old log failed...");
            }
        }
    }

    /**
     * 打印error日志
     *
     * @param tag   日志标识
     * @param error Throwable
     */
    public static void error(String tag, Object error) {
        log(tag, error.toString(), ERROR_LOG_LEVEL);
    }

    /**
     * 打印error日志
     *
     * @param tag  日志标识
     * @param text 文本信息
     */
    public static void error(String tag, String text) {
        log(tag, text, ERROR_LOG_LEVEL);
    }

    /**
     * 获取当前文件用于保存日志
     *
     * @param currentFileName 日志文件名称路径
     */
    private static void getCurrentLogFileMark(String currentFileName) {
        // Without an application context the letter is recovered from the newest log file on disk;
        // with one it comes from the stored "log_mark" preference, defaulting to 'a'.
        Context applicationContext = ContextUtils.getApplicationContext();
        if (null == applicationContext) {
            fileMark = getLastModifiedLogMark(currentFileName);
            return;
        }
        if (sharedPreferences == null) {
            sharedPreferences =
                    applicationContext.getSharedPreferences("belterex_config", Context.MODE_PRIVATE);
        }
        char fileName = sharedPreferences
                .getString("log_mark", "a")
                .charAt(0);
        fileMark = fileName;
        // Writes the letter back to preferences and logs it, which queues one file write under the
        // new mark.
        refreshFileMark(fileName);
    }

    private static char getLastModifiedLogMark(String currentFileName) {
        List<File> listFiles = getLogFiles(currentFileName);
        if (listFiles == null || listFiles.isEmpty()) {
            return 'a';
        }

        File maxModifiedTimeFile = listFiles.get(0);
        for (File file : listFiles) {
            if (file.lastModified() > maxModifiedTimeFile.lastModified()) {
                maxModifiedTimeFile = file;
            }
        }
        String maxModifiedFileName = maxModifiedTimeFile.getName();
        // Strips "-ShareLog.txt" and takes the first character, so "c-ShareLog.txt" yields 'c'; a
        // file named only by the suffix falls back to 'a'.
        String logIndex = maxModifiedFileName.substring(0, maxModifiedFileName.length() - LOG_NAME_SUFFIX.length());
        if (!TextUtils.isEmpty(logIndex)) {
            return logIndex.charAt(0);
        }
        return 'a';
    }

    /**
     * currentFileName is the log directory; only regular files ending in the suffix are returned,
     * and an absent or unlistable directory gives an empty list.
     */
    private static List<File> getLogFiles(String currentFileName) {
        File file = new File(currentFileName);
        List<File> result = new ArrayList<>();
        if (!file.exists()) {
            return result;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return result;
        }
        for (File childFile : listFiles) {
            if (childFile.isFile() && childFile.getName().endsWith(LOG_NAME_SUFFIX)) {
                result.add(childFile);
            }
        }
        return result;
    }

    public static String getLogPath() {
        return logPath;
    }

    /**
     * 打印info日志
     *
     * @param tag   日志标识
     * @param error Throwable
     */
    public static void info(String tag, Object error) {
        log(tag, error.toString(), INFO_LOG_LEVEL);
    }

    /**
     * 打印info日志
     *
     * @param tag  日志标识
     * @param text 文本信息
     */
    public static void info(String tag, String text) {
        log(tag, text, INFO_LOG_LEVEL);
    }

    private static void log(final String tag, final String text, final int level) {
        if (!logSwitch) {
            return;
        }
        final char type;
        // The thread id is taken on the calling thread before the write is queued, so the file
        // records the caller rather than the executor thread.
        long threadId = android.os.Process.myTid();
        // Errors bypass logLevel and are printed whenever logSwitch is on; an unknown level number
        // reaches the final branch and is dropped.
        if (level == ERROR_LOG_LEVEL) {
            android.util.Log.e(tag, text);
            type = 'E';
        } else if (level == WARNING_LOG_LEVEL && level <= logLevel) {
            android.util.Log.w(tag, text);
            type = 'W';
        } else if (level == DEBUG_LOG_LEVEL && level <= logLevel) {
            android.util.Log.d(tag, text);
            type = 'D';
        } else if (level == INFO_LOG_LEVEL && level <= logLevel) {
            android.util.Log.i(tag, text);
            type = 'I';
        } else if (level == VERBOSE_LOG_LEVEL && level <= logLevel) {
            android.util.Log.v(tag, text);
            type = 'V';
        } else {
            return;
        }

        if (LOG_WRITE_TO_FILE) {
            LOG_EXECUTOR.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            writeLogEntry(type, tag, text, threadId);
                        }
                    });
        }
    }

    /**
     * Persists the letter under "log_mark" in "belterex_config"; if no preferences exist yet and
     * no context is available, nothing is saved.
     */
    private static void refreshFileMark(char nameIndex) {
        if (sharedPreferences == null) {
            Context applicationContext = ContextUtils.getApplicationContext();
            if (null == applicationContext) {
                return;
            }
            sharedPreferences =
                    applicationContext.getSharedPreferences("belterex_config", Context.MODE_PRIVATE);
        }
        sharedPreferences
                .edit()
                .putString("log_mark", String.valueOf(nameIndex))
                .apply();
        // This info call goes through log itself, so each refresh adds one line to the current
        // file.
        info(Tag, "current file mark:" + nameIndex);
    }

    /**
     * 可以设置日志等级来筛选日志
     *
     * @param level 日志等级
     */
    public static void setLogLevel(int level) {
        // E.g. 2 keeps error, warning and info and drops debug and verbose.
        LogUtil.logLevel = level;
    }

    /**
     * 设置日志路径
     *
     * @param logPath 日志路径
     */
    public static void setLogPath(String logPath) {
        LogUtil.logPath = logPath;
        // Picks the file letter that later writes append to.
        getCurrentLogFileMark(logPath);
        info(Tag, "current file mark:" + fileMark);
    }

    /**
     * 控制日志打印的开关
     *
     * @param isOpen true表示打开，false表示关闭
     */
    public static void setLogSwitch(boolean isOpen) {
        // false silences everything, errors included, in both logcat and the file.
        LogUtil.logSwitch = isOpen;
    }

    /**
     * 校验日志打印路径
     *
     * @param fileName 日志路径
     */
    public static void validateLogPath(String fileName) {
        if (null == fileName) {
            throw new IdeaLogException("log path is null...");
        }
        // Paths over 225 characters are rejected; a missing directory is created with its parents.
        // logPath is not set here.
        if (fileName.length() > 225) {
            throw new IdeaLogException("log path too long...");
        }
        File file = new File(fileName);
        if (!file.exists()) {
            boolean isSuccess = file.mkdirs();
            if (!isSuccess) {
                throw new IdeaLogException("invalid log path...");
            }
        }
    }

    /**
     * 打印Verbose日志
     *
     * @param tag   日志标识
     * @param error Throwable
     */
    public static void verbose(String tag, Object error) {
        log(tag, error.toString(), VERBOSE_LOG_LEVEL);
    }

    /**
     * 打印Verbose日志
     *
     * @param tag  日志标识
     * @param text 文本信息
     */
    public static void verbose(String tag, String text) {
        log(tag, text, VERBOSE_LOG_LEVEL);
    }

    /**
     * 打印warning日志
     *
     * @param tag   日志标识
     * @param error Throwable
     */
    public static void warn(String tag, Object error) {
        log(tag, error.toString(), WARNING_LOG_LEVEL);
    }

    /**
     * 打印warning日志
     *
     * @param tag  日志标识
     * @param text 文本信息
     */
    public static void warn(String tag, String text) {
        log(tag, text, WARNING_LOG_LEVEL);
    }

    /**
     * Package-visible entry point used by the task log queues; it adds nothing over
     * writeLogToFile.
     */
    static void writeLogEntry(char type, String tag, String text, long threadId) {
        writeLogToFile(type, tag, text, threadId);
    }

    private static void writeLogToFile(char type, String tag, String text, long threadId) {
        Date date = new Date(System.currentTimeMillis());
        // Line format: timestamp, [pid:tid], level letter, tag and text, separated by four spaces.
        String logLine =
                DATA_FORMAT.format(date)
                        + "    "
                        + "["
                        + android.os.Process.myPid()
                        + ":"
                        + threadId
                        + "]"
                        + "    "
                        + type
                        + "    "
                        + tag
                        + "    "
                        + text;
        // The line is built first but dropped while no path has been set.
        if (logPath.isEmpty()) {
            return;
        }
        File path = new File(logPath);
        if (!path.exists()) {
            boolean isSuccess = path.mkdirs();
            if (!isSuccess) {
                throw new IdeaLogException(
                        "create log path failed, tag = " + tag + "; text = " + text);
            }
        }
        File logFile = createLogFile(path);
        // Example: with fileMark 'b' and b-ShareLog.txt at 2 MiB, fileMark becomes 'c', any old
        // c-ShareLog.txt is deleted, a fresh one is created and "c" is stored; from 'd' the cycle
        // restarts at 'a'.
        if (logFile.length() >= MAX_SIZE) {
            // 轮换使用 a 到 d 四个日志文件
            if (fileMark < 'd') {
                // Pre-increment moves fileMark before the name is built, so the file deleted is
                // the next one, not the full one.
                deleteLogFile(path, ++fileMark + LOG_NAME_SUFFIX);
            } else {
                deleteLogFile(path, 'a' + LOG_NAME_SUFFIX);
                fileMark = 'a';
            }
            logFile = createLogFile(path);
            refreshFileMark(fileMark);
        }

        try (FileWriter fileWriter = new FileWriter(logFile, true);
             BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
            bufferedWriter.write(logLine);
            bufferedWriter.newLine();
            bufferedWriter.flush();
        } catch (IOException e) {
            // Runs on the executor thread, so this exception is raised there rather than in the
            // code that called log.
            throw new IdeaLogException("Write to log file failed ...", e);
        }
    }
}
