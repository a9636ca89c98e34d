/*
 * Receives point-to-point call notifications from native code: incoming, ringing, connected and
 * ended calls, call-type changes, video add and remove, transfer into a conference, view refreshes
 * and media trace logs. Results are passed as model objects, plain ints or nothing at all.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.RefreshViewParamInfo;

/**
 * IHwmPrivateConfCallNotifyCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmPrivateConfCallNotifyCallback {
    /**
     * Unlike the conference callbacks, the result here is a raw int rather than an SDKERR.
     */
    void onAcceptCallNotify(int result, String reasonDesc);

    void onAddVideoNotify(int result, String reasonDesc);

    void onCallConnectedNotify(CallRecordInfo callRecordinfo);

    void onCallIncomingNotify(CallInComingInfo incomingInfo);

    void onCallSessionModifyNotify(CallType callType);

    void onCallTransToConfNotify(ConfConnectedInfo confInfo);

    void onDecodeSuccessNotify();

    void onDelVideoNotify();

    void onEndCallNotify(CallRecordInfo callRecordinfo);

    void onMediaTracelogNotify(String logPath);

    void onRefreshViewNotify(RefreshViewParamInfo refreshViewInfo);

    void onRingBackNotify(int callId);

    void onStopCallRingingNotify();
}
