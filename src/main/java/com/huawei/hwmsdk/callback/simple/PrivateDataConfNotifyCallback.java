/*
 * Do-nothing implementation of the sharing and annotation callback interface, where every handler
 * ignores its arguments and returns at once. It keeps no state, so one instance can be registered
 * as a default listener. A subclass overrides only the events it cares about, such as sharer list
 * changes or whiteboard data.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.enums.StartAnnotationResult;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.model.result.WhiteBoardInfo;

import java.util.List;

/**
 * 共享、批注等 回调
 */
public class PrivateDataConfNotifyCallback implements IHwmPrivateDataConfNotifyCallback {
    @Override
    public void onCastShareStarted(CastType castType) {
        // 镜像共享等多屏互动类型共享开始回调
    }

    @Override
    public void onCastShareStopped(SharingStopReason reason) {
        // 镜像共享等多屏互动类型共享结束回调
    }

    /**
     * The AuxSharer passed to this handler and the next two is neither read nor kept;
     * AuxSharer.newInstance gives a field-by-field copy if an override needs to hold on to one.
     */
    @Override
    public void onCurrentSharerInfoChanged(AuxSharer selectedSharer) {
        // 当前观看共享人信息
    }

    @Override
    public void onCurrentSharerResolutionChanged(AuxSharer currentSharer) {
        // 当前共享人分辨率变化
    }

    @Override
    public void onCurrentSharerStoppedActively(AuxSharer currentSharer) {
        // 当前共享人主动停止共享
    }

    @Override
    public void onEnableMultiSharingStatusChanged(boolean isEnable) {
        // 开启多辅流共享状态改变的回调
    }

    @Override
    public void onNewSharersArriving(List<AuxSharer> openShareSharers) {
        // 新的辅流共享者到达的回调
    }

    @Override
    public void onReconnectTimeout() {
        // 断链重呼超时的回调
    }

    @Override
    public void onRequestTokenErrorNotify(SDKERR errCode) {
        // 请求token 失败回调
    }

    @Override
    public void onScreenShareStarted() {
        // 屏幕共享开始回调
    }

    /**
     * The list is not stored, so it stays owned by the caller; the size-change handler below
     * receives the same kind of list and treats it the same way.
     */
    @Override
    public void onSharerListInfoChanged(List<AuxSharer> sharerList) {
        // 辅流列表信息改变的回调
    }

    @Override
    public void onSharerListSizeChanged(List<AuxSharer> sharerList) {
        // 辅流列表数量改变的回调
    }

    /**
     * Both the result enum and the raw int result are dropped here.
     */
    @Override
    public void onStartAnnotationResult(StartAnnotationResult result, int startResult) {
        // 开启批注结果的回调
    }

    @Override
    public void onSupportMultiSharingStatusChanged(boolean isSupport) {
        // 支持多辅流共享状态改变的回调
    }

    @Override
    public void onWatchingShareStatusChanged(ShareType shareType, ShareWatchingStatus shareWatchingStatus) {
        // 观看共享状态变化的回调
    }

    /**
     * The byte buffer is neither read nor retained by this default.
     */
    @Override
    public void onWhiteboardRecvNotify(byte[] bytedata, int data) {
        // 数据会议共享内容
    }

    /**
     * The error code, cause text and board info of the failure are all discarded.
     */
    @Override
    public void onWhiteboardShareStartFailed(SDKERR sdkerr, String cause, WhiteBoardInfo whiteBoardInfo) {
        // 白板共享开始失败的回调
    }

    @Override
    public void onWhiteboardShareStarted() {
        // 数据会议共享内容开始
    }

    @Override
    public void onWhiteboardShareStopped(SharingStopReason reason) {
        // 数据会议共享内容停止
    }

    @Override
    public void onAnnotationAvailableChanged(ShareType shareType, boolean isAvailable) {
        // 批注的可用性发生变化的回调
    }
}
