// Stand-in for the media engine's EGL display/context holder (EglCore), part of the engine's GL
// renderer, which is not rebuilt here. It keeps the shared context it is given and hands out
// surface handles; no EGL call is made, so nothing is drawn.
package unnamed;

import android.opengl.EGLContext;
import android.opengl.EGLSurface;

public class EglCore {
    private EGLContext eglContext;

    public EglCore(EGLContext sharedContext, int flags) {
        eglContext = sharedContext;
    }

    public EGLContext getEglContext() {
        return eglContext;
    }

    public EGLSurface createWindowSurface(Object surface) {
        return null;
    }

    public EGLSurface createOffscreenSurface(int width, int height) {
        return null;
    }

    public void makeCurrent(EGLSurface eglSurface) {
    }

    public void makeNothingCurrent() {
    }

    public boolean swapBuffers(EGLSurface eglSurface) {
        return true;
    }

    public void setPresentationTime(EGLSurface eglSurface, long nsecs) {
    }

    public void releaseSurface(EGLSurface eglSurface) {
    }

    public void release() {
        eglContext = null;
    }
}
