package unnamed;

import android.util.Log;

/**
 * 日志打印工具类
 *
 */
public class SecurityLog {

    /**
    * 为日志标签添加统一前缀
    */
    private static String buildTag(String tag) {
        // Every tag gets the same fixed prefix, so all messages from this class share one
        // searchable tag start.
        StringBuilder builder = new StringBuilder();
        builder.append("SecurityComp20000302: ");
        builder.append(tag);
        return builder.toString();
    }

    /**
     * logError
     * @param tag log tag
     * @param message log message
     */
    public static void logError(String tag, String message) {
        String fullTag = buildTag(tag);
        Log.e(fullTag, message);
    }

    /**
     * logInfo
     * @param tag log tag
     * @param message log message
     */
    public static void logInfo(String tag, String message) {
        String fullTag = buildTag(tag);
        Log.i(fullTag, message);
    }
}
