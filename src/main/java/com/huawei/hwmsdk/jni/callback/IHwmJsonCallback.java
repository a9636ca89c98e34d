package com.huawei.hwmsdk.jni.callback;

/**
 * IHwmJsonCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmJsonCallback {
    void notifyMsgFunPtr(int cmd, String msg);
}
