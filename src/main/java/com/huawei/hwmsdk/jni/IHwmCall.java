/*
 * Exposes the native call API through one shared instance whose methods are all native, so each
 * invocation crosses JNI into the native library. Two setters register the result and notify
 * callbacks as long handles. Action methods take parameter objects and return int codes, and the
 * queries return booleans or JSON strings. Calling any method before the native library is loaded
 * throws UnsatisfiedLinkError.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.CreateVmrConfParam;
import com.huawei.hwmsdk.model.result.AcceptCallInfo;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoInfo;
import com.huawei.hwmsdk.model.result.StartCallInfo;
import com.huawei.hwmsdk.model.result.SwitchCallTypeParamInfo;

/**
 * Singleton over the native call API. The int results are SDKERR codes; getCallInfo and
 * getPeerInfo return JSON with a "callRecordInfo" and a "callPeerInfo" object.
 */
public class IHwmCall {
    /**
     * Created eagerly during class initialization, which the JVM performs once, so getInstance
     * never returns null.
     */
    private static final IHwmCall INSTANCE = new IHwmCall();

    public static IHwmCall getInstance() {
        return INSTANCE;
    }

    public native int setCallResultCallback(long callback);

    public native int setCallNotifyCallback(long callback);

    public native int acceptCall(AcceptCallInfo param);

    public native int acceptTransferVideo(AcceptTransferVideoInfo info);

    public native int callTransferToConf(CreateConfParam param);

    public native int callTransferToVmrConf(CreateVmrConfParam param);

    public native int endCall();

    public native String getCallInfo();

    public native String getPeerInfo();

    public native boolean isCTDCall();

    public native boolean isCallConnected();

    public native boolean isInCall();

    public native boolean isVideoCall();

    public native int startCall(StartCallInfo param);

    public native int switchCallType(SwitchCallTypeParamInfo param);
}
