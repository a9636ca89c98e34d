package com.huawei.media.video;

import android.util.Log;

/**
 * Log switches of the media engine's Java side.
 */
public class LogFile {
    private static final String TAG = "hme_engine_java";

    /**
     * The default engine logger writes to logcat only when the engine's tag is enabled for debug
     * output (for example with {@code adb shell setprop log.tag.hme_engine_java DEBUG}).
     */
    public static boolean isOpenLogcat() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }
}
