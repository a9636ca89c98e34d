/*
 * Implements the SDK's share and private-data notification callback interfaces with empty methods,
 * so every notification is accepted and ignored. A subclass can override only the callbacks it
 * needs.
 */
package unnamed;

import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.enums.StartAnnotationResult;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.WhiteBoardInfo;

import java.util.List;

/**
 * ShareNotifyAdapter.
 */
public class ShareNotifyAdapter
        implements IHwmPrivateDataConfNotifyCallback, IHwmConfShareNotifyCallback {
    /**
     * Whiteboard start, start failure and stop are all ignored here.
     */
    @Override
    public void onWhiteboardShareStarted() {

    }

    @Override
    public void onWhiteboardShareStartFailed(SDKERR sdkerr, String s, WhiteBoardInfo whiteBoardInfo) {

    }

    @Override
    public void onWhiteboardShareStopped(SharingStopReason sharingStopReason) {

    }

    /**
     * Screen and cast share start and stop are ignored.
     */
    @Override
    public void onScreenShareStarted() {

    }

    @Override
    public void onSharingStoppedNotify(SharingStopReason sharingStopReason) {

    }

    @Override
    public void onSharingUserInfoChanged(AttendeeInfo attendeeInfo) {

    }

    @Override
    public void onCastShareStarted(CastType castType) {

    }

    @Override
    public void onCastShareStopped(SharingStopReason sharingStopReason) {

    }

    /**
     * This list and those in onSharerListSizeChanged and onNewSharersArriving are raw and never
     * read.
     */
    @Override
    public void onSharerListInfoChanged(List sharers) {

    }

    /**
     * Both overloads, with and without a ShareType, do nothing.
     */
    @Override
    public void onWatchingShareStatusChanged(ShareType shareType, ShareWatchingStatus shareWatchingStatus) {

    }

    @Override
    public void onWatchingShareStatusChanged(ShareWatchingStatus shareWatchingStatus) {

    }

    @Override
    public void onEnableMultiSharingStatusChanged(boolean b) {

    }

    @Override
    public void onCurrentSharerInfoChanged(AuxSharer auxSharer) {

    }

    @Override
    public void onSharerListSizeChanged(List sharers) {

    }

    @Override
    public void onShareConnectStatusChanged(ShareConnectStatus shareConnectStatus) {

    }

    /**
     * The received bytes are dropped.
     */
    @Override
    public void onWhiteboardRecvNotify(byte[] bytes, int i) {

    }

    @Override
    public void onAnnotationAvailableChanged(ShareType shareType, boolean b) {

    }

    @Override
    public void onNewSharersArriving(List sharers) {

    }

    @Override
    public void onStartAnnotationResult(StartAnnotationResult startAnnotationResult, int i) {

    }

    @Override
    public void onSupportMultiSharingStatusChanged(boolean b) {

    }

    @Override
    public void onRequestTokenErrorNotify(SDKERR sdkerr) {

    }

    /**
     * Nothing retries or reports when reconnecting times out.
     */
    @Override
    public void onReconnectTimeout() {

    }

    @Override
    public void onCurrentSharerResolutionChanged(AuxSharer auxSharer) {

    }

    @Override
    public void onCurrentSharerStoppedActively(AuxSharer auxSharer) {

    }
}
