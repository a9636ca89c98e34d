/*
 * Routes tagged log calls either to a file-backed AudioRouterLoggerHandler or to ErrorLogHelper.
 * The route is ErrorLogHelper when UtReporter has no LogPathProvider at construction time. The
 * handler is chosen once in the constructor and never reassigned, so every call on an instance
 * takes the same route.
 */
package com.huawei.hwmsdk.applicationdi;

import unnamed.ErrorLogHelper;
import unnamed.LogPathProvider;
import unnamed.LogWriter;
import unnamed.UtReporter;

public class AudioRouterLogger implements LogWriter {

    private static final String TAG = "AudioRouterLogger";
    /**
     * Stays null when UtReporter returns no LogPathProvider; each level method checks it before
     * delegating.
     */
    AudioRouterLoggerHandler audioRouterLoggerHandler;

    public AudioRouterLogger() {
        LogPathProvider logPathProvider = UtReporter.getLogPathProvider();
        if (logPathProvider != null) {
            this.audioRouterLoggerHandler = new AudioRouterLoggerHandler(logPathProvider.getLogPath());
            // Runs only after the handler is assigned, so this first message goes to the handler
            // rather than to the fallback.
            i(TAG, "init AudioRouterLogger");
        }
    }

    /**
     * Each method has a fixed ErrorLogHelper fallback: d uses logInfo, e uses logWarning, i uses
     * logError, v uses logVerbose and w uses logFatal.
     */
    public void d(String tag, String msg) {
        BaseLoggerHandler baseLoggerHandler = this.audioRouterLoggerHandler;
        if (baseLoggerHandler != null) {
            baseLoggerHandler.d(tag, msg);
        } else {
            ErrorLogHelper.logInfo(tag, msg);
        }
    }

    @Override
    public void e(String tag, String msg) {
        BaseLoggerHandler baseLoggerHandler = this.audioRouterLoggerHandler;
        if (baseLoggerHandler != null) {
            baseLoggerHandler.e(tag, msg);
        } else {
            ErrorLogHelper.logWarning(tag, msg);
        }
    }

    @Override
    public void i(String tag, String msg) {
        BaseLoggerHandler baseLoggerHandler = this.audioRouterLoggerHandler;
        if (baseLoggerHandler != null) {
            baseLoggerHandler.i(tag, msg);
        } else {
            ErrorLogHelper.logError(tag, msg);
        }
    }

    public void v(String tag, String msg) {
        BaseLoggerHandler baseLoggerHandler = this.audioRouterLoggerHandler;
        if (baseLoggerHandler != null) {
            baseLoggerHandler.v(tag, msg);
        } else {
            ErrorLogHelper.logVerbose(tag, msg);
        }
    }

    @Override
    public void w(String tag, String msg) {
        BaseLoggerHandler baseLoggerHandler = this.audioRouterLoggerHandler;
        if (baseLoggerHandler != null) {
            baseLoggerHandler.w(tag, msg);
        } else {
            ErrorLogHelper.logFatal(tag, msg);
        }
    }
}
