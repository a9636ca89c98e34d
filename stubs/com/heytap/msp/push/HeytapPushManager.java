/*
 * Stand-in for the OPPO (HeyTap) push SDK, which no registry here serves: only the members the app
 * calls. There is no OPPO push service on this machine, so push is never supported and a register
 * request is answered with a failure and no register ID.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static final int NOT_SUPPORTED = -1;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onRegister(NOT_SUPPORTED, null);
    }

    public static String getRegisterID() {
        return null;
    }

    public static void getRegister() {
    }

    public static void requestNotificationPermission() {
    }
}
