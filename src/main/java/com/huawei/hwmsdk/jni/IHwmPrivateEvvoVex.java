/*
 * Forwards conference permission settings for chat, devices and annotation to native code, along
 * with share watch parameters, AI recording, duration extension, hard-terminal invitation by QR
 * code and data reset. All of these go through one eagerly created instance that keeps no Java
 * state.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.DevicePermission;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.MultiShareType;
import com.huawei.hwmsdk.model.param.InviteHardTerminalParam;

public class IHwmPrivateEvvoVex {
    private static final IHwmPrivateEvvoVex INSTANCE = new IHwmPrivateEvvoVex();

    public static IHwmPrivateEvvoVex getInstance() {
        return INSTANCE;
    }

    public native int setPrivateEvvoVexResultCallback(long callbackAddr);
    public native int setPrivateEvvoVexNotifyCallback(long callbackAddr);

    public native int setDataShareWatchParam(boolean needCloseVideo, GeneralWatchResolutionLevel newResolutionLevel);

    public native int setChatPermission(ChatPermission permissionType);
    public native int aiConfRecord(boolean isRecord);
    public native int setMultiShareType(MultiShareType multiShareType);

    public native int setDevicePermission(DevicePermission permissionType);

    /**
     * needAnnoDetsExport has no setter of its own here, so it can only be sent together with a
     * permission value.
     */
    public native int setAnnotationPermission(AnnotationPermission permissionType, boolean needAnnoDetsExport);

    public native String getConfExtendConfig();

    /**
     * duration is a plain int, and Java checks neither its unit nor its range.
     */
    public native int setExtendConfDuration(int duration);

    public native int inviteHardTerminalByScanQRCode(InviteHardTerminalParam param);

    public native int setIsInWindowFolded(boolean needCloseVideo);

    public native int resetConfData();
}
