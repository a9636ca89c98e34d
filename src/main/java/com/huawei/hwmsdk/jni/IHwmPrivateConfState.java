/*
 * Exposes conference state queries and a notify-callback setter as native methods on one eagerly
 * created instance; nothing is cached in Java, so every query reaches native code.
 */
package com.huawei.hwmsdk.jni;

public class IHwmPrivateConfState {
    private static final IHwmPrivateConfState INSTANCE = new IHwmPrivateConfState();

    public static IHwmPrivateConfState getInstance() {
        return INSTANCE;
    }

    public native int setPrivateConfStateNotifyCallback(long callbackAddr);
    public native boolean getConfSupportAiRecord();
    public native boolean getSupportAnnotationPermission();
    public native int getOnlyOpenCameraShowState();

    public native int getAnnotationPermission(boolean isOthersConf);
}
