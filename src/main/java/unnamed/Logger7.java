/*
 * Routes debug, error and info messages through a static LogPrinter, whose default implementation
 * writes to android.util.Log only while LogConfig.isEnabled() returns true.
 */
package unnamed;

import android.util.Log;

public class Logger7 {
    /**
     * Set once at class load and never reassigned in this class, so every static call goes to
     * DefaultLogPrinter.
     */
    private static LogPrinter sink = new DefaultLogPrinter();

    public static void debug(String type, String msg) {
        sink.d(type, msg);
    }

    public static void error(String type, String msg) {
        sink.e(type, msg);
    }

    public static void info(String type, String msg) {
        sink.i(type, msg);
    }

    public interface LogPrinter {
        void d(String type, String msg);

        void e(String type, String msg);

        void i(String type, String msg);
    }

    static class DefaultLogPrinter implements LogPrinter {
        /**
         * 调试日志
         *
         * @param tag String
         * @param sb  String
         */
        @Override
        public void d(String tag, String sb) {
            // The flag is read on each call, so switching LogConfig takes effect from the next
            // message; while it is off the message is dropped.
            if (LogConfig.isEnabled()) {
                Log.d(tag, sb);
            }
        }

        /**
         * 错误日志
         *
         * @param tag String
         * @param sb  String
         */
        @Override
        public void e(String tag, String sb) {
            if (LogConfig.isEnabled()) {
                Log.e(tag, sb);
            }
        }

        /**
         * 信息日志
         *
         * @param tag String
         * @param sb  String
         */
        @Override
        public void i(String tag, String sb) {
            if (LogConfig.isEnabled()) {
                Log.i(tag, sb);
            }
        }
    }
}
