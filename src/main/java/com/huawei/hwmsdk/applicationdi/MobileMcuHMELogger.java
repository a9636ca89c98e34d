/*
 * Forwards the media engine's Logger.Listener calls at debug, error and info level to a sink
 * chosen when the object is built. If SdkConfigProvider supplies a config, the sink is an
 * HMELoggerHandler on the configured log path; otherwise it is the matching ErrorLogHelper method.
 */
package com.huawei.hwmsdk.applicationdi;

import com.huawei.media.mcuvideo.Logger;

import unnamed.SdkConfig;
import unnamed.SdkConfigProvider;
import unnamed.ErrorLogHelper;

public class MobileMcuHMELogger implements Logger.Listener {
    private static final String TAG = "MobileMcuHMELogger";

    /**
     * Stays null when getConfig returned null, and each level method checks it on every call to
     * pick between the handler and ErrorLogHelper.
     */
    HMELoggerHandler hmeLoggerHandler = null;

    public MobileMcuHMELogger() {
        SdkConfig sdkConfig = SdkConfigProvider.getConfig();
        if (sdkConfig != null) {
            hmeLoggerHandler = new HMELoggerHandler(sdkConfig.getLogPath());
            // Runs after the handler is assigned, so this first line goes to the log-path handler
            // rather than ErrorLogHelper.
            i(TAG, "init MobileMcuHMELogger");
        }
    }


    @Override
    public void d(String s, String s1) {
        if (hmeLoggerHandler != null) {
            hmeLoggerHandler.d(s, s1);
        } else {
            ErrorLogHelper.logDebug(s, s1);
        }
    }

    @Override
    public void e(String s, String s1) {
        if (hmeLoggerHandler != null) {
            hmeLoggerHandler.e(s, s1);
        } else {
            ErrorLogHelper.logError(s, s1);
        }
    }

    @Override
    public void i(String s, String s1) {
        if (hmeLoggerHandler != null) {
            hmeLoggerHandler.i(s, s1);
        } else {
            ErrorLogHelper.logInfo(s, s1);
        }
    }
}
