/*
 * Stand-in for the Honor push SDK, which no registry here serves: only the members the app calls.
 * There is no Honor push service on this machine, so push is not supported and a token request
 * fails.
 */
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    private static final int NOT_SUPPORTED = 8002001;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void init(Context context, boolean autoInitToken) {
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        callback.onFailure(NOT_SUPPORTED, "honor push is not supported on this device");
    }
}
