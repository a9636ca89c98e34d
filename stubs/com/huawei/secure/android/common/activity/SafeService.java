// Stand-in for the outside security library's SafeService (not to be had here): a Service whose
// start intent is read without letting a malformed extra from another app crash it.
package com.huawei.secure.android.common.activity;

import android.app.Service;
import android.content.Intent;

public abstract class SafeService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            try {
                // Unparcels the extras now, so a bad parcel fails here and not in the service.
                intent.getExtras();
            } catch (RuntimeException e) {
                return START_NOT_STICKY;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
