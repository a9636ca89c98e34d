/*
 * Do-nothing implementation of the utility notification callback interface: network detection
 * results and SDK thread-blocked notices are received and ignored, leaving any handling to
 * subclasses.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateUtilsNotifyCallback;
import com.huawei.hwmsdk.model.result.UtilsNetDetectResult;

/**
 * Utils，检测网络等
 */
public class PrivateUtilsNotifyCallback implements IHwmPrivateUtilsNotifyCallback {
    @Override
    public void onNetDetectInfoNotify(UtilsNetDetectResult utilsNetDetectResult) {
        // 网络检测的回调
    }

    @Override
    public void onThreadBlockedNotify() {
        // sdk 线程阻塞回调
    }
}
