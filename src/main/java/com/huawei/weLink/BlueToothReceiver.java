/*
 * Broadcast receiver whose onReceive ignores every intent it gets and keeps no state.
 */
package com.huawei.weLink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收蓝牙广播
 *
 */
public class BlueToothReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
