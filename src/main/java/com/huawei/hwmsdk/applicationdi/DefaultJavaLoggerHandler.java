/*
 * LoggerHandler that writes through TagLogger after initialising "meeting.txt" under the given
 * path, prefixing each message with "[tag]" when the tag is non-empty. The TagLogger method used
 * by each entry point is fixed: c and i use info, d and v use verbose, e uses debug, j uses warn,
 * and w uses fatal.
 */
package com.huawei.hwmsdk.applicationdi;

import android.text.TextUtils;

import unnamed.EcsLogInitializer;
import unnamed.LoggerHandler;
import unnamed.TagLogger;

public class DefaultJavaLoggerHandler implements LoggerHandler {
    public DefaultJavaLoggerHandler(String logPath) {
        EcsLogInitializer.initLog(false, logPath, "meeting.txt", 5242880, 2);
    }

    @Override
    public void c(String tag, String msg) {
        if (TextUtils.isEmpty(tag)) {
            // c always marks the message with "[UserClick]", placed after the tag when one is
            // given. For example, tag "Btn" and msg "ok" yield "[Btn][UserClick]ok", while an
            // empty tag yields "[UserClick]ok".
            msg = "[UserClick]" + msg;
        } else {
            msg = "[" + tag + "][UserClick]" + msg;
        }
        TagLogger.info(msg);
    }

    @Override
    public void d(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = "[" + tag + "]" + msg;
        }
        TagLogger.verbose(msg);
    }

    @Override
    public void e(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = "[" + tag + "]" + msg;
        }
        TagLogger.debug(msg);
    }

    @Override
    public void i(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = "[" + tag + "]" + msg;
        }
        TagLogger.info(msg);
    }

    public void j(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = "[" + tag + "]" + msg;
        }
        TagLogger.warn(msg);
    }

    @Override
    public void v(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = "[" + tag + "]" + msg;
        }
        TagLogger.verbose(msg);
    }

    @Override
    public void w(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = "[" + tag + "]" + msg;
        }
        TagLogger.fatal(msg);
    }
}
