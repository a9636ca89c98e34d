/*
 * Stand-in for the Xiaomi push SDK: the receiver that the push service tells command results and
 * messages. There is no Xiaomi push service on this machine, so no broadcast comes; only a test
 * that plays the push service calls its methods.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
