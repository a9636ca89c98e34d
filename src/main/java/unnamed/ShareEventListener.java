/*
 * Callback contract for screen-share and whiteboard events: share-state and data changes,
 * annotation redraws and state changes, disconnect and reconnect, conference join and leave, token
 * errors and codec or parameter notifications. The two onStartReceivingScreen overloads differ
 * only by a flag saying whether annotations may be sent, and both return a boolean.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ShareType;

public interface ShareEventListener {
    void onWhiteBoardDataChanged();

    void onWhiteboardRecvNotify(byte[] bytes, int i);

    void onShareTypeChanged(ShareType shareType);

    void onWhiteBoardShareStateChange(CastShareState castShareState);

    void onStopReceivingScreen();

    boolean onStartReceivingScreen();

    boolean onStartReceivingScreen(boolean canSendAnnotation);

    void onScreenShareStateChange(CastShareState castShareState);

    void onScreenDataChanged();

    //强制刷新涂鸦
    void updateAnnotationDrawingView();

    boolean onStartReceivingWhiteBoard();

    void onStopReceivingWhiteBoard();

    void onDisconnect();

    void onReconnect();

    void onReconnectTimeout();

    void onConfJoin();

    void onConfLeave(int leftReason);

    void onRequestTokenErrorNotify();

    void onAsComponentLoaded();

    void onAsGetCodecInfo(ExtendCodecMsg stateInfo);

    void onDataConfGetParamNotify(ExtendCodecMsg msg);

    void onCastShareStateChange(CastShareState castShareState);

    void onAnnotStateChange(ShareType type, long sharerId);

}
