/*
 * Stand-in for the vivo push SDK: the receiver that the push service tells the app's registration
 * ID. There is no vivo push service on this machine, so no broadcast comes; only a test that plays
 * the push service calls onReceiveRegId.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public void onReceiveRegId(Context context, String regId) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
