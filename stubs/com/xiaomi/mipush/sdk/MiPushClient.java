/*
 * Stand-in for the Xiaomi push SDK, which no registry here serves: only the members the app calls.
 * There is no Xiaomi push service on this machine, so it is never used and registers nothing.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static boolean shouldUseMIUIPush(Context context) {
        return false;
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
