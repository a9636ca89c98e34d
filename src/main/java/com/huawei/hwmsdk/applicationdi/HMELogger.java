/*
 * ActivityLogger.Logger2 that sends d, e and i calls to an HMELoggerHandler built from
 * UtReporter's log path. When no LogPathProvider exists at construction, it sends them to
 * ErrorLogHelper instead. The fallbacks are fixed per method: d uses logInfo, e uses logWarning
 * and i uses logError.
 */
package com.huawei.hwmsdk.applicationdi;

import unnamed.ActivityLogger;
import unnamed.ErrorLogHelper;
import unnamed.LogPathProvider;
import unnamed.UtReporter;

public class HMELogger implements ActivityLogger.Logger2 {
    /**
     * Null when no provider was registered at construction; it is never reassigned, so the route
     * is fixed for the life of the instance.
     */
    HMELoggerHandler hmeLoggerHandler;

    public HMELogger() {
        LogPathProvider logPathProvider = UtReporter.getLogPathProvider();
        if (logPathProvider != null) {
            this.hmeLoggerHandler = new HMELoggerHandler(logPathProvider.getLogPath());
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
