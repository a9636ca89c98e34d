/*
 * Binds data sharing, whiteboard, annotation, remote control and background-music detection to
 * native code through one eagerly created instance. Conference ids and window handles are passed
 * as plain ints, and the Java layer neither stores nor validates them, so their meaning and
 * lifetime belong to the native side. Two flags, share-window filtering and annotator-name
 * display, each have a native setter and a matching getter.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.ShareRenderFrameMode;
import com.huawei.hwmsdk.model.result.BrushInfo;
import com.huawei.hwmsdk.model.result.CastShareConfig;
import com.huawei.hwmsdk.model.result.MobileDataConfParams;
import com.huawei.hwmsdk.model.result.PenInfo;
import com.huawei.hwmsdk.model.result.PointInfo;

public class IHwmPrivateConfShare {

    private static final IHwmPrivateConfShare INSTANCE = new IHwmPrivateConfShare();

    public static IHwmPrivateConfShare getInstance() {
        return INSTANCE;
    }

    public native int setPrivateConfShareResultCallback(long callbackAddr);

    public native int setPrivateConfShareNotifyCallback(long callbackAddr);

    public native int setSharePreview(int previewId);

    public native int initDataConfParams(MobileDataConfParams mobileDataConfParams);

    public native int attachHwnd(int dataConfId, int hwnd);

    public native int detachHwnd(int hwnd);

    public native int setRenderViewSize(int dataConfId, int width, int height);

    public native int setShareRenderFrameMode(ShareRenderFrameMode mode);

    /**
     * isUsePartRedraw and both paint view dimensions travel in one call, so changing any one of
     * them means sending the others again.
     */
    public native int setShareRenderPaintProp(int dataConfId, boolean isUsePartRedraw, int paintViewWidth,
            int paintViewHeight);

    public native int startDataShareAnnotation(int dataConfId);

    public native int stopDataShareAnnotation(int dataConfId);

    public native int setSharingAppHwnd(int hwnd, int processId, boolean isForceShare);

    public native int setShareAudio(boolean isShare);

    public native int stopDataShare();

    public native int unlockWhiteboardSurface();

    /**
     * The three trailing booleans are positional, so swapping isTokenInvalid, isRecreate and
     * isCreator still compiles and only changes behaviour in native code.
     */
    public native int startWhiteBoard(int width, int height, boolean isTokenInvalid, boolean isRecreate,
            boolean isCreator);

    public native int stopDataWhiteBoard();

    public native boolean isDataInConf();

    public native int startCastShare(CastShareConfig castShareConfig);

    /**
     * Takes no arguments and returns void, so the call itself tells the caller nothing; any effect
     * shows only through native behaviour.
     */
    public native void heartBeat();

    public native int setForegroundAnnoWindow();

    public native int setTransparentWindow(int index, boolean enable);

    public native int savePic(int confId, String path);

    public native boolean isClearAndSmoothMode();

    public native int changeResolution(int confId, int shareType);

    public native int setRemoteControlCapacity(boolean support);

    public native boolean getAnnoDynamicBackGroundAbility();

    public native int reqRemoteControl(int remoteUserId);

    /**
     * grantRemoteControl carries an explicit isGranted flag, while rejectRemoteControl and
     * revokeRemoteControl below each take only a user id.
     */
    public native int grantRemoteControl(int remoteUserId, boolean isGranted);

    public native int rejectRemoteControl(int rejectUserId);

    public native int revokeRemoteControl(int revokeUserId);

    public native int drawAnnotationStart(int confId, PointInfo pointInfo);

    public native int drawAnnotationUpdate(int confId, PointInfo pointInfo);

    public native int drawAnnotationDone(int confId);

    /**
     * Takes the same confId as drawAnnotationDone plus isAddAnnoHistory; when to use one rather
     * than the other is decided natively and is not expressed in Java.
     */
    public native int drawAnnotationDoneNew(int confId, boolean isAddAnnoHistory);

    public native int clearAnnotation(int confId);

    public native int responseAnnotationRequest(int confId);

    public native int setBGMDetectSensitivity(int detectSensitivity);

    public native boolean isExistAnnoDets(int dataConfId);

    public native int setIsFilterShareWnd(boolean isFilterShareWnd);

    public native boolean isFilterShareWnd();

    public native int setShowAnnotatorName(boolean isShow);

    public native boolean isShowAnnotatorName();

    public native int setPen(PenInfo pen);

    public native int setBrush(BrushInfo brush);

    public native int setShareQualityStrategy(boolean isQualityFirst);

    public native int setConfFrameRate(int shareContentChangeFrameRate);

    public native int startBGMDetect();

    public native int stopBGMDetect();
}
