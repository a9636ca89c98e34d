/*
 * Declares utility notifications for network detection results and a thread-blocked signal that
 * takes no arguments.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.result.UtilsNetDetectResult;

/**
 * utils notify to upper app
 *
 */
public interface IHwmPrivateUtilsNotifyCallback {
    void onNetDetectInfoNotify(UtilsNetDetectResult utilsNetDetectResult);

    void onThreadBlockedNotify();
}
