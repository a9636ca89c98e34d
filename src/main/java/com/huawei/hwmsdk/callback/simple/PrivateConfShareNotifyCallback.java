/*
 * Supplies empty bodies for all nineteen methods of IHwmPrivateConfShareNotifyCallback and keeps
 * no fields, so the methods share no state and do not depend on call order. A subclass that
 * handles, for example, onStartDataShareNotify still ignores every other share, annotation and
 * whiteboard notification until it overrides them too.
 */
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
    public void onAuxAnnoStatusChange(int shareUserId, boolean isOpenAnnotation) {
    }

    @Override
    public void onAuxDataSharingNotify(ScreenShareInfoList sharingInfoList) {
    }

    @Override
    public void onAuxStartAnnotationNotify(StartAnnotationResult result, int userId) {
    }

    @Override
    public void onDataShareErrorNotify(boolean isSender, SDKERR errorCode) {
    }

    @Override
    public void onDataSharingNotify(ScreenShareInfo sharingInfo) {
    }

    /**
     * The widest signature here: result, reasonDesc, a confHandle int and the two flags
     * isSupportShareStrategy and isAux, all discarded unless overridden.
     */
    @Override
    public void onJoinConfShareNotify(SDKERR result, String reasonDesc, int confHandle, boolean isSupportShareStrategy, boolean isAux) {
    }

    @Override
    public void onReceiveWhiteBoardNotify(WhiteBoardInfo wbInfo) {
    }

    /**
     * Carries no arguments, so an override learns only that the notification fired.
     */
    @Override
    public void onRecvDataShareFailedNotify() {
    }

    @Override
    public void onRecvKeyFrameNotify(int userId) {
    }

    /**
     * Both sizes come as plain ints and are ignored here.
     */
    @Override
    public void onScreenDataChangedNotify(int updateInfoSize, int dataSize) {
    }

    @Override
    public void onShareAnnoStatusChange(boolean enable) {
    }

    @Override
    public void onShareAudioNotify(SDKERR result, ShareAudioState shareAudioState) {
    }

    @Override
    public void onShareClearAndSmoothModeChangeNotify(boolean isClearAndSmoothMode) {
    }

    @Override
    public void onShareStoppedNotify(StopShareInfo stopShareInfo) {
    }

    @Override
    public void onStartAnnotationNotify(StartAnnotationResult result, StartAnnotationResultRole role) {
    }

    @Override
    public void onStartDataShareNotify(SDKERR result, String reasonDesc, ScreenShareInfo appShareResultInfo) {
    }

    @Override
    public void onStartWhiteBoardNotify(SDKERR result, String reasonDesc, WhiteBoardInfo wbInfo) {
    }

    @Override
    public void onStopWhiteBoardNotify(boolean enable) {
    }

    /**
     * Like onRecvDataShareFailedNotify, this one has no parameters and does nothing by default.
     */
    @Override
    public void onWhiteBoardRenderNotify() {
    }
}
