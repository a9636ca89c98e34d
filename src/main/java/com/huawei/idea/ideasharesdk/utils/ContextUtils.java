/*
 * Keeps one process-wide application Context in a static field so code without a Context can reach
 * it; getApplicationContext returns null until setApplicationContext has run.
 */
package com.huawei.idea.ideasharesdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public class ContextUtils {
    @SuppressLint( "StaticFieldLeak" )
    private static Context mContext;

    public static Context getApplicationContext() {
        return mContext;
    }

    public static void setApplicationContext(Context context) {
        // A null argument is ignored and the earlier context stays.
        if (null != context) {
            mContext = context.getApplicationContext();
        }
    }

    private ContextUtils() {
    }
}
