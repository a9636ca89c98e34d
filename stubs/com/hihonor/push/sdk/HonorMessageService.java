/*
 * Stand-in for the Honor push SDK: the service that the push service hands messages and new tokens
 * to. There is no Honor push service on this machine, so nothing calls it but a test that plays it.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    public void onMessageReceived(HonorPushDataMsg message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
