/*
 * Receives Honor push messages and token updates. Message data is reduced to an account and a
 * message for PushLoginAction, and each new token is reported to the PushClient2 listeners.
 */
package com.huawei.hwmbiz.push.honor;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

import unnamed.ErrorLogHelper;
import unnamed.PushDataExtractor;
import unnamed.PushLoginAction;
import unnamed.PushPlatform;
import unnamed.PushPlatform2;
import unnamed.PushClient2;

public class HonorPushMessageReceiver extends HonorMessageService {

    @Override
    public void onMessageReceived(HonorPushDataMsg message) {
        ErrorLogHelper.logError("HonorMsgService", "Receive a push. notification id: " + message.getMsgId());
        // The empty defaults let the login action run even when the push carries no data.
        String account = "";
        String accountMsg = "";
        if (message.getData() != null) {
            account = PushDataExtractor.extractAccount(message.getData());
            accountMsg = PushDataExtractor.extractMessage(message.getData());
        }
        new PushLoginAction(account, accountMsg).onVoipPush();
    }

    @Override
    public void onNewToken(String newToken) {
        ErrorLogHelper.logError("HonorMsgService", "onNewToken");
        // The token is forwarded without the emptiness check that HuaweiPushReceiver applies.
        PushClient2.getInstance().getListeners().onRegisterSucceed(new PushPlatform(PushPlatform2.HONOR, newToken));
    }
}
