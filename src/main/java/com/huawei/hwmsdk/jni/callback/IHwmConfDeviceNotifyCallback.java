/*
 * Declares the hooks an implementer supplies to receive conference device and media notifications:
 * microphone level and state, speaker state, camera errors and state, audio route, frames, volume
 * and state, howling, jitter, noise reduction, background errors, voiceprint recording, algorithm
 * ability and poor network quality. Every hook returns void, so an implementation reports nothing
 * back through its return value.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.AlgoAbility;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.BgTypeErr;
import com.huawei.hwmsdk.enums.CameraStartErrorType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.LowNetWorkType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TMMBRMsgType;
import com.huawei.hwmsdk.model.result.AudioFrameData;
import com.huawei.hwmsdk.model.result.DeviceVolumeInfo;
import com.huawei.hwmsdk.model.result.MediaCapControlResult;
import com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo;
import com.huawei.hwmsdk.model.result.VoiceprintRecordResult;

public interface IHwmConfDeviceNotifyCallback {
    /**
     * The level arrives as a bare int; this signature fixes no range for it.
     */
    void onMicInputLevelNotify(int micInputLevel);

    void onVirtualBackgroundErrorNotify(BgTypeErr bgTypeErr);

    void onDevicesHowlStatusNotify(HowlStatus howlStatus);

    void onNetJitterTMMBRNotify(TMMBRMsgType tmmbrMsgType);

    void onCloudAINoiseReductionNotify(MediaCapControlResult mediaCapControlResult);

    /**
     * Carries an SDKERR instead of a boolean, so every outcome is reported through this one hook
     * as an error code; onRestoreSpkOpenNotify has the same shape.
     */
    void onRestoreMicOpenNotify(SDKERR sdkerr);

    void onRestoreSpkOpenNotify(SDKERR sdkerr);

    void onCloudPNRNoiseReductionNotify(MediaCapControlResult mediaCapControlResult);

    void onSpeakStateChanged(boolean oSpeaker);

    void onCloudVirtualBackgroundErrorNotify(MediaCapControlResult mediaCapControlResult);

    /**
     * Takes no arguments, as does onGetDataConfQosInfoNotify, so the hook carries no detail beyond
     * the fact that it was called.
     */
    void onVoiceDetectNotify();

    void onVoiceprintRecordNotify(VoiceprintRecordResult voiceprintRecordResult);

    void onGetDataConfQosInfoNotify();

    void onAlgoAbilityChanged(AlgoAbility algoAbility);

    void onCameraStartErrorNotify(CameraStartErrorType startErrorType);

    void onCameraStateChanged(DeviceStatus cameraStatus);

    void onAudioRouteChanged(AudioRouteType audioRouteType);

    void onAudioFrameNotify(AudioFrameData audioFrameData);

    void onDeviceVolumeChanged(DeviceVolumeInfo deviceVolumeInfo);

    void onPoorNetworkQualityNotify(LowNetWorkType lowNetWorkType);

    void onPoorNetworkQualityInfoNotify(PoorNetWorkQualityInfo poorNetWorkQualityInfo);

    void onAudioStateChanged(AudioState audioState);

    void onMicStateChanged(boolean oMicophoneOff);
}
