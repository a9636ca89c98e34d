/*
 * Runs on the looper passed to the constructor and, for each message whose obj holds a
 * GlobalHandlerAdapter, calls that adapter's data observer with the adapter's key and payload.
 */
package com.huawei.idea.ideasharesdk.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.huawei.idea.ideasharesdk.utils.LogUtil;

/**
 * Delivers messages carrying a GlobalHandlerAdapter to the adapter's data observer
 *
 */

public class GlobalHandler extends Handler {
    private static final String TAG = GlobalHandler.class.getSimpleName();

    public GlobalHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (msg == null) {
            return;
        }
        try {
            // msg.obj must be a GlobalHandlerAdapter or null; a null obj is skipped, and only an
            // IllegalArgumentException raised here is caught and logged.
            GlobalHandlerAdapter adapter = (GlobalHandlerAdapter) msg.obj;
            if (adapter != null) {
                adapter.dataObserver.viewDataChanged(adapter.indkey, adapter.obj);
            }
        } catch (IllegalArgumentException e) {
            LogUtil.info(TAG, "catch a excption in default: " + e.getMessage());
        } finally {
            // Clearing obj drops the message's reference to the adapter even when the observer
            // throws.
            msg.obj = null;
        }
    }
}
