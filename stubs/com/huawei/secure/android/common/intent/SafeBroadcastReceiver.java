// Stand-in for the outside security library's SafeBroadcastReceiver (not to be had here): a
// BroadcastReceiver that hands each broadcast to a(context, intent), with a malformed extra from
// another app dropped instead of crashing the receiver.
package com.huawei.secure.android.common.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class SafeBroadcastReceiver extends BroadcastReceiver {

    public abstract void a(Context context, Intent intent);

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                // Unparcels the extras now, so a bad parcel fails here and not in a().
                intent.getExtras();
            } catch (RuntimeException e) {
                intent = new Intent(intent.getAction(), intent.getData());
            }
        }
        a(context, intent);
    }
}
