/*
 * Handles the Xiaomi push SDK callbacks. Only the register command result does any work: it
 * reports a successful registration ID to the shared push client listeners as a Xiaomi platform
 * token. The command, arrival and click callbacks are left empty.
 */
package com.huawei.hwmbiz.push.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import unnamed.ErrorLogHelper;
import unnamed.PushPlatform;
import unnamed.PushPlatform2;
import unnamed.PushClient2;

/**
 * Xiaomi PUSH callback.
 */
public class XiaomiMsgReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // The message must be non-null, since getCommand is called on it directly.
        String command = message.getCommand();
        ErrorLogHelper.logError("XiaomiMessageReceiver", "onReceiveRegisterResult command:" + command);
        List<String> arguments = message.getCommandArguments();
        if ("register".equals(command)) {
            ErrorLogHelper.logError("XiaomiMessageReceiver",
                    "onReceiveRegisterResult resultCode:" + message.getResultCode());
            // A result code of 0 counts as success; any other code is only logged, and no listener
            // is called.
            if (message.getResultCode() == 0) {
                // The first command argument is taken as the registration ID. With a null or empty
                // argument list, null is passed on, so listeners may get a PushPlatform with a
                // null token.
                String regId = arguments != null && arguments.size() > 0 ? arguments.get(0) : null;
                PushClient2.getInstance().getListeners().onRegisterSucceed(new PushPlatform(PushPlatform2.XIAOMI, regId));
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Executed when pushed content is received
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // Executed when pushed content is clicked
    }
}
