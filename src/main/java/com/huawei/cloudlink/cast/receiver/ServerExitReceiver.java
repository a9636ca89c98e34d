/*
 * Handles broadcasts about the cast session: it logs each action it gets and separates the cast
 * SDK's all-disconnected action and screen-off from any other action. Screen-off passes without
 * effect while PC cast mode is on. The receiver keeps the context given at construction so
 * unregister can remove it from that same context.
 */
package com.huawei.cloudlink.cast.receiver;

import android.content.Context;
import android.content.Intent;

import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;

import unnamed.ErrorLogHelper;
import unnamed.SystemUtils;

public class ServerExitReceiver extends SafeBroadcastReceiver {

    private static final String TAG = "ServerExitReceiver";

    /**
     * Context used to unregister; set to null once unregistering succeeds.
     */
    private Context context;

    public ServerExitReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void a(Context context, Intent intent) {
        // Intents without an action are only logged as a warning.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            ErrorLogHelper.logDebug(TAG, "ServerExitReceiver,onReceive action="
                + action);
            if ("com.eshare.action.mirror.alldisconnected".equals(action)) {
                //投屏端通知投屏Sdk服务不可用
                ErrorLogHelper.logDebug(TAG, "jar service told us hub is not available");
                // no handler exists for this case, so it fails
                throw new NullPointerException();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                ErrorLogHelper.logDebug(TAG, "User has locked phone");
                //无线和Pc../投屏模式下，锁屏不退出投屏页面；
                if (!SystemUtils.isPcCastMode()) {
                    throw new NullPointerException();
                }
            } else {
                ErrorLogHelper.logDebug(TAG, "ServerExitReceiver onReceive other action");
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "intent or intent.getAction is null");
        }
    }

    public void unregister() {
        try {
            ErrorLogHelper.logDebug(TAG, "ServerExitReceiver.stopwatch,mContext=" + context);

            // Android throws IllegalArgumentException for a receiver that is not registered; it is
            // caught and only logged, leaving the context field set.
            context.unregisterReceiver(this);
            context = null;
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logDebug(TAG, "ServerExitReceiver,unregisterNetworkReceiver e.getMessage()="
                + e.getMessage());
        }
    }
}
