/*
 * Stand-in for the vivo push SDK, which no registry here serves: only the members the app calls.
 * There is no vivo push service on this machine, so push is not supported, turning it on fails and
 * there is no registration ID.
 */
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final int NOT_SUPPORTED = 101;

    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(NOT_SUPPORTED);
    }

    public String getRegId() {
        return null;
    }
}
