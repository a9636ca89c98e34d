/*
 * Receives HMS push messages and token updates. Message data goes to PushLoginAction, and
 * non-empty tokens go to the PushClient2 listeners as a HUAWEI PushPlatform.
 */
package com.huawei.hwmbiz.push.huawei;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import unnamed.ErrorLogHelper;
import unnamed.StringHelper;
import unnamed.PushDataExtractor;
import unnamed.PushLoginAction;
import unnamed.PushPlatform;
import unnamed.PushPlatform2;
import unnamed.PushClient2;

public class HuaweiPushReceiver extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // 纯数据消息不带通知内容
        RemoteMessage.Notification notification = message.getNotification();
        // Data-only messages have no notification, so the log uses an empty id instead of
        // dereferencing null.
        ErrorLogHelper.logError("HuaweiPushReceiver", "Receive a push. notification id: "
                + (notification != null ? notification.getNotifyId() : ""));
        String account = "";
        String accountMsg = "";
        if (message.getData() != null) {
            account = PushDataExtractor.extractAccount(message.getData());
            accountMsg = PushDataExtractor.extractMessage(message.getData());
        }
        // Runs for every message, with empty account and message strings when the data map is
        // null.
        new PushLoginAction(account, accountMsg).onVoipPush();
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        // The token is written to the log only in masked form.
        ErrorLogHelper.logError("HuaweiPushReceiver", "Receive HuaweiPush Token. token: " +
                StringHelper.maskTruncated(newToken));
        // Null or empty tokens are dropped, so listeners see a registration success only when a
        // real token is present.
        if (!TextUtils.isEmpty(newToken)) {
            // 发起事件
            PushClient2.getInstance().getListeners().onRegisterSucceed(new PushPlatform(PushPlatform2.HUAWEI, newToken));
        }

    }
}
