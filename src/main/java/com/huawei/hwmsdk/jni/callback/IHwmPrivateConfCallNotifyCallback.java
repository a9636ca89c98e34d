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
    void onAcceptCallNotify(int value, String data);

    void onAddVideoNotify(int value, String data);

    void onCallConnectedNotify(CallRecordInfo callRecordInfo);

    void onCallIncomingNotify(CallInComingInfo callInComingInfo);

    void onCallSessionModifyNotify(CallType callType);

    void onCallTransToConfNotify(ConfConnectedInfo confConnectedInfo);

    void onDecodeSuccessNotify();

    void onDelVideoNotify();

    void onEndCallNotify(CallRecordInfo callRecordInfo);

    void onMediaTracelogNotify(String data);

    void onRefreshViewNotify(RefreshViewParamInfo refreshViewParamInfo);

    void onRingBackNotify(int value);

    void onStopCallRingingNotify();
}
