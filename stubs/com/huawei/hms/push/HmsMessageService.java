/*
 * Stand-in for the vendor's push kit, which is not fetched here: the service that the push kit
 * hands messages and new tokens to. There is no push service on this machine, so nothing calls it
 * but a test that plays the push kit.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
