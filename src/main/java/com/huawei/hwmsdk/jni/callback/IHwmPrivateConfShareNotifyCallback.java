/*
 * Receives private share notifications from native code for screen and data sharing, the auxiliary
 * stream, annotation, whiteboard, share audio and key frames. Start and join events pass an SDKERR
 * with a reason and a result object. Status events pass booleans, ints or enums. Auxiliary-stream
 * events identify users by int id, while the main-share counterparts often omit the id.
 */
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
    /**
     * Identifies the sharer by an int user id, whereas the main-share variant
     * onShareAnnoStatusChange takes only the flag.
     */
    void onAuxAnnoStatusChange(int shareUserId, boolean isOpenAnnotation);

    void onAuxDataSharingNotify(ScreenShareInfoList sharingInfoList);

    void onAuxStartAnnotationNotify(StartAnnotationResult result, int userId);

    void onDataShareErrorNotify(boolean isSender, SDKERR errorCode);

    void onDataSharingNotify(ScreenShareInfo sharingInfo);

    /**
     * Besides the result code and reason, carries the conference handle and two flags, where isAux
     * marks the auxiliary share as opposed to the main one.
     */
    void onJoinConfShareNotify(SDKERR result, String reasonDesc, int confHandle, boolean isSupportShareStrategy, boolean isAux);

    void onReceiveWhiteBoardNotify(WhiteBoardInfo wbInfo);

    void onRecvDataShareFailedNotify();

    void onRecvKeyFrameNotify(int userId);

    /**
     * Both arguments are plain ints, a count of update entries and a data size.
     */
    void onScreenDataChangedNotify(int updateInfoSize, int dataSize);

    void onShareAnnoStatusChange(boolean enable);

    void onShareAudioNotify(SDKERR result, ShareAudioState shareAudioState);

    void onShareClearAndSmoothModeChangeNotify(boolean isClearAndSmoothMode);

    void onShareStoppedNotify(StopShareInfo stopShareInfo);

    void onStartAnnotationNotify(StartAnnotationResult result, StartAnnotationResultRole role);

    void onStartDataShareNotify(SDKERR result, String reasonDesc, ScreenShareInfo appShareResultInfo);

    void onStartWhiteBoardNotify(SDKERR result, String reasonDesc, WhiteBoardInfo wbInfo);

    void onStopWhiteBoardNotify(boolean enable);

    void onWhiteBoardRenderNotify();
}
