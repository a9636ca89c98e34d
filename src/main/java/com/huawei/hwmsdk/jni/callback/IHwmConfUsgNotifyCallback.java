package com.huawei.hwmsdk.jni.callback;

/**
 * IHwmConfUsgNotifyCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmConfUsgNotifyCallback {
    void onRecvMsgFromControllerNotify(String resultInfo);
}
