/*
 * Writes tagged messages through SdkLogger into a named log that EcsLogInitializer sets up once
 * per instance. Each level method shortens the tag with cutTag and prefixes the message with
 * "[tag]" when the shortened tag is non-empty. It then enqueues an SdkLogger entry bound to
 * logName, so the name given at construction routes every later write. c and j accept calls but
 * write nothing.
 */
package com.huawei.hwmsdk.applicationdi;

import android.os.Build;
import android.text.TextUtils;

import unnamed.EcsLogInitializer;
import unnamed.LoggerHandler;
import unnamed.SdkLogger;

public class BaseLoggerHandler implements LoggerHandler {
    private static final int MAX_TAG_LENGTH_FOR_ANDROID_7 = 23;
    /**
     * Passed to withLogger on every write; set only by the constructor.
     */
    private String logName;

    @Override
    public void c(String tag, String msg) {
    }

    public BaseLoggerHandler(String logPath, String logName) {
        this.logName = logName;
        // logName is stored before the log is initialised, and both happen before any level method
        // can enqueue to it.
        EcsLogInitializer.initLog(false, logPath, logName, 5242880, 2);
    }

    // Android 7.1 and older limit log tags to 23 characters
    private String cutTag(String tag) {
        // A null or empty tag becomes "", which also suppresses the "[tag]" prefix in the level
        // methods.
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        // On API levels above N_MR1 the tag passes through at full length.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            return tag;
        }
        // Example: a 30-character tag keeps its first 23 characters, while a tag of 23 or fewer is
        // returned as is.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    @Override
    public void d(String tag, String msg) {
        String cutTag = cutTag(tag);
        if (!TextUtils.isEmpty(cutTag)) {
            msg = "[" + cutTag + "]" + msg;
        }
        SdkLogger.debug(cutTag).withLogger(this.logName).append(msg).enqueue();
    }

    public void j(String tag, String msg) {
    }

    @Override
    public void e(String tag, String msg) {
        String cutTag = cutTag(tag);
        if (!TextUtils.isEmpty(cutTag)) {
            msg = "[" + cutTag + "]" + msg;
        }
        SdkLogger.errorWithTag(cutTag).withLogger(this.logName).append(msg).enqueue();
    }

    @Override
    public void i(String tag, String msg) {
        String cutTag = cutTag(tag);
        if (!TextUtils.isEmpty(cutTag)) {
            msg = "[" + cutTag + "]" + msg;
        }
        SdkLogger.infoWithTag(cutTag).withLogger(this.logName).append(msg).enqueue();
    }

    @Override
    public void v(String tag, String msg) {
        String cutTag = cutTag(tag);
        if (!TextUtils.isEmpty(cutTag)) {
            msg = "[" + cutTag + "]" + msg;
        }
        SdkLogger.verbose(cutTag).withLogger(this.logName).append(msg).enqueue();
    }

    @Override
    public void w(String tag, String msg) {
        String cutTag = cutTag(tag);
        if (!TextUtils.isEmpty(cutTag)) {
            msg = "[" + cutTag + "]" + msg;
        }
        SdkLogger.warn(cutTag).withLogger(this.logName).append(msg).enqueue();
    }
}
