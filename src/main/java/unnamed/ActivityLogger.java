/*
 * Static logging facade: debug, error and info forward to one swappable Logger2 kept in a static
 * field shared by every caller. setLogger replaces that logger for all later calls. A null
 * argument falls back to a fresh DefaultLogger, so the field is never null. DefaultLogger writes
 * to Android logcat only while LogFile.isOpenLogcat() reports true and otherwise drops the
 * message.
 */
package unnamed;

import android.util.Log;

import com.huawei.media.video.LogFile;

public class ActivityLogger {
    private static Logger2 sLogger = new DefaultLogger();

    public static void setLogger(Logger2 logger) {
        sLogger = logger != null ? logger : new DefaultLogger();
    }

    public static void debug(String tag, String message) {
        sLogger.d(tag, message);
    }

    public static void error(String tag, String message) {
        sLogger.e(tag, message);
    }

    public static void info(String tag, String message) {
        sLogger.i(tag, message);
    }

    public interface Logger2 {
        void d(String tag, String message);

        void e(String tag, String message);

        void i(String tag, String message);
    }

    static class DefaultLogger implements Logger2 {

        @Override
        public void d(String tag, String message) {
            // The switch is read on every call, so turning logcat on or off takes effect at once
            // without installing a new logger.
            if (LogFile.isOpenLogcat()) {
                Log.d(tag, message);
            }
        }

        @Override
        public void e(String tag, String message) {
            if (LogFile.isOpenLogcat()) {
                Log.e(tag, message);
            }
        }

        @Override
        public void i(String tag, String message) {
            if (LogFile.isOpenLogcat()) {
                Log.i(tag, message);
            }
        }
    }
}
