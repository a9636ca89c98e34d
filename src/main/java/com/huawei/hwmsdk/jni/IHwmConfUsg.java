/*
 * Declares three instance JNI methods: two register long callback values and one forwards a String
 * message, with the shared INSTANCE as receiver.
 */
package com.huawei.hwmsdk.jni;

public class IHwmConfUsg {
    private static final IHwmConfUsg INSTANCE = new IHwmConfUsg();

    public static IHwmConfUsg getInstance() {
        return INSTANCE;
    }
    public native int setConfUsgNotifyCallback(long callback);

    public native int setConfUsgResultCallback(long callback);

    public native int sendMsgToController(String msg);
}
