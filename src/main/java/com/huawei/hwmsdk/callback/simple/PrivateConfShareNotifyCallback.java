package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareAudioState;
import com.huawei.hwmsdk.enums.StartAnnotationResult;
import com.huawei.hwmsdk.enums.StartAnnotationResultRole;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.ScreenShareInfo;
import com.huawei.hwmsdk.model.result.ScreenShareInfoList;
import com.huawei.hwmsdk.model.result.StopShareInfo;
import com.huawei.hwmsdk.model.result.WhiteBoardInfo;

/**
 * Empty IHwmPrivateConfShareNotifyCallback: listeners override only the notifications they need.
 */
public class PrivateConfShareNotifyCallback implements IHwmPrivateConfShareNotifyCallback {
    @Override
    public void onAuxAnnoStatusChange(int value, boolean enable) {
    }

    @Override
    public void onAuxDataSharingNotify(ScreenShareInfoList screenShareInfoList) {
    }

    @Override
    public void onAuxStartAnnotationNotify(StartAnnotationResult startAnnotationResult, int value) {
    }

    @Override
    public void onDataShareErrorNotify(boolean enable, SDKERR error) {
    }

    @Override
    public void onDataSharingNotify(ScreenShareInfo screenShareInfo) {
    }

    @Override
    public void onJoinConfShareNotify(SDKERR error, String data, int value, boolean enable, boolean enable2) {
    }

    @Override
    public void onReceiveWhiteBoardNotify(WhiteBoardInfo whiteBoardInfo) {
    }

    @Override
    public void onRecvDataShareFailedNotify() {
    }

    @Override
    public void onRecvKeyFrameNotify(int value) {
    }

    @Override
    public void onScreenDataChangedNotify(int value, int value2) {
    }

    @Override
    public void onShareAnnoStatusChange(boolean enable) {
    }

    @Override
    public void onShareAudioNotify(SDKERR error, ShareAudioState shareAudioState) {
    }

    @Override
    public void onShareClearAndSmoothModeChangeNotify(boolean enable) {
    }

    @Override
    public void onShareStoppedNotify(StopShareInfo stopShareInfo) {
    }

    @Override
    public void onStartAnnotationNotify(StartAnnotationResult startAnnotationResult, StartAnnotationResultRole startAnnotationResultRole) {
    }

    @Override
    public void onStartDataShareNotify(SDKERR error, String data, ScreenShareInfo screenShareInfo) {
    }

    @Override
    public void onStartWhiteBoardNotify(SDKERR error, String data, WhiteBoardInfo whiteBoardInfo) {
    }

    @Override
    public void onStopWhiteBoardNotify(boolean enable) {
    }

    @Override
    public void onWhiteBoardRenderNotify() {
    }
}
