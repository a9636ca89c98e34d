/*
 * Mirrors the lifecycle of three cast activities into the conference share state, based on
 * broadcasts that carry a "className" and a "state" extra. When a recognised activity reports
 * "onCreate" during a conference that the SDK does not already show as sharing, it marks sharing
 * in ShareStateManager, notifies listeners and sets a static flag. A later "onDestory" acts only
 * while that flag is set, restoring the SDK's actual sharing value. The flag is static, so it
 * persists across receiver instances.
 */
package com.huawei.hwmconf.presentation.board;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ShareStateManager;
import com.huawei.hwmsdk.NativeSDK;

import unnamed.ConfShareNotifier;
import unnamed.ErrorLogHelper;

public class BoardProjectionReceiver extends BroadcastReceiver {
    private static final String logTag = BoardProjectionReceiver.class.getSimpleName();

    // whether this receiver marked the conference as sharing when a cast activity was created
    private static boolean confShareStarted = false;

    /**
     * Compares only the last dot-separated segment, so "a.b.CastWiredActivity" matches. A name
     * made only of dots, such as "...", splits into an empty array and is rejected here.
     */
    private boolean isCastActivityName(String clsName) {
        if (TextUtils.isEmpty(clsName)) {
            return false;
        }
        String[] pureClsNames = clsName.split("\\.");
        if (pureClsNames.length < 1) {
            ErrorLogHelper.logError(logTag, "Invalid class name:" + clsName);
            return false;
        }
        String pureClsName = pureClsNames[pureClsNames.length - 1];
        return (pureClsName.equals("CastEShareActivity") || pureClsName.equals("CastWiredActivity") || pureClsName.equals("CastWirelessActivity"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ErrorLogHelper.logInfo(logTag, "receive projection broadcast");
        // Broadcasts with no extras, or naming any other activity, stop here before the state is
        // read.
        if (context == null || intent == null || intent.getExtras() == null
                || !isCastActivityName(intent.getStringExtra("className"))) {
            ErrorLogHelper.logInfo(logTag, "check params failed");
            return;
        }

        StringBuilder logMsgBuilder = new StringBuilder();
        Bundle bundle = intent.getExtras();
        for (String key : bundle.keySet()) {
            logMsgBuilder.append(key).append(" ").append(intent.getStringExtra(key)).append(" ");
        }
        String logMsg = logMsgBuilder.toString();
        ErrorLogHelper.logInfo(logTag, logMsg);

        // The state is matched case-insensitively. Missing or other values change nothing.
        String state = intent.getStringExtra("state");
        if (state != null && state.equalsIgnoreCase("onCreate")) {
            // Sharing is claimed only in a conference that is not already sharing, so a real share
            // is never marked as started by this receiver.
            if (NativeSDK.getConfMgrApi().isInConf() && !NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
                ShareStateManager.getInstance().setSharing(true);
                ConfShareNotifier.notifyShareStateChanged();
                confShareStarted = true;
            }
        } else if (state != null && state.equalsIgnoreCase("onDestory")) {
            // Only state this receiver set is undone. It is reset to the SDK's current value
            // rather than false, so a share begun in the meantime stays marked.
            if (confShareStarted) {
                confShareStarted = false;
                ShareStateManager.getInstance().setSharing(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing());
                ConfShareNotifier.notifyShareStateChanged();
            }
        }
    }
}
