/*
 * Gathers push settings: separate Android and iOS push detail objects, an operation type, and a
 * time-based disable switch with start and end times. Setters store their arguments and return
 * this for chaining, and getters return them as stored. Nothing here converts between the pieces,
 * so reading the object back gives exactly what was put in, with null or false for anything left
 * unset.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.PushOperationType;

public class PushServiceInfo {
    private AndroidPushInfo androidAppPushInfo;
    /**
     * The flag and the two time strings are independent fields: setting the flag neither requires
     * nor checks the times, and the strings are kept as raw text without parsing.
     */
    private boolean disablePushByTime;
    private String disablePushEndTime;
    private String disablePushStartTime;
    private IOSPushInfo iOSAppPushInfo;
    private PushOperationType pushOperation;

    public AndroidPushInfo getAndroidAppPushInfo() {
        return androidAppPushInfo;
    }

    public boolean getDisablePushByTime() {
        return disablePushByTime;
    }

    public String getDisablePushEndTime() {
        return disablePushEndTime;
    }

    public String getDisablePushStartTime() {
        return disablePushStartTime;
    }

    public IOSPushInfo getIOSAppPushInfo() {
        return iOSAppPushInfo;
    }

    public PushOperationType getPushOperation() {
        return pushOperation;
    }

    public PushServiceInfo setAndroidAppPushInfo(AndroidPushInfo androidPushInfo) {
        this.androidAppPushInfo = androidPushInfo;
        return this;
    }

    public PushServiceInfo setDisablePushByTime(boolean disablePushByTime) {
        this.disablePushByTime = disablePushByTime;
        return this;
    }

    public PushServiceInfo setDisablePushEndTime(String disablePushEndTime) {
        this.disablePushEndTime = disablePushEndTime;
        return this;
    }

    public PushServiceInfo setDisablePushStartTime(String disablePushStartTime) {
        this.disablePushStartTime = disablePushStartTime;
        return this;
    }

    public PushServiceInfo setIOSAppPushInfo(IOSPushInfo iOSAppPushInfo) {
        this.iOSAppPushInfo = iOSAppPushInfo;
        return this;
    }

    public PushServiceInfo setPushOperation(PushOperationType pushOperation) {
        this.pushOperation = pushOperation;
        return this;
    }
}
