// Stand-in for the media engine's EGL surface base (BaseSurfaceRenderer), part of the engine's GL
// renderer, which is not rebuilt here. It keeps the target and size it is given; no EGL call is made.
package unnamed;

import android.opengl.EGLSurface;

public class BaseSurfaceRenderer {
    protected EglCore eglCore;

    private EGLSurface eglSurface;

    private int width = -1;

    private int height = -1;

    protected BaseSurfaceRenderer(EglCore eglCore) {
        this.eglCore = eglCore;
    }

    public void setRenderTarget(Object surface) {
        eglSurface = eglCore.createWindowSurface(surface);
    }

    public void setSize(int width, int height) {
        eglSurface = eglCore.createOffscreenSurface(width, height);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }

    public void setPresentationTime(long nsecs) {
        eglCore.setPresentationTime(eglSurface, nsecs);
    }

    public void draw() {
        swapBuffers();
    }

    public void releaseSurface() {
        releaseEgl();
    }

    public void releaseEgl() {
        eglCore.releaseSurface(eglSurface);
        eglSurface = null;
        width = -1;
        height = -1;
    }
}
