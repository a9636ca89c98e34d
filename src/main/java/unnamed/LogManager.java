/*
 * Static logging facade that forwards info, warn and error calls to the one LogWriter given to
 * setLogWriter; while no writer is set, or after null is set, every call is dropped.
 */
package unnamed;

/**
 * 日志管理器封装类
 */
public final class LogManager {
    /**
     * 记录器实现
     */
    private static LogWriter logger;

    private LogManager() {
    }

    /**
     * 设置记录器
     *
     * @param logWriter 记录器实现
     */
    public static void setLogWriter(LogWriter logWriter){
        logger = logWriter;
    }

    public static void info(String tag, String msg) {
        // The field is read once into a local, so the null check and the call use the same writer.
        LogWriter writer = logger;
        if (writer == null) {
            return;
        }

        writer.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogWriter writer = logger;
        if (writer == null) {
            return;
        }

        writer.e(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogWriter writer = logger;
        if (writer == null) {
            return;
        }

        writer.w(tag, msg);
    }
}
