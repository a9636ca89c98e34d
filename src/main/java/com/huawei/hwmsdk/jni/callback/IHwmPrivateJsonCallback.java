package com.huawei.hwmsdk.jni.callback;

/**
 * IHwmPrivateJsonCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmPrivateJsonCallback {
    void notifyMsgFunPtr(int cmd, String msg);
}
