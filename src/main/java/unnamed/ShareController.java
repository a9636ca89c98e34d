/*
 * Contract for controlling a share view. It covers annotation commands that return SDKERR result
 * codes, and state queries about sharing, the data conference and the view edges. It also covers
 * view placement and visibility, starting and stopping a cast, and several ways to draw a frame.
 * The results of getShowAnnotatorName and getDataQos arrive through an SdkCallback instead of a
 * return value.
 */
package unnamed;

import android.opengl.EGLContext;
import android.view.SurfaceView;

import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.DefaultViewShareOrderType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.CastShareConfig;

import java.nio.ByteBuffer;
import java.util.List;

public interface ShareController {

    SDKERR beginAnnotation();
    SurfaceView getView();
    ShareView getShareView();
    boolean isRightEdge();
    boolean isMultiSharingEnabled();
    boolean isDataConfConnected();
    boolean isShareComponentLoaded();
    boolean isDataConfReconnecting();
    SDKERR endAnnotation();
    SDKERR stopAnnotation();
    SDKERR saveSnapshot(String url);
    SDKERR clearAnnotation(ClearMode mode);
    SDKERR startAnnotation();
    ShareType getShareType();
    AttendeeInfo getAttendeeInfo();
    List getSharerList();
    boolean isSupportMultiSharing();
    SDKERR setAnnotationToolColor(int color);

    SDKERR setAnnotationToolType(AnnotationToolType toolType);

    void setOnClickListener(ShareView.OnClickListener listener);
    void setViewport(int x, int y, int width, int height);
    void clearView();
    void setVisibility(int visibility);
    DefaultViewShareOrderType getDefaultViewShareOrder();
    void startCast(CastShareConfig config);
    void onCastShareStarted(CastShareConfig config);

    Object getCurrentView();
    SDKERR setShowAnnotatorName(int showAnnotator);
    void setEnabled(boolean enabled);
    boolean isZoom();
    boolean isLeftEdge();
    /**
     * Takes a frame as three separate Y, U and V buffers, each with its own row stride and pixel
     * stride.
     */
    void drawYuvFrame(int width, int height, ByteBuffer yPlane, int yStride, int yPixelStride, ByteBuffer uPlane, int uStride, int uPixelStride, ByteBuffer vPlane, int vStride, int vPixelStride);
    /**
     * Both this method and drawBuffer take an int pixel array with a start offset, a row stride,
     * the frame size and a rotation; their signatures are identical.
     */
    void drawPixels(int[] pixels, int offset, int stride, int width, int height, int rotation);
    void drawBuffer(int[] pixels, int offset, int stride, int width, int height, int rotation);
    /**
     * Takes a texture id and its EGLContext, together with the frame size.
     */
    void renderToTexture(EGLContext eglContext, int textureId, int width, int height);
    void setAuxSharer(AuxSharer sharer);
    AuxSharer getAuxSharer();
    boolean isCanDoAnnotation();

    /**
     * Each answers its callback once: with the annotator-name setting, or with the share's stream
     * statistics.
     */
    void getShowAnnotatorName(SdkCallback callback);
    void getDataQos(SdkCallback callback);
    void stopCast();

    void setDataRenderMode(RenderMode2 renderMode);

    ShareWatchingStatus getWatchingStatus();

}
