/*
 * Sends each message to Android's logcat at the matching level and, while saving is on, first
 * passes it to the native saveLog with module index 1, the level's ordinal (DEBUG 0 to ERROR 3)
 * and the text "[" + tag + "]" + message.
 */
package com.huawei.videoengine;

import android.util.Log;

public final class VideoLog {
    /**
     * Only AbandanSaveLog changes this flag, so once it is cleared native saving stays off.
     */
    private static boolean mIsSaveLog = true;

    private enum LogLevel {
        DEBUG, INFO, WARN, ERROR
    }

    public static void AbandanSaveLog() {
        mIsSaveLog = false;
    }

    public static void dLog(String TAG, String msg) {
        if (mIsSaveLog) {
            saveLog(1, LogLevel.DEBUG.ordinal(), "[" + TAG + "]" + msg);
        }
        Log.d(TAG, msg);
    }

    public static void eLog(String TAG, String msg) {
        if (mIsSaveLog) {
            saveLog(1, LogLevel.ERROR.ordinal(), "[" + TAG + "]" + msg);
        }
        Log.e(TAG, msg);
    }

    public static void iLog(String TAG, String msg) {
        if (mIsSaveLog) {
            saveLog(1, LogLevel.INFO.ordinal(), "[" + TAG + "]" + msg);
        }
        Log.i(TAG, msg);
    }

    public static void wLog(String TAG, String msg) {
        if (mIsSaveLog) {
            saveLog(1, LogLevel.WARN.ordinal(), "[" + TAG + "]" + msg);
        }
        Log.w(TAG, msg);
    }

    static native void saveLog(int idxModule, int idxLevel, String logStr);
}
