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

/**
 * Controls one screen share and how it is rendered. Operations that can fail return SDKERR instead
 * of throwing.
 */
public interface ShareController {

    SDKERR getLastError();
    SurfaceView getView();
    ShareView getShareView2();
    boolean isSharing();
    boolean isLocalSharing();
    boolean isRemoteViewing();
    boolean isCasting();
    boolean isActive();
    SDKERR pauseShare();
    SDKERR resumeShare();
    SDKERR startShareByUrl(String url);
    SDKERR startShare(ClearMode mode);
    SDKERR stopShare();
    ShareType getShareType();
    AttendeeInfo getAttendeeInfo();
    List getAttendees();
    boolean hasVideo();
    SDKERR switchShareMode(int mode);

    SDKERR applyShareOptions(AnnotationToolType shareOptions);

    void setClickListener(ShareView.OnClickListener listener);
    void setViewport(int x, int y, int width, int height);
    void updateView();
    void setVisibility(int visibility);
    DefaultViewShareOrderType getViewShareOrder();
    void setCastConfig(CastShareConfig config);
    void updateCastConfig(CastShareConfig config);

    Object getRawData();
    SDKERR setSharePriority(int priority);
    void setEnabled(boolean enabled);
    boolean isEnabledForUser();
    boolean isStarted();
    /**
     * Each YUV plane has its own row stride and pixel stride, so planar and interleaved chroma
     * layouts can both be passed in.
     */
    void drawYuvFrame(int width, int height, ByteBuffer yPlane, int yStride, int yPixelStride, ByteBuffer uPlane, int uStride, int uPixelStride, ByteBuffer vPlane, int vStride, int vPixelStride);
    /**
     * offset and stride locate the rows inside pixels; rotation travels with the frame.
     */
    void drawPixels(int[] pixels, int offset, int stride, int width, int height, int rotation);
    void drawBuffer(int[] pixels, int offset, int stride, int width, int height, int rotation);
    void renderToTexture(EGLContext eglContext, int textureId, int width, int height);
    void setAuxSharer(AuxSharer sharer);
    AuxSharer getAuxSharer();
    boolean isSupported();

    /**
     * A callback is removed by passing the same instance that was registered.
     */
    void registerCallback(SdkCallback callback);
    void removeCallback(SdkCallback callback);
    void release();

    void setShareListener(RenderMode2 uiListener);

    ShareWatchingStatus getWatchingStatus();

}
