package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.ArAssistState;

/**
 * IHwmPrivateConfArAssistNotifyCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmPrivateConfArAssistNotifyCallback {
    void onConfArAssistStateChanged(ArAssistState arAssistState);

    void onSelfArAssistStateChanged(ArAssistState arAssistState);
}
