/*
 * Implements every device and media notification in IHwmConfDeviceNotifyCallback with an empty
 * body, so an instance reads none of its arguments and changes nothing. A subclass can override
 * just the events it handles and keep the empty behaviour for the rest. There are no fields and no
 * method calls another, so there is no shared state and no order in which the methods must run.
 */
package com.huawei.hwmsdk.callback.simple;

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
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.model.result.AudioFrameData;
import com.huawei.hwmsdk.model.result.DeviceVolumeInfo;
import com.huawei.hwmsdk.model.result.MediaCapControlResult;
import com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo;
import com.huawei.hwmsdk.model.result.VoiceprintRecordResult;

/**
 * Concrete rather than abstract, so it can be created and passed wherever the interface is
 * expected, where it drops every device event.
 */
public class ConfDeviceNotifyCallback implements IHwmConfDeviceNotifyCallback {
    @Override
    public void onVoiceprintRecordNotify(VoiceprintRecordResult result) {

    }

    @Override
    public void onRestoreMicOpenNotify(SDKERR sdkerr) {

    }

    @Override
    public void onRestoreSpkOpenNotify(SDKERR sdkerr) {

    }

    @Override
    public void onAudioStateChanged(AudioState audioState) {

    }

    @Override
    public void onCameraStateChanged(DeviceStatus deviceStatus) {

    }

    @Override
    public void onPoorNetworkQualityNotify(LowNetWorkType netWorkType) {

    }

    @Override
    public void onPoorNetworkQualityInfoNotify(PoorNetWorkQualityInfo poorNetWorkQualityInfo) {

    }

    @Override
    public void onVoiceDetectNotify() {

    }

    @Override
    public void onMicStateChanged(boolean mediaPublishBitRate) {

    }

    @Override
    public void onAlgoAbilityChanged(AlgoAbility algoAbility) {

    }

    @Override
    public void onCameraStartErrorNotify(CameraStartErrorType cameraStartErrorType) {

    }


    @Override
    public void onSpeakStateChanged(boolean speaking) {

    }

    @Override
    public void onCloudVirtualBackgroundErrorNotify(MediaCapControlResult mediaCapControlResult) {

    }

    @Override
    public void onCloudPNRNoiseReductionNotify(MediaCapControlResult mediaCapControlResult) {

    }

    @Override
    public void onCloudAINoiseReductionNotify(MediaCapControlResult mediaCapControlResult) {

    }

    /**
     * Returns at once without touching the frame object, so a null audioFrameData causes no
     * exception here. An override that reads it must handle null itself.
     */
    @Override
    public void onAudioFrameNotify(AudioFrameData audioFrameData) {

    }

    @Override
    public void onVirtualBackgroundErrorNotify(BgTypeErr bgTypeErr) {

    }

    @Override
    public void onAudioRouteChanged(AudioRouteType audioRouteType) {

    }

    @Override
    public void onGetDataConfQosInfoNotify() {

    }

    @Override
    public void onDeviceVolumeChanged(DeviceVolumeInfo deviceVolumeInfo) {

    }

    @Override
    public void onDevicesHowlStatusNotify(HowlStatus howlStatus) {

    }

    /**
     * An override runs on whichever thread makes this call, so slow work in a subclass holds up
     * the caller until the override returns.
     */
    @Override
    public void onMicInputLevelNotify(int micInputLevel) {

    }

    @Override
    public void onNetJitterTMMBRNotify(TMMBRMsgType tmmbrMsgType) {

    }
}
