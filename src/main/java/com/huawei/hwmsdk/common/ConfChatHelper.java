/*
 * Forwards private login state changes and logout to ConfChatManager, but only when
 * CallConfig2.isHardwareAccelerationEnabled is true; otherwise each call logs and returns.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;

import unnamed.ErrorLogHelper;
import unnamed.ConfChatManager;
import unnamed.CallConfig2;

/**
 * Chat登录事件,登出事件通知
 */
public class ConfChatHelper {
    private static final String TAG = "ConfChatHelper";

    public static void login(LoginPrivateStateInfo info) {
        if (!CallConfig2.isHardwareAccelerationEnabled()) {
            ErrorLogHelper.logInfo(TAG, " no need conf chat not login ");
            return;
        }

        ConfChatManager.getInstance().onLoginPrivateStateChanged(info);
    }

    public static void logout() {
        if (!CallConfig2.isHardwareAccelerationEnabled()) {
            ErrorLogHelper.logInfo(TAG, " no need conf chat not logout");
            return;
        }

        // Logout is handled as a full reset of the chat manager.
        ConfChatManager.getInstance().reset();
    }

}
