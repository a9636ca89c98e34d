/*
 * Receives the vivo push SDK's registration ID callback and, when the push client reports push as
 * enabled and the ID is non-empty, forwards it to the shared push listeners as a vivo platform
 * token.
 */
package com.huawei.hwmbiz.push.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import unnamed.ErrorLogHelper;
import unnamed.PushPlatform;
import unnamed.PushPlatform2;
import unnamed.PushClient2;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    private static final String TAG = "PushMessageReceiverImpl";

    @Override
    public void onReceiveRegId(Context context, String regid) {
        // Ignore tokens while push is not enabled
        if (!PushClient2.getInstance().isPushEnabled()) {
            // Returning here means no token reaches the listeners while push is disabled.
            ErrorLogHelper.logFatal(TAG, " onReceiveRegId not registered return ");
            return;
        }

        ErrorLogHelper.logError(TAG, " onReceiveRegId ");

        // A null or empty ID is dropped without logging.
        if (!TextUtils.isEmpty(regid)) {
            PushClient2.getInstance().getListeners().onRegisterSucceed(new PushPlatform(PushPlatform2.VIVO, regid));
        }
    }
}
