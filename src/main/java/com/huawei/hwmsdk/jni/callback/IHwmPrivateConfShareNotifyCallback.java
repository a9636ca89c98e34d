package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareAudioState;
import com.huawei.hwmsdk.enums.StartAnnotationResult;
import com.huawei.hwmsdk.enums.StartAnnotationResultRole;
import com.huawei.hwmsdk.model.result.ScreenShareInfo;
import com.huawei.hwmsdk.model.result.ScreenShareInfoList;
import com.huawei.hwmsdk.model.result.StopShareInfo;
import com.huawei.hwmsdk.model.result.WhiteBoardInfo;

/**
 * IHwmPrivateConfShareNotifyCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmPrivateConfShareNotifyCallback {
    void onAuxAnnoStatusChange(int value, boolean enable);

    void onAuxDataSharingNotify(ScreenShareInfoList screenShareInfoList);

    void onAuxStartAnnotationNotify(StartAnnotationResult startAnnotationResult, int value);

    void onDataShareErrorNotify(boolean enable, SDKERR error);

    void onDataSharingNotify(ScreenShareInfo screenShareInfo);

    void onJoinConfShareNotify(SDKERR error, String data, int value, boolean enable, boolean enable2);

    void onReceiveWhiteBoardNotify(WhiteBoardInfo whiteBoardInfo);

    void onRecvDataShareFailedNotify();

    void onRecvKeyFrameNotify(int value);

    void onScreenDataChangedNotify(int value, int value2);

    void onShareAnnoStatusChange(boolean enable);

    void onShareAudioNotify(SDKERR error, ShareAudioState shareAudioState);

    void onShareClearAndSmoothModeChangeNotify(boolean enable);

    void onShareStoppedNotify(StopShareInfo stopShareInfo);

    void onStartAnnotationNotify(StartAnnotationResult startAnnotationResult, StartAnnotationResultRole startAnnotationResultRole);

    void onStartDataShareNotify(SDKERR error, String data, ScreenShareInfo screenShareInfo);

    void onStartWhiteBoardNotify(SDKERR error, String data, WhiteBoardInfo whiteBoardInfo);

    void onStopWhiteBoardNotify(boolean enable);

    void onWhiteBoardRenderNotify();
}
