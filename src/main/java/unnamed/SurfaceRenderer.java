package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Renderer that draws on a Surface or a SurfaceTexture.
 */
public class SurfaceRenderer extends BaseSurfaceRenderer {
    private Surface surface;
    /**
     * Decides whether releaseSurface also releases the Surface. When false, the caller keeps
     * ownership.
     */
    private boolean ownsSurface;

    /**
     * Creates a SurfaceRenderer object that can draw on the specified Surface.
     */
    public SurfaceRenderer(EglCore eglCore, Surface surface, boolean doWindowCtx) {
        super(eglCore);
        setRenderTarget(surface);
        this.surface = surface;
        this.ownsSurface = doWindowCtx;
    }

    /**
     * Creates a SurfaceRenderer object that can draw on the specified SurfaceTexture.
     */
    public SurfaceRenderer(EglCore eglCore, SurfaceTexture surfaceTexture) {
        // No Surface is kept here, so releaseSurface only releases EGL for this target.
        super(eglCore);
        setRenderTarget(surfaceTexture);
    }

    /**
     * Releases any resources associated with the EGL surface.
     */
    public void releaseSurface() {
        // The EGL surface is released before the Surface it draws on.
        releaseEgl();

        if (surface != null) {
            if (ownsSurface) {
                surface.release();
            }
            // Cleared so a second call does not release the Surface again.
            surface = null;
        }
    }
}
