/*
 * Declares static JNI entry points for a second native layer: setAndroidObjects and initPrivate
 * for setup, nine getters returning long values, switches for H265, forced hardware codec, code
 * table type and logging, and a call that sends an int id with a String. JNI binds each method by
 * class, name and signature, so renaming or moving any of them breaks its native link. The eager
 * INSTANCE holds no state.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.AndroidAppIdeaHubCodeTableType;
import com.huawei.hwmsdk.model.param.LogParam;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;

public class HwmPrivateNativeSDK {
    private static final HwmPrivateNativeSDK INSTANCE = new HwmPrivateNativeSDK();

    public static HwmPrivateNativeSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Declared as Object, so the compiler accepts any reference here; only the native code decides
     * which types it handles.
     */
    public static native int setAndroidObjects(Object paraminfo);
    public native static int initPrivate(AndroidAppInfoParamPrivate paraminfo);

    public native static long getPrivateDeviceMgrApi();

    public native static long getPrivateNetworkApi();

    public native static long getPrivateLoginApi();

    public native static long getPrivateConfMgrApi();

    public native static long getPrivateEvvoVexApi();

    public native static long getPrivateConfStateApi();

    public native static long getPrivateConfShareApi();

    public native static long getPrivateConfArAssistApi();

    public native static long getPrivateUtilsApi();

    /**
     * The long is handed to native code unchanged; Java neither reads nor checks it.
     */
    public native static int setPrivateJsonCallback(long callbackPtr);

    public native static void setH265Disabled(boolean isDisabled);

    public native static void setHardCodecForced(boolean isForced);

    public native static void setIdeaHubCodeTableType(AndroidAppIdeaHubCodeTableType devices,
        boolean isCodeTableFromServer);

    public native static int setLog(LogParam param);

    public native static int sendPrivateJsonMsg(int apiID, String param);

    public native static boolean needKeepCall();
}
