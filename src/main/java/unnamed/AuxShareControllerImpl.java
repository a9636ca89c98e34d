/*
 * Implements ShareController mostly by forwarding calls to the AuxManager singleton, the private
 * conference share API or the ScreenShareManager, while owning two pieces of local state: the
 * ConfGLView that renders the watched share and the click listener for taps on it. getView builds
 * a fresh view on each call, picks its view type from local screen or cast sharing, attaches a
 * gesture detector and binds the current ConfInstance. Later calls such as isZoom, the edge
 * checks, setEnabled, setVisibility, setDataRenderMode and setAuxSharer act on that view only
 * while it is non-null. clearView hides the view and drops both the view and the listener, so
 * view-dependent calls do nothing until getView runs again.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.opengl.EGLContext;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.common.AuxManager;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.common.AuxSmartRoomsConfGLView;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.DefaultViewShareOrderType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.CastShareConfig;
import com.huawei.hwmsdk.model.result.MeetingAttendeeBaseInfo;
import com.huawei.mediaaux.data.ConfGLView;
import com.huawei.mediaaux.data.Conference;

import java.nio.ByteBuffer;
import java.util.List;

public class AuxShareControllerImpl implements ShareController {

    /**
     * Null until getView creates a view, and again after clearView; every method that calls into
     * it checks for null first.
     */
    private ConfGLView glView;
    /**
     * Receives single taps from the view's gesture detector; it is set by setOnClickListener and
     * cleared by clearView.
     */
    private ShareView.OnClickListener clickListener;

    @Override
    public void stopCast() {
        ErrorLogHelper.logError("AuxImpl", "stopCastShare ");
        PrivateSdkApi.getConfShareApi().stopDataShare2();
    }

    @Override
    public ShareType getShareType() {
        return AuxManager.getIns().getWatchingShareType();
    }

    @Override
    public AuxSharer getAuxSharer() {
        return AuxManager.getIns().getCurrentAuxSharer();
    }

    @Override
    public void setViewport(int x, int y, int width, int height) {
        // The viewport goes to the current conference instance; when AuxManager has none, the call
        // is silently skipped.
        ConfInstance confInstance = getConfInstance2();
        if (confInstance != null) {
            confInstance.sendAsViewCreate(x, y, width, height);
        }
    }

    @Override
    public boolean isZoom() {
        // The view counts as zoomed only when its scale factor lies outside the band 0.999 to
        // 1.001, so float drift around 1.0 is ignored; for example, 1.0005 is not zoomed and 1.25
        // is.
        return glView != null && (glView.GetScaleFactor() <= 0.999 || glView.GetScaleFactor() >= 1.001);
    }

    @Override
    public SurfaceView getView() {
        // The old reference is dropped before a new view is built, so if createGlView throws,
        // glView ends up null rather than still pointing at the previous view.
        if (glView != null) {
            glView = null;
        }
        boolean isScreenSharing = com.huawei.hwmconf.sdk.ScreenShareManager.getInstance().isSharing();
        boolean isCastSharing = CastShareManager.getInstance().isCastSharing();
        ErrorLogHelper.logError("AuxImpl", "start getView shareType: " + getComponentType2()
                + " isScreenSharing: " + isScreenSharing + " isCastSharing: " + isCastSharing);
        try {
            glView = createGlView();
            // While sharing the screen locally, the view is placed on top with a translucent holder
            // format, so content behind it can show through, and view type 2. Cast sharing also uses
            // type 2; every other case uses the AuxManager component type.
            if (isScreenSharing) {
                glView.setZOrderOnTop(true);
                glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
                glView.setViewType(2);
            } else if (isCastSharing) {
                glView.setViewType(2);
            } else {
                glView.setViewType(getComponentType2());
            }
            // Taps reach clickListener through this detector, and only the single-tap callback
            // acts on them.
            ShareGestureListener gestureListener = new ShareGestureListener();
            GestureDetector gestureDetector = new GestureDetector(AppContextUtils.getApplication(), gestureListener);
            glView.setGD(gestureDetector);
            // With a conference instance, the view gets an empty request sent and the instance
            // bound; without one, the view is returned unbound and only a fatal log records it.
            ConfInstance confInstance = getConfInstance2();
            if (confInstance != null) {
                confInstance.sendEmptyRequest();
                glView.setConf(confInstance);
            } else {
                ErrorLogHelper.logFatal("AuxImpl", " getView conf is null ");
            }
            // Every new view starts at the full-speed frame rate, and setDataRenderMode can change
            // it later.
            glView.setMaxFrameRate(RenderMode2.RENDER_MODE_FULL_SPEED.getFrameRate());
        } catch (RuntimeException e) {
            ErrorLogHelper.logError("AuxImpl", "start reloadConfGLView catch exception : " + e);
        }
        return glView;
    }

    public int getComponentType2() {
        return AuxManager.getIns().getComponentType();
    }

    @Override
    public boolean isSupportMultiSharing() {
        return AuxManager.getIns().isSupportMultiSharing();
    }

    @Override
    public void renderToTexture(EGLContext sharedContext, int width, int height, int textureId) {
        // The shared EGL context and target texture go to the Conference singleton under
        // AuxManager's conference handle; glView is not involved.
        Conference.getInstance().confHandleViewTextureId(AuxManager.getIns().getConfHandle(), sharedContext, width, height, textureId);
    }

    @Override
    public void drawPixels(int[] pixels, int offsetX, int offsetY, int width, int height, int bufferLength) {
        // Takes the same path as drawBuffer: both forward to sendAsViewUpdateData and do nothing
        // without a conference instance.
        ConfInstance confInstance = getConfInstance2();
        if (confInstance != null) {
            confInstance.sendAsViewUpdateData(pixels, offsetX, offsetY, width, height, bufferLength);
        }
    }

    @Override
    public void drawYuvFrame(int frameWidth, int frameHeight, ByteBuffer yPlane, int yStride, int ySize,
                             ByteBuffer uPlane, int uStride, int uSize, ByteBuffer vPlane, int vStride, int vSize) {
        ConfInstance confInstance = getConfInstance2();
        if (confInstance != null) {
            confInstance.sendViewUpdateYuvData(frameWidth, frameHeight, yPlane, yStride, ySize, uPlane, uStride, uSize, vPlane, vStride, vSize);
        }
    }

    @Override
    public void drawBuffer(int[] pixels, int offsetX, int offsetY, int width, int height, int bufferLength) {
        ConfInstance confInstance = getConfInstance2();
        if (confInstance != null) {
            confInstance.sendAsViewUpdateData(pixels, offsetX, offsetY, width, height, bufferLength);
        }
    }

    @Override
    public boolean isDataConfConnected() {
        return PrivateSdkApi.getConfShareApi().isDataInConf2();
    }

    @Override
    public SDKERR beginAnnotation() {
        return AuxManager.getIns().asBeginAnnot();
    }

    @Override
    public void startCast(CastShareConfig castConfig) {
        // Only logs; in this class the call to startCastShare2 lives in onCastShareStarted.
        ErrorLogHelper.logInfo("AuxImpl", "startCastShare do nothing");
    }

    @Override
    public ShareView getShareView() {
        return AuxManager.getIns().getShareView();
    }

    /**
     * The inner gesture listener reads the outer instance's listener through this accessor at each
     * tap, so a listener that is replaced or cleared later takes effect on the next tap.
     */
    static ShareView.OnClickListener getClickListener(AuxShareControllerImpl auxShareController) {
        return auxShareController.clickListener;
    }

    /**
     * Every gesture callback returns false or does nothing, except onSingleTapUp, which also fires
     * clickListener.
     */
    class ShareGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            ErrorLogHelper.logError("AuxImpl", " onSingleTapUp ");
            // The listener fires only if one is set, and the tap is still reported as not
            // consumed.
            if (getClickListener(AuxShareControllerImpl.this) != null) {
                getClickListener(AuxShareControllerImpl.this).onClick();
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    }

    @Override
    public AttendeeInfo getAttendeeInfo() {
        return AuxManager.getIns().getShareUser();
    }

    @Override
    public List getSharerList() {
        return AuxManager.getIns().getSharerList();
    }

    @Override
    public boolean isMultiSharingEnabled() {
        return AuxManager.getIns().isEnableMultiSharing();
    }

    @Override
    public boolean isShareComponentLoaded() {
        // Gives the same answer as isDataConfConnected, because both read isDataInConf2.
        return PrivateSdkApi.getConfShareApi().isDataInConf2();
    }

    @Override
    public boolean isRightEdge() {
        // The right edge is boundary value 1 and the left edge is -1; with no view, both edge
        // checks are false.
        return glView != null && glView.GetOffsetBoundary() == 1;
    }

    @Override
    public boolean isDataConfReconnecting() {
        // Always reports that it is not reconnecting, whatever the conference state.
        return false;
    }

    @Override
    public boolean isLeftEdge() {
        return glView != null && glView.GetOffsetBoundary() == -1;
    }

    @Override
    public SDKERR clearAnnotation(ClearMode clearMode) {
        return AuxManager.getIns().clearAnnotation(clearMode);
    }

    @Override
    public SDKERR setShowAnnotatorName(int sharePriority) {
        return AuxManager.getIns().setShowAnnotatorName(sharePriority);
    }

    @Override
    public SDKERR startAnnotation() {
        ErrorLogHelper.logError("AuxImpl", " startAnnotation ");
        // Returns success whether or not a local screen share was there to annotate.
        if (com.huawei.hwmconf.sdk.ScreenShareManager.getInstance().isSharing()) {
            com.huawei.hwmconf.sdk.ScreenShareManager.getInstance().beginAnnotation();
        }
        return SDKERR.SDKERR_SUCCESS;
    }

    @Override
    public SDKERR endAnnotation() {
        return AuxManager.getIns().asEndAnnot();
    }

    @Override
    public SDKERR stopAnnotation() {
        return AuxManager.getIns().stopAnnotation();
    }

    @Override
    public SDKERR setAnnotationToolColor(int drawMode) {
        return AuxManager.getIns().setToolColor(drawMode);
    }

    @Override
    public SDKERR saveSnapshot(String fileUri) {
        // getShareUserId decides whose share to capture; when it returns -1, the method fails with
        // UISDK_NO_SHARE_USER_IN_CONF without calling the share API.
        int userId = getShareUserId();
        if (userId != -1) {
            return PrivateSdkApi.getConfShareApi().savePic2(userId, fileUri);
        }
        return SDKERR.UISDK_NO_SHARE_USER_IN_CONF;
    }

    @Override
    public void getShowAnnotatorName(SdkCallback callback) {
        AuxManager.getIns().getShowAnnotatorName(callback);
    }

    @Override
    public void getDataQos(SdkCallback callback) {
        AuxManager.getIns().getDataQos(callback);
    }

    @Override
    public void onCastShareStarted(CastShareConfig castConfig) {
        ErrorLogHelper.logError("AuxImpl", "preparingForCastShare ");
        PrivateSdkApi.getConfShareApi().startCastShare2(castConfig);
    }

    @Override
    public DefaultViewShareOrderType getDefaultViewShareOrder() {
        return AuxManager.getIns().getViewShareOrderType();
    }

    @Override
    public boolean isCanDoAnnotation() {
        return AuxManager.getIns().canDoAnnotation();
    }

    @Override
    public void setDataRenderMode(RenderMode2 renderMode) {
        // Only when a view exists is the frame rate applied and the mode stored in ShareStateUtil;
        // a null mode falls back to the full-speed rate but is still stored as null.
        if (glView != null) {
            ErrorLogHelper.logError("AuxImpl", " setDataRenderMode : " + renderMode);
            glView.setMaxFrameRate(renderMode == null ? RenderMode2.RENDER_MODE_FULL_SPEED.getFrameRate() : renderMode.getFrameRate());
            ShareStateUtil.setRenderMode(renderMode);
        }
    }

    @Override
    public Object getCurrentView() {
        return glView;
    }

    @Override
    public void setAuxSharer(AuxSharer auxSharer) {
        // The view type changes only for a sharer with a non-zero user id while a view exists:
        // whiteboard shares use type 512 and every other share type uses 2. AuxManager receives
        // the sharer info in every case, including null.
        if (auxSharer != null && auxSharer.getUserId() != 0 && glView != null) {
            int shareType = auxSharer.getShareType() == ShareType.SHARE_TYPE_WHITEBOARD ? 512 : 2;
            glView.setViewType(shareType);
        }
        AuxManager.getIns().updateSharerInfo(auxSharer);
    }

    @Override
    public ShareWatchingStatus getWatchingStatus() {
        return AuxManager.getIns().getWatchShareStatus();
    }

    @Override
    public void setOnClickListener(ShareView.OnClickListener onClickListener) {
        ErrorLogHelper.logError("AuxImpl", " setOnClickListener clickListener: " + onClickListener);
        clickListener = onClickListener;
    }

    @Override
    public void clearView() {
        ErrorLogHelper.logError("AuxImpl", " enter clearView ");
        // The view is hidden before the reference is dropped, because setVisibility does nothing
        // once glView is null.
        setVisibility(View.GONE);
        glView = null;
        clickListener = null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (glView != null) {
            glView.setEnabled(enabled);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        ErrorLogHelper.logError("AuxImpl", " enter setVisibility visibility: " + visibility);
        if (glView != null) {
            glView.setVisibility(visibility);
        }
    }

    private int getShareUserId() {
        // Uses the local user id while sharing the screen locally, otherwise the AuxManager share user's
        // id, and -1 if there is no share user.
        int userId = -1;
        if (com.huawei.hwmconf.sdk.ScreenShareManager.getInstance().isSharing()) {
            userId = ConfRoleUtil.getSelfUserId();
        } else {
            MeetingAttendeeBaseInfo attendeeInfo = AuxManager.getIns().getShareUser();
            if (attendeeInfo != null) {
                userId = attendeeInfo.getUserId();
            }
        }
        return userId;
    }

    private ConfInstance getConfInstance2() {
        return AuxManager.getIns().getConfInstance();
    }

    private ConfGLView createGlView() {
        // Smart-rooms clients get the AuxSmartRoomsConfGLView variant and every other client type
        // gets a plain ConfGLView, both built on the application context.
        final ClientType clientType = SdkPreInit.getInstance().getClientType();
        ErrorLogHelper.logError("AuxImpl", " newAuxGLView clientType: " + clientType);
        return clientType == ClientType.CLIENT_SAMRTROOMS ? new AuxSmartRoomsConfGLView(AppContextUtils.getApplication())
                : new ConfGLView(AppContextUtils.getApplication());
    }

    @Override
    public SDKERR setAnnotationToolType(AnnotationToolType toolType) {
        return AuxManager.getIns().setToolType(toolType);
    }

}
