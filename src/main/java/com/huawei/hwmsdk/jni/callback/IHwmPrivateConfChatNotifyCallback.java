/*
 * Declares the chat-side notifications for login success, login failure, re-login success and
 * failed message queries.
 */
package com.huawei.hwmsdk.jni.callback;

/**
 * conf chat notify private interface
 *
 */
public interface IHwmPrivateConfChatNotifyCallback {
    void onLoginSuccess();

    void onLoginError(int errorType, String error);

    void onReLoginSuccess(long errorType);

    void onQueryRtmMessageFailed(int errorType, String error);
}
