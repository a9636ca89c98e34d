/*
 * Finds the largest texture size the device's OpenGL ES supports and caches it in a static field,
 * so later calls skip EGL. getMaxTextureSize runs an EglMaxTextureQuery, which builds a temporary
 * EGL 1.4 display, context and 64x64 pbuffer surface. The query makes them current, reads
 * GL_MAX_TEXTURE_SIZE into the caller's one-element array and tears everything down. A setup
 * failure throws IllegalStateException inside the query, is logged, and leaves the array at 0; the
 * caller turns that into a fallback of 2000.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES10;
import android.opengl.GLES20;

public final class MaxTextureSizeUtil {
    private MaxTextureSizeUtil() {
    }

    /**
     * Requests an 8-bit RGB config renderable with OpenGL ES 2 that supports both pbuffer and
     * window surfaces; EGL_NONE ends the list.
     */
    private static final int[] EGL_CONFIG_ATTRIBS = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT | EGL14.EGL_WINDOW_BIT,
            EGL14.EGL_NONE
    };

    /**
     * 0 means not yet computed; any positive value is returned without querying again.
     */
    private static int cachedMaxTexture;

    private static MaxTextureQuery query;

    static int[] getEglConfigAttribs() {
        return EGL_CONFIG_ATTRIBS;
    }

    public static int getMaxTextureSize(Context context) {
        if (cachedMaxTexture > 0) {
            return cachedMaxTexture;
        }
        int[] maxTextureSize = new int[1];
        MaxTextureQuery maxTextureQuery = query;
        // The query object is created on first use and stored in the static field.
        if (maxTextureQuery == null) {
            maxTextureQuery = new EglMaxTextureQuery();
        }
        query = maxTextureQuery;
        query.query(context, maxTextureSize);
        // A failed or empty query leaves 0, so 2000 is used and cached like a real result, and EGL
        // is not queried again.
        if (maxTextureSize[0] <= 0) {
            maxTextureSize[0] = 2000;
        }
        cachedMaxTexture = maxTextureSize[0];
        return cachedMaxTexture;
    }

    private interface MaxTextureQuery {
        void query(Context context, int[] size);
    }

    private static class EglMaxTextureQuery implements MaxTextureQuery {
        @Override
        public void query(Context context, int[] size) {
            try {
                final ActivityManager am = ((ActivityManager) context.getSystemService(
                        Context.ACTIVITY_SERVICE));
                final ConfigurationInfo config = am.getDeviceConfigurationInfo();

                // Only support EGL 1.4 or later.
                EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
                if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
                    throw new IllegalStateException("egl14 no display");
                }

                final int[] version = new int[2];
                //noinspection ConstantConditions
                if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
                    throw new IllegalStateException("initialize egl14 failed");
                }

                final EGLConfig[] configs = new EGLConfig[1];
                final int[] numConfigs = new int[1];
                EGL14.eglChooseConfig(
                        eglDisplay, getEglConfigAttribs(), 0, configs, 0, configs.length,
                        numConfigs, 0);
                // Config selection is judged by eglGetError. On any error the display is
                // terminated before throwing, so it is not left initialized.
                int error = EGL14.eglGetError();
                if (error != EGL14.EGL_SUCCESS) {
                    EGL14.eglTerminate(eglDisplay);
                    throw new IllegalStateException("eglCreateContext RGB888+recordable ES2: EGL error: 0x"
                            + Integer.toHexString(error));
                }

                final int[] attribList = {
                        EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                        EGL14.EGL_NONE
                };
                EGLContext eglContext = EGL14.eglCreateContext(eglDisplay, configs[0],
                        EGL14.EGL_NO_CONTEXT, attribList, 0);
                error = EGL14.eglGetError();
                if (error != EGL14.EGL_SUCCESS) {
                    // A context may exist even when an error was reported, so it is destroyed
                    // before the display is terminated.
                    if (eglContext != EGL14.EGL_NO_CONTEXT) {
                        EGL14.eglDestroyContext(eglDisplay, eglContext);
                    }
                    EGL14.eglTerminate(eglDisplay);
                    throw new IllegalStateException("eglCreateContext: EGL error: 0x"
                            + Integer.toHexString(error));
                }
                if (eglContext == EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglTerminate(eglDisplay);
                    throw new IllegalStateException("No EGLContext could be made");
                }

                final int[] surfaceAttrs = new int[] {
                        EGL14.EGL_WIDTH, 64,
                        EGL14.EGL_HEIGHT, 64,
                        EGL14.EGL_NONE
                };
                // A small offscreen pbuffer lets the context become current, which glGetIntegerv
                // needs.
                EGLSurface surface = EGL14.eglCreatePbufferSurface(eglDisplay,
                        configs[0], surfaceAttrs, 0);
                EGL14.eglMakeCurrent(eglDisplay, surface, surface, eglContext);

                // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 is ES
                // 2.0 and 0x10000 is ES 1.0. Below 1.0 nothing is written and size stays 0.
                if (config.reqGlEsVersion >= 0x20000) {
                    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
                } else if (config.reqGlEsVersion >= 0x10000) {
                    GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, size, 0);
                }

                // Teardown reverses setup: unbind, destroy the surface and context, release this
                // thread's EGL state, then terminate the display.
                EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                        EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(eglDisplay, surface);
                EGL14.eglDestroyContext(eglDisplay, eglContext);
                EGL14.eglReleaseThread();
                EGL14.eglTerminate(eglDisplay);
            } catch (IllegalStateException e) {
                // Failures only log here; the caller finds size[0] still 0 and applies its
                // default.
                ErrorLogHelper.logWarning("", "IllegalStateException: " + e.toString());
            }
        }
    }
}
