/*
 * Declares the contract for a one-to-one call. A call is started from a PeerInfo or from a number
 * plus password, then answered or refused, switched between audio and video, and ended. Each
 * action reports asynchronously through a ResultCallback, while status, CallInfo and PeerInfo
 * queries return directly. Call events reach registered CallListener objects, and transToConf
 * turns the call into a conference described by an HwmCreateConfInfo.
 */
package com.huawei.hwmconf.sdk;

import com.huawei.common.callback.ResultCallback;
import com.huawei.conflogic.HwmCreateConfInfo;
import com.huawei.hwmconf.sdk.core.call.entity.CallInfo;
import com.huawei.hwmconf.sdk.core.call.entity.PeerInfo;
import com.huawei.hwmfoundation.hook.annotation.HookDisable;

public interface CallApi {
    void startCall(PeerInfo peerInfo, boolean isAudioCall, ResultCallback<Integer> callback);

    void startCall(String callNumber, String password, boolean isAudioCall, ResultCallback<Integer> callback);

    void addListener(CallListener listener);

    void removeListener(CallListener listener);

    boolean isCallConnected();

    void endCall(ResultCallback<Integer> callback);

    void acceptCall(boolean isAudioCall, boolean isReplaceCall, ResultCallback<Integer> callback);

    void rejectCall(ResultCallback<Integer> callback);

    @HookDisable
    boolean isVideoCall();

    boolean isCallExist();

    void replyAddVideo(boolean reply, ResultCallback<Integer> callback);

    int getCallStatus();

    CallInfo getCallInfo();

    void switchToAudio(ResultCallback<Integer> callback);

    void switchToVideo(ResultCallback<Integer> callback);

    boolean isCallImComing();

    void transToConf(HwmCreateConfInfo createConfInfo, ResultCallback<Integer> callback);

    PeerInfo getPeerInfo();

    boolean hasCorpPstn();

    boolean isCTDCall();

}
