/*
 * Writes info, error and warning messages to Android Log, each level gated by its own static
 * switch. The tag names the calling class, method and line, preceded by the prefix unless it is
 * empty.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具类
 */
public class HmsLogger {
    public static String logPrefix = "[hms_5g_kit_sdk]"; //打印前缀
    public static boolean infoEnabled = true; // 是否允许打印信息日志
    public static boolean errorEnabled = true; // 是否允许打印错误日志
    public static boolean warnEnabled = true;  // 是否允许打印警告

    public static void logInfo(String msg) {
        if (!infoEnabled) {
            return;
        }
        Log.i(buildTag(getCallerElement()), msg);
    }

    public static void logError(String msg) {
        if (!errorEnabled) {
            return;
        }
        Log.e(buildTag(getCallerElement()), msg);
    }

    public static void logWarn(String msg) {
        if (!warnEnabled) {
            return;
        }
        Log.w(buildTag(getCallerElement()), msg);
    }

    public static StackTraceElement getCallerElement() {
        // The fixed index depends on the call depth through logInfo, logError or logWarn; a call
        // from anywhere else returns a different frame.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static String buildTag(StackTraceElement caller) {
        String className = caller.getClassName();
        String finalTag = String.format("%s.%s(L:%d)",
            className.substring(className.lastIndexOf(".") + 1), caller.getMethodName(),
            caller.getLineNumber());
        if (!TextUtils.isEmpty(logPrefix)) {
            finalTag = logPrefix + ":" + finalTag;
        }
        return finalTag;
    }
}
