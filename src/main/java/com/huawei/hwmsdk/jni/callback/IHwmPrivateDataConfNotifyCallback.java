/*
 * Declares the share notifications an implementation receives. They cover whiteboard start, stop
 * and failure, raw whiteboard data, watching status, annotation availability, the sharer list and
 * current sharer, cast and screen share, multi-sharing support, token errors and reconnect
 * timeout. The whole sharer list arrives as a List of AuxSharer objects, while changes to the
 * current sharer arrive as single AuxSharer objects in separate calls.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.enums.StartAnnotationResult;
import com.huawei.hwmsdk.model.result.WhiteBoardInfo;

import java.util.List;

public interface IHwmPrivateDataConfNotifyCallback {
    void onWhiteboardShareStarted();

    void onWhiteboardShareStopped(SharingStopReason reason);

    /**
     * A failed whiteboard start passes the SDKERR, its description text and the WhiteBoardInfo
     * together in one call.
     */
    void onWhiteboardShareStartFailed(SDKERR error, String errorDesc, WhiteBoardInfo info);

    void onWhiteboardRecvNotify(byte[] data, int type);

    void onWatchingShareStatusChanged(ShareType shareType, ShareWatchingStatus status);

    void onAnnotationAvailableChanged(ShareType shareType, boolean isAnnotationAvailable);

    /**
     * Here the share type arrives as a raw int, not as the ShareType enum that the two methods
     * above use.
     */
    void onStartAnnotationResult(StartAnnotationResult result, int shareType);

    void onSharerListInfoChanged(List<AuxSharer> auxSharers);

    void onNewSharersArriving(List<AuxSharer> auxSharers);

    void onCurrentSharerInfoChanged(AuxSharer auxSharer);

    void onCurrentSharerStoppedActively(AuxSharer auxSharer);

    void onCastShareStarted(CastType castType);

    void onSharerListSizeChanged(List<AuxSharer> auxSharers);

    void onCurrentSharerResolutionChanged(AuxSharer auxSharer);

    void onScreenShareStarted();

    void onCastShareStopped(SharingStopReason reason);

    void onSupportMultiSharingStatusChanged(boolean isSupport);

    void onEnableMultiSharingStatusChanged(boolean isEnable);

    void onRequestTokenErrorNotify(SDKERR error);

    void onReconnectTimeout();
}
