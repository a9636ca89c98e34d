/*
 * Routes calls the same way as the mcuvideo logger, but implements the oldvideo Logger.Listener.
 * Debug, error and info calls go to an HMELoggerHandler on the configured log path when a config
 * exists at construction, and otherwise to ErrorLogHelper.
 */
package com.huawei.hwmsdk.applicationdi;

import com.huawei.media.oldvideo.Logger;

import unnamed.SdkConfig;
import unnamed.SdkConfigProvider;
import unnamed.ErrorLogHelper;

public class SmartRoomsMcuHMELogger implements Logger.Listener {
    private static final String TAG = "SmartRoomsMcuHMELogger";

    HMELoggerHandler hmeLoggerHandler = null;

    public SmartRoomsMcuHMELogger() {
        SdkConfig sdkConfig = SdkConfigProvider.getConfig();
        if (sdkConfig != null) {
            hmeLoggerHandler = new HMELoggerHandler(sdkConfig.getLogPath());
            // Called only after the handler is assigned, so this start-up line goes to the
            // log-path handler, not ErrorLogHelper.
            i(TAG, "init SmartRoomsMcuHMELogger");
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
