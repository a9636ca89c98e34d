// Stand-in for the media engine's non-GL renderer (NoGlesRenderer) that JNIBridge.createRenderNoGLES
// hands to the engine's native code; the engine is not rebuilt. It keeps the view it draws on.
package unnamed;

import android.view.SurfaceView;

import com.huawei.media.video.VideoRenderNoGLES;

public class NoGlesRenderer implements VideoRenderNoGLES {
    private final SurfaceView view;

    public NoGlesRenderer(SurfaceView view) {
        this.view = view;
    }
}
