/*
 * Thin wrapper over android.util.Log that adds a fixed component prefix to every tag. debug
 * discards its input, so only error and info output reaches the log.
 */
package unnamed;

import android.util.Log;

public class SecurityLog2 {

    private static String buildTag(String tag) {
        // Example: the tag "Auth" becomes the fixed prefix followed by "Auth".
        return "SecurityComp20000302: " + tag;
    }

    public static void debug(String tag, String message) {
        // Debug output is disabled.
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        Log.e(buildTag(tag), message, throwable);
    }

    public static void error(String tag, String message) {
        Log.e(buildTag(tag), message);
    }

    public static void info(String tag, String message) {
        Log.i(buildTag(tag), message);
    }
}
