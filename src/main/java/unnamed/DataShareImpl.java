/*
 * Implements the share controller on top of the conference client held by DataConfManager, plus
 * one ConfGLView. Cast sharing runs through startCast (type, capture, frame rate and camera
 * parameters, then command 608), onCastShareStarted (view size and a screen share token request)
 * and stopCast (commands 609 and 621, then token release). getView builds a fresh GL view on every
 * call, picks its view type from the current sharing state, and attaches a gesture detector and
 * the client. The rendering, zoom, edge, enable and visibility calls then act on that view until
 * clearView drops it. Annotation, watching state and QoS queries pass straight to DataConfManager.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.opengl.EGLContext;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.common.SmartRoomsConfGLView;
import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.DefaultViewShareOrderType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.VideoCaptureType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.CastShareConfig;
import com.huawei.media.data.ConfGLView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class DataShareImpl implements ShareController
{
    /**
     * Set by setOnClickListener, invoked by ShareGestureListener on single tap up, and cleared by
     * clearView.
     */
    private ShareView.OnClickListener clickListener;

    /**
     * Null until getView, replaced on each getView call and null again after clearView. Every
     * method that uses it checks for null first.
     */
    private ConfGLView glView = null;

    /**
     * Writes the value under parameter key 53. Without a client it logs and does nothing.
     */
    private void setCameraDeviceType(int param)
    {
        ConferenceClient conferenceClient = getConf();
        if (conferenceClient == null) {
            ErrorLogHelper.logError("DataImpl", " setCameraDeviceType param is null.");
            return;
        }
        conferenceClient.setAsParamPair(53L, param);
    }

    /**
     * Writes the capture type's value under key 43, skipping when either the client or the type is
     * null.
     */
    private void setCaptureType(VideoCaptureType param)
    {
        ConferenceClient conferenceClient = getConf();
        if ((conferenceClient == null) || (param == null)) {
            ErrorLogHelper.logError("DataImpl", " setCaptureType param is null.");
            return;
        }
        conferenceClient.setAsParamPair(43L, param.getValue());
    }

    /**
     * Same pattern as setCaptureType, under key 44.
     */
    private void setCastType(CastType castType)
    {
        ConferenceClient conferenceClient = getConf();
        if ((conferenceClient == null) || (castType == null)) {
            ErrorLogHelper.logError("DataImpl", " setCastType param is null.");
            return;
        }
        conferenceClient.setAsParamPair(44L, castType.getValue());
    }

    /**
     * Pushes the cast width and height to the client. A null client or config logs and returns
     * without setting any size.
     */
    private void setCastShareSize(CastShareConfig castConfig)
    {
        ConferenceClient conf = getConf();
        if ((conf == null) || (castConfig == null)) {
            ErrorLogHelper.logError("DataImpl", " startDataConfAsShare conf is null or castShareConfig is null ");
            return;
        }
        ErrorLogHelper.logError("DataImpl", " enter setDataConfAsViewCreate width: " + castConfig.getWidth() + " height: " + castConfig.getHeight());

        // getBitsPerPixel reports bits, not bytes, per pixel for this format.
        int colorSize = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888);

        conf.setAsViewSize(castConfig.getWidth(), castConfig.getHeight(), colorSize);
    }

    /**
     * Writes the frame rate under key 40.
     */
    private void setFps(int param) {
        ConferenceClient conf = getConf();
        if (conf == null) {
            ErrorLogHelper.logError("DataImpl", " setFps conf is null ");
            return;
        }
        conf.setAsParamPair(40L, param);
    }

    /**
     * Forwards a pixel block to the client. Without a client the frame is dropped.
     */
    @Override
    public void drawPixels(int[] pixels, int width, int height, int x, int y, int surfaceW)
    {
        ConferenceClient conf = getConf();
        if (conf != null) {
            conf.updateViewData(pixels, width, height, x, y, surfaceW);
        }
    }

    /**
     * True only when a view exists and its offset boundary reports -1. isRightEdge checks for 1.
     */
    @Override
    public boolean isLeftEdge()
    {
        return (glView != null) && (glView.GetOffsetBoundary() == -1);
    }

    /**
     * Returns SDKERR_SUCCESS as soon as beginAnnot has been called. Only a missing client gives
     * SDKERR_UNKOWN.
     */
    @Override
    public SDKERR beginAnnotation()
    {
        ConferenceClient conf = getConf();
        if (conf == null) {
            ErrorLogHelper.logWarning("DataImpl", " asBeginAnnot conf is null ");
            return SDKERR.SDKERR_UNKOWN;
        }
        conf.beginAnnot();
        return SDKERR.SDKERR_SUCCESS;
    }

    @Override
    public void getShowAnnotatorName(SdkCallback callback)
    {
        DataConfManager.getIns().getShowAnnotatorName(callback);
    }

    @Override
    public ShareWatchingStatus getWatchingStatus()
    {
        return DataConfManager.getIns().getWatchShareStatus();
    }

    @Override
    public SDKERR startAnnotation()
    {
        return DataConfManager.getIns().startAnnotation();
    }

    @Override
    public SDKERR clearAnnotation(ClearMode clearMode)
    {
        return DataConfManager.getIns().clearAnnotation(clearMode);
    }

    @Override
    public boolean isRightEdge()
    {
        return (glView != null) && (glView.GetOffsetBoundary() == 1);
    }

    @Override
    public boolean isDataConfReconnecting()
    {
        return DataConfManager.getIns().isDisconnected();
    }

    /**
     * With no client nothing is sent and the screen share token is not released.
     */
    @Override
    public void stopCast()
    {
        ErrorLogHelper.logError("DataImpl", "stopCastShare ");
        ConferenceClient conf = getConf();
        if (conf == null) {
            ErrorLogHelper.logError("DataImpl", " releaseCastShareResource conf is null ");
            return;
        }
        // Commands 609 and 621 go out before the token is released.
        conf.sendCommand609();
        conf.sendCommand621();
        DataConfManager.getIns().releaseScreenShareToken();
    }

    /**
     * Fixed at false, like isSupportMultiSharing.
     */
    @Override
    public boolean isMultiSharingEnabled()
    {
        return false;
    }

    /**
     * Hands the GL context and texture to the client. This is a no-op without a client.
     */
    @Override
    public void renderToTexture(EGLContext mEglContext, int textureId, int width, int height)
    {
        ConferenceClient conf = getConf();
        if (conf != null) {
            conf.setViewTexture(mEglContext, textureId, width, height);
        }
    }

    /**
     * Same client call as drawPixels, except the sixth argument carries texture where drawPixels
     * passes surfaceW.
     */
    @Override
    public void drawBuffer(int[] buffer, int width, int height, int x, int y, int texture)
    {
        ConferenceClient conf = getConf();
        if (conf != null) {
            conf.updateViewData(buffer, width, height, x, y, texture);
        }
    }

    @Override
    public boolean isCanDoAnnotation()
    {
        return DataConfManager.getIns().canDoAnnotation();
    }

    /**
     * Read by getView to choose the view type and by saveSnapshot, where 512 selects saveWbAsPic.
     */
    public int getComponentType()
    {
        return DataConfManager.getIns().getComponentType();
    }

    @Override
    public void setOnClickListener(ShareView.OnClickListener clickListener)
    {
        ErrorLogHelper.logError("DataImpl", " setOnClickListener clickListener: " + clickListener);
        this.clickListener = clickListener;
    }

    @Override
    public AttendeeInfo getAttendeeInfo()
    {
        return DataConfManager.getIns().getShareUser();
    }

    @Override
    public ShareView getShareView()
    {
        return DataConfManager.getIns().getShareView();
    }

    /**
     * The codec version is set before any parameter. A null config skips the four parameter
     * writes, but command 608 is still sent.
     */
    @Override
    public void startCast(CastShareConfig castConfig)
    {
        ErrorLogHelper.logError("DataImpl", " enter setCastShareParams ");
        ConferenceClient conf = getConf();
        if (conf == null) {
            ErrorLogHelper.logError("DataImpl", " setCastShareParams conf is null ");
            return;
        }
        DataConfManager.getIns().setDataCodecVersion();

        if (castConfig != null) {
            setCastType(castConfig.getCastType());
            setCaptureType(castConfig.getCaptureType());
            setFps(castConfig.getFrameRate());
            setCameraDeviceType(castConfig.getCameraDeviceType());
        }
        // Sent last, after all parameters are in place. A missing client stops everything earlier.
        conf.sendCommand608();
    }

    /**
     * Both view kinds are built on the application context, not an activity context.
     */
    private ConfGLView createConfGLView()
    {
        ClientType clientType = SdkPreInit.getInstance().getClientType();
        ErrorLogHelper.logError("DataImpl", " newConfGLView clientType: " + clientType);
        // Only CLIENT_SAMRTROOMS gets the SmartRooms subclass; every other client type gets a
        // plain ConfGLView.
        return clientType == ClientType.CLIENT_SAMRTROOMS ? new SmartRoomsConfGLView(AppContextUtils.getApplication()) : new ConfGLView(AppContextUtils.getApplication());
    }

    @Override
    public SDKERR setShowAnnotatorName(int type)
    {
        return DataConfManager.getIns().setShowAnnotatorName(type);
    }

    /**
     * Passes the three YUV planes with their strides to the client unchanged. This is a no-op
     * without a client.
     */
    @Override
    public void drawYuvFrame(int width, int height, ByteBuffer yBuffer, int yStride, int yRowStride, ByteBuffer uBuffer, int uStride, int uRowStride, ByteBuffer vBuffer, int vStride, int vRowStride)
    {
        ConferenceClient conf = getConf();
        if (conf != null) {
            conf.updateViewYuvData(width, height, yBuffer, yStride, yRowStride, uBuffer, uStride, uRowStride, vBuffer, vStride, vRowStride);
        }
    }

    @Override
    public ShareType getShareType()
    {
        return DataConfManager.getIns().getWatchingShareType();
    }

    /**
     * Every call returns a new view. Callers holding an earlier one keep a view this object no
     * longer tracks.
     */
    @Override
    public SurfaceView getView()
    {
        // Only the reference is dropped. The old view's visibility and listeners are left as they
        // are.
        if (glView != null) {
            glView = null;
        }

        // Local screen sharing is checked before cast sharing, so it wins when both report true.
        boolean isScreenSharing = ScreenShareManager.getInstance().isSharing();
        boolean isCastSharing = CastShareManager.getInstance().isCastSharing();
        ErrorLogHelper.logError("DataImpl", "start getDataView shareType: " + getComponentType() + " isScreenSharing: " + isScreenSharing + " isCastSharing: " + isCastSharing);
        try
        {
            glView = createConfGLView();
            ConferenceClient conf = getConf();
            // Example: if neither kind of sharing is active and getComponentType returns 512, the
            // view type is 512. Either sharing flag forces type 2.
            if (isScreenSharing) {
                // Local screen sharing draws the view above the window. It sets the holder format
                // to PixelFormat.TRANSLUCENT so content behind it can show through.
                glView.setZOrderOnTop(true);
                glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

                glView.setViewType(2);
            } else if (isCastSharing)
                glView.setViewType(2);
            else {
                glView.setViewType(getComponentType());
            }
            // The detector routes single taps to clickListener through ShareGestureListener.
            GestureDetector gd = new GestureDetector(AppContextUtils.getApplication(), new ShareGestureListener());
            glView.setGD(gd);
            // The view-init command (604) goes out before the view receives the client. Without a client, the view is
            // returned unbound.
            if (conf != null) {
                // Capture on the client is stopped before the new view is bound to it.
                conf.stopAsCapture();
                glView.setConf(conf);
            } else {
                ErrorLogHelper.logFatal("DataImpl", " getDataView conf is null ");
            }
            // Starts at full speed. setDataRenderMode can lower the cap later.
            glView.setMaxFrameRate(RenderMode2.RENDER_MODE_FULL_SPEED.getFrameRate());
        } catch (RuntimeException e) {
            // If creation itself throws, glView stays null because it was cleared above. A later
            // failure returns a partly configured view.
            ErrorLogHelper.logError("DataImpl", "start reloadConfGLView catch exception : " + e);
        }
        return glView;
    }

    @Override
    public boolean isSupportMultiSharing()
    {
        return false;
    }

    @Override
    public boolean isShareComponentLoaded()
    {
        return DataConfManager.getIns().isAsComponentLoaded();
    }

    @Override
    public void clearView()
    {
        ErrorLogHelper.logError("DataImpl", " enter clearView ");
        // The view is hidden before its reference is cleared, because once glView
        // is null setVisibility does nothing.
        setVisibility(View.GONE);
        glView = null;
        // Dropping the listener means taps no longer reach the previous caller's listener.
        this.clickListener = null;
    }

    /**
     * Returns a new empty AuxSharer on each call. setAuxSharer ignores its argument.
     */
    @Override
    public AuxSharer getAuxSharer()
    {
        return new AuxSharer();
    }

    @Override
    public void getDataQos(SdkCallback callback)
    {
        DataConfManager.getIns().getDataQos(callback);
    }

    @Override
    public Object getCurrentView()
    {
        return glView;
    }

    /**
     * Always returns a new empty list.
     */
    @Override
    public List getSharerList()
    {
        return new ArrayList();
    }

    @Override
    public boolean isDataConfConnected()
    {
        return DataConfManager.getIns().isDataConfJoined();
    }

    /**
     * Ends annotation by stopping capture on the client. Returns SDKERR_UNKOWN when there is no
     * client.
     */
    @Override
    public SDKERR endAnnotation()
    {
        ConferenceClient conferenceClient = DataConfManager.getIns().getConfInstance();
        if (conferenceClient == null) {
            ErrorLogHelper.logWarning("DataImpl", "conf is null ");
            return SDKERR.SDKERR_UNKOWN;
        }
        conferenceClient.stopAsCapture();

        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Forwards the four edges as a resolution change. This is a no-op without a client.
     */
    @Override
    public void setViewport(int l, int t, int r, int b)
    {
        ConferenceClient conf = getConf();
        if (conf != null)
            conf.notifyAsResolutionChanged(l, t, r, b);
    }

    @Override
    public SDKERR setAnnotationToolType(AnnotationToolType toolType)
    {
        return DataConfManager.getIns().setToolType(toolType);
    }

    /**
     * A scale factor at or below 0.999, or at or above 1.001, counts as zoomed. For example,
     * 1.0005 is not zoomed and 1.01 is.
     */
    @Override
    public boolean isZoom()
    {
        return (glView != null) && ((glView.GetScaleFactor() <= 0.999D) || (glView.GetScaleFactor() >= 1.001D));
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        if (glView != null)
            glView.setEnabled(enabled);
    }

    @Override
    public void setVisibility(int visibility)
    {
        ErrorLogHelper.logError("DataImpl", " enter setVisibility visibility: " + visibility);
        if (glView != null)
            glView.setVisibility(visibility);
    }

    @Override
    public SDKERR stopAnnotation()
    {
        return DataConfManager.getIns().stopAnnotation();
    }

    /**
     * Acts only while a view exists. A null mode falls back to the full-speed frame rate.
     */
    @Override
    public void setDataRenderMode(RenderMode2 renderMode)
    {
        if (glView != null) {
            ErrorLogHelper.logError("DataImpl", " setDataRenderMode : " + renderMode);
            glView.setMaxFrameRate(renderMode == null ? RenderMode2.RENDER_MODE_FULL_SPEED.getFrameRate() : renderMode.getFrameRate());
            // Recorded only when a view exists, including a null mode as passed in.
            ShareStateUtil.setRenderMode(renderMode);
        }
    }

    /**
     * Any non-zero save result becomes SDKERR_UNKOWN. A missing client gives the same error.
     */
    @Override
    public SDKERR saveSnapshot(String url)
    {
        ConferenceClient conf = getConf();
        if (conf == null) {
            ErrorLogHelper.logWarning("DataImpl", "saveSharingViewSnapshot conf is null");
            return SDKERR.SDKERR_UNKOWN;
        }
        // Component type 512 uses saveWbAsPic; every other type uses saveAsPic.
        if (getComponentType() == 512) {
            int wbSaveAsPicResult = conf.saveWbAsPic(url);
            ErrorLogHelper.logError("DataImpl", "saveSharingViewSnapshot wbSaveAsPic");
            return wbSaveAsPicResult == 0 ? SDKERR.SDKERR_SUCCESS : SDKERR.SDKERR_UNKOWN;
        }
        int asSaveAsPicErrorCode = conf.saveAsPic(url);
        return asSaveAsPicErrorCode == 0 ? SDKERR.SDKERR_SUCCESS : SDKERR.SDKERR_UNKOWN;
    }

    /**
     * Intentionally ignores its argument and only logs.
     */
    @Override
    public void setAuxSharer(AuxSharer sharerInfo)
    {
        ErrorLogHelper.logInfo("DataImpl", " updateSharerInfo do nothing ");
    }

    /**
     * Fixed order; it does not depend on the current share.
     */
    @Override
    public DefaultViewShareOrderType getDefaultViewShareOrder()
    {
        return DefaultViewShareOrderType.VIEW_LAST_SHARE;
    }

    /**
     * The codec version is set before the size. setCastShareSize silently skips on a null client
     * or config, but the token is still requested.
     */
    @Override
    public void onCastShareStarted(CastShareConfig castConfig)
    {
        DataConfManager.getIns().setDataCodecVersion();
        setCastShareSize(castConfig);
        DataConfManager.getIns().requestScreenShareToken();
    }

    @Override
    public SDKERR setAnnotationToolColor(int mode)
    {
        return DataConfManager.getIns().setToolColor(mode);
    }

    /**
     * Only onSingleTapUp does anything. Every handler returns false, so no gesture is reported as
     * consumed.
     */
    class ShareGestureListener
            implements GestureDetector.OnGestureListener
    {
        @Override
        public boolean onDown(MotionEvent e)
        {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e)
        {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e)
        {
        }

        /**
         * Fires the click callback when one is set.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e)
        {
            ErrorLogHelper.logError("DataImpl", " onSingleTapUp ");
            if (DataShareImpl.this.clickListener != null) {
                DataShareImpl.this.clickListener.onClick();
            }
            return false;
        }
    }

    /**
     * Fetched fresh on each call, so callers always get the client DataConfManager currently
     * holds, which may be null.
     */
    private ConferenceClient getConf()
    {
        return DataConfManager.getIns().getConfInstance();
    }
}
