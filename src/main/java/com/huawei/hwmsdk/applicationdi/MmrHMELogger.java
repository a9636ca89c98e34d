/*
 * Uses the same routing as HMELogger: an HMELoggerHandler built from UtReporter's log path, or
 * ErrorLogHelper otherwise. It also records an init message once the handler exists.
 */
package com.huawei.hwmsdk.applicationdi;

import unnamed.ActivityLogger;
import unnamed.ErrorLogHelper;
import unnamed.LogPathProvider;
import unnamed.UtReporter;

public class MmrHMELogger implements ActivityLogger.Logger2 {

    private static final String TAG = "MmrHMELogger";
    /**
     * Checked on every call. It is left null when UtReporter returns no LogPathProvider, and then
     * d, e and i go to ErrorLogHelper's logInfo, logWarning and logError respectively.
     */
    HMELoggerHandler hmeLoggerHandler;

    public MmrHMELogger() {
        LogPathProvider logPathProvider = UtReporter.getLogPathProvider();
        if (logPathProvider != null) {
            this.hmeLoggerHandler = new HMELoggerHandler(logPathProvider.getLogPath());
            // Called after the assignment so the init message reaches the HMELoggerHandler; with
            // no provider, nothing is logged at construction.
            i(TAG, "init MmrHMELogger");
        }
    }

    @Override
    public void d(String tag, String msg) {
        BaseLoggerHandler baseLoggerHandler = this.hmeLoggerHandler;
        if (baseLoggerHandler != null) {
            baseLoggerHandler.d(tag, msg);
        } else {
            ErrorLogHelper.logInfo(tag, msg);
        }
    }

    @Override
    public void e(String tag, String msg) {
        BaseLoggerHandler baseLoggerHandler = this.hmeLoggerHandler;
        if (baseLoggerHandler != null) {
            baseLoggerHandler.e(tag, msg);
        } else {
            ErrorLogHelper.logWarning(tag, msg);
        }
    }

    @Override
    public void i(String tag, String msg) {
        BaseLoggerHandler baseLoggerHandler = this.hmeLoggerHandler;
        if (baseLoggerHandler != null) {
            baseLoggerHandler.i(tag, msg);
        } else {
            ErrorLogHelper.logError(tag, msg);
        }
    }
}
