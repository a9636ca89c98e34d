/*
 * Draws video onto a SurfaceView in one of two ways: by calling native drawing through JNIBridge,
 * or by drawing a GL texture that the caller supplies with a shader. Surface callbacks create,
 * resize and tear down an EglRenderer, which owns a RenderThread queue. drawFrame, reDraw and
 * surfaceCreated post render jobs, each with a factory and a FrameParams. On that thread, each job
 * rebuilds EGL when the caller's EGL context changes or there is no window surface, creates a
 * FrameRenderer if none exists, draws, and swaps buffers. renderLock guards the renderThread
 * reference, and nativeLock guards the native handle and flags.
 */
package com.huawei.media.mcuvideo.render;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.huawei.media.mcuvideo.JNIBridge;
import com.huawei.media.mcuvideo.VideoRender;
import com.huawei.media.mcuvideo.capture.CaptureUtil;
import com.huawei.media.mcuvideo.utils.RenderThread;

import java.nio.FloatBuffer;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.EglCore;
import unnamed.GlShaderProgram;
import unnamed.GlUtils;
import unnamed.RenderConfig;
import unnamed.ErrorLogHelper;

public class VideoRenderGLESImpl extends SurfaceView implements VideoRender, SurfaceHolder.Callback {
    private static String TAG = "hme_engine_java";

    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. NativeFrameRenderer draws nothing
     * while it is false.
     */
    private boolean surfaceReady = false;
    /**
     * True once createOpenGLNative has succeeded. Deregistration, release and a viewport change
     * clear it, so the next native render creates GL again at the current size.
     */
    private boolean glCreated = false;
    private boolean nativeRegistered = false;
    private ReentrantLock nativeLock = new ReentrantLock();
    private ReentrantLock renderLock = new ReentrantLock();
    /**
     * Zero means no native object is registered, and release and setViewport then skip
     * freeGlNative.
     */
    private long nativeHandle = 0;
    private EglRenderer renderThread = null;
    /**
     * A renderer is built from the factory only when the EglRenderer has none, so a request with
     * the other factory keeps using the current renderer until EGL is rebuilt.
     */
    private RendererFactory nativeFactory = new NativeRendererFactory();
    private RendererFactory glesFactory = new GlesRendererFactory();
    /**
     * Copied into each GLES frame's params. After a successful swap, it causes
     * CaptureUtil.notifyFrameRendered to be called.
     */
    private boolean captureEnabled = false;

    public VideoRenderGLESImpl(Context context) {
        super(context);
        SurfaceHolder surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        ErrorLogHelper.logInfo(TAG, "create video render(GLES), holder=" + surfaceHolder);
    }

    public VideoRenderGLESImpl(Context context, RenderConfig config, boolean captureEnabled) {
        this(context);
        this.captureEnabled = captureEnabled;
    }

    @Override
    public void deRegisterNativeObject() {
        // Runs under nativeLock, so a native draw already running on the render thread finishes
        // with the old handle before the handle is cleared. It does not call freeGlNative.
        nativeLock.lock();
        try {
            nativeRegistered = false;
            glCreated = false;
            nativeHandle = 0;
        } finally {
            nativeLock.unlock();
        }
    }

    @Override
    public void drawFrame(EGLContext eglContext, int textureId, boolean needCrop, int width, int height, int rotate, boolean needFlipX, boolean needFlipY, int scaleMode) {
        renderLock.lock();
        try {
            if (renderThread == null) {
                return;
            }
            // A fresh params object is needed on every call, because GlesFrameRenderer swaps
            // frameWidth and frameHeight in place for 90 and 270 degree rotation.
            FrameRenderer.FrameParams params = new FrameRenderer.FrameParams();
            params.externalOes = needCrop;
            params.rotation = rotate;
            params.eglContext = eglContext;
            params.textureId = textureId;
            params.frameWidth = width;
            params.frameHeight = height;
            params.mirrorX = needFlipX;
            params.mirrorY = needFlipY;
            params.scaleMode = scaleMode;
            params.capture = (captureEnabled);
            // Only posts the job and returns at once; the drawing happens later on the render
            // thread.
            renderThread.requestRender(glesFactory, params);
        } finally {
            renderLock.unlock();
        }
    }

    @Override
    public void javaUpdateResFreeFlag() {
        // do nothing
    }

    @Override
    public void reDraw() {
        renderLock.lock();
        try {
            if (renderThread == null) {
                return;
            }
            // Empty params leave eglContext null. EGL is therefore rebuilt with a null shared
            // context whenever the last frame carried a context, and the native renderer is then
            // used.
            FrameRenderer.FrameParams params = new FrameRenderer.FrameParams();
            renderThread.requestRender(nativeFactory, params);
        } finally {
            renderLock.unlock();
        }
    }

    @Override
    public void registerNativeObject(long handle) {
        nativeLock.lock();
        try {
            nativeHandle = handle;
            nativeRegistered = true;
        } finally {
            nativeLock.unlock();
        }
    }

    @Override
    public void getRemoteSurface() {
        // do nothing
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ErrorLogHelper.logInfo(TAG, "enter surfaceChanged w=" + width + ",h=" + height + ",holder=" + holder);
        renderLock.lock();
        try {
            if (renderThread != null) {
                // resize also replaces the render thread, so this call blocks while the old thread
                // stops.
                renderThread.resize(width, height);
            }
        } finally {
            renderLock.unlock();
        }
        ErrorLogHelper.logInfo(TAG, "leave surfaceChanged.");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ErrorLogHelper.logInfo(TAG, "enter surfaceCreated holder=" + holder);
        surfaceReady = true;
        renderLock.lock();
        try {
            if (holder.getSurface().isValid()) {
                // The new renderer's queue starts EGL with a null shared context. The first
                // request posted right after it creates the native renderer, because nothing has
                // been created yet.
                renderThread = new EglRenderer(holder);
                renderThread.startThread();
                FrameRenderer.FrameParams params = new FrameRenderer.FrameParams();
                renderThread.requestRender(nativeFactory, params);
            } else {
                ErrorLogHelper.logError(TAG,"surfaceHolder.getSurface() is invalid");
            }
        } catch (Exception ex) {
            // Catches the exception so that it does not reach the SurfaceHolder callback.
            ErrorLogHelper.logError(TAG, "surfaceCreated requestRender Exception");
        } finally {
            renderLock.unlock();
        }
        ErrorLogHelper.logInfo(TAG, "leave surfaceCreated holder=" + holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ErrorLogHelper.logInfo(TAG, "enter surfaceDestroyed holder=" + holder);
        surfaceReady = false;
        renderLock.lock();
        try {
            if (null != renderThread) {
                ErrorLogHelper.logInfo(TAG, "stop renderThread begin");
                // Stops the queue and waits up to 1000 ms for it to finish.
                renderThread.stopThread();
                // After this, drawFrame, reDraw and surfaceChanged do nothing until the next
                // surfaceCreated.
                renderThread = null;
                ErrorLogHelper.logInfo(TAG, "stop renderThread end");
            }
        } finally {
            renderLock.unlock();
        }
        ErrorLogHelper.logInfo(TAG, "leave surfaceDestroyed holder=" + holder);
    }

    interface RendererFactory {
        FrameRenderer create();
    }

    class NativeRendererFactory implements RendererFactory {
        @Override
        public FrameRenderer create() {
            return new NativeFrameRenderer();
        }
    }

    class GlesRendererFactory implements RendererFactory {
        @Override
        public FrameRenderer create() {
            return new GlesFrameRenderer();
        }
    }

    /**
     * The render thread calls setViewport once when a renderer is created and renderFrame once per
     * job, and calls release before EGL is shut down or rebuilt.
     */
    interface FrameRenderer {
        class FrameParams {
            public boolean externalOes;
            public EGLContext eglContext;
            public int textureId;
            public int frameWidth;
            public int frameHeight;
            public int rotation;
            public boolean mirrorX;
            public boolean mirrorY;
            public int scaleMode;
            public boolean capture;
        }

        void setViewport(int width, int height);

        void renderFrame(FrameParams params);

        void release();
    }

    /**
     * An inner class, so it reads the outer nativeHandle, nativeRegistered, surfaceReady and
     * glCreated, always under nativeLock.
     */
    class NativeFrameRenderer implements FrameRenderer {
        private int width = 0;
        private int height = 0;

        @Override
        public void release() {
            nativeLock.lock();
            try {
                if (0 != nativeHandle) {
                    // Frees the native GL objects tied to the EGL context that is about to go
                    // away. Clearing glCreated forces them to be created again.
                    JNIBridge.freeGlNative(nativeHandle);
                    glCreated = false;
                }
            } finally {
                nativeLock.unlock();
            }
        }

        @Override
        public void setViewport(int w, int h) {
            nativeLock.lock();
            // These are written after the lock is taken, so a concurrent renderFrame sees the size
            // and glCreated change together.
            width = w;
            height = h;

            try {
                if (0 != nativeHandle) {
                    JNIBridge.freeGlNative(nativeHandle);
                    glCreated = false;
                }
            } finally {
                nativeLock.unlock();
            }
        }

        @Override
        public void renderFrame(FrameParams params) {
            int ret;
            nativeLock.lock();
            try {
                if (!nativeRegistered || !surfaceReady) {
                    return;
                }
                // Native GL is created only for a positive size. With a 0x0 view, creation is
                // skipped but drawNative is still called.
                if (!glCreated && width > 0 && height > 0) {
                    ret = JNIBridge.createOpenGLNative(nativeHandle, width, height);
                    // A non-zero return counts as failure. The frame is skipped and creation is
                    // tried again on the next frame.
                    if (0 != ret) {
                        return;
                    }
                    glCreated = true;
                }
                JNIBridge.drawNative(nativeHandle);
            } finally {
                nativeLock.unlock();
            }
        }
    }

    /**
     * Uses only GL state and the frame params, so it does not touch the outer native state.
     */
    static class GlesFrameRenderer implements FrameRenderer {
        private GlShaderProgram glProgram = null;
        /**
         * A full-clip-space quad of four x,y pairs, ordered bottom-left, bottom-right, top-left,
         * top-right. updateVertices rewrites all eight values.
         */
        private FloatBuffer vertexBuffer = GlUtils.createFloatBuffer(new float[]{
                -1, -1,
                1, -1,
                -1, 1,
                1, 1,
        });
        private int surfaceWidth = 0;
        private int surfaceHeight = 0;
        private int frameWidth = 0;
        private int frameHeight = 0;
        private int scaleMode = 0;

        @Override
        public void release() {
            if (null != glProgram) {
                glProgram.release();
                glProgram = null;
            }
        }

        @Override
        public void setViewport(int w, int h) {
            surfaceWidth = w;
            surfaceHeight = h;
            // Only stores the surface size and clears. The stored size is passed to the draw calls
            // as the target rectangle.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        }

        @Override
        public void renderFrame(FrameParams params) {
            // The shader is compiled on the first frame and picked by that frame's externalOes.
            // Later frames reuse it whatever their externalOes.
            if (null == glProgram) {
                String fragSrc = params.externalOes ?
                        "#extension GL_OES_EGL_image_external : require\n"
                                + "precision mediump float;\n"
                                + "uniform samplerExternalOES tex;\n"
                                + "varying vec2 tc;\n"
                                + "void main() {\n"
                                + "    gl_FragColor = texture2D(tex, tc); \n"
                                + "}\n"
                        : "precision mediump float;\n"
                        + "uniform sampler2D tex;\n"
                        + "varying vec2 tc;\n"
                        + "void main() {\n"
                        + "    gl_FragColor = texture2D(tex, tc); \n"
                        + "}\n";
                glProgram = new GlShaderProgram(fragSrc);
            }
            // Any rotation other than 90, 180 or 270 uses the 0 degree table.
            float[] texBuffer = GlShaderProgram.TEXTURE_ROTATION_0;
            if (90 == params.rotation) {
                texBuffer = GlShaderProgram.TEXTURE_ROTATION_90;
            } else if (180 == params.rotation) {
                texBuffer = GlShaderProgram.TEXTURE_ROTATION_180;
            } else if (270 == params.rotation) {
                texBuffer = GlShaderProgram.TEXTURE_ROTATION_270;
            }
            // Cloned so that the mirroring edits below do not change the shared static tables.
            texBuffer = texBuffer.clone();
            // Swaps the frame to display orientation, so 1280x720 rotated 90 becomes 720x1280 for
            // the aspect math. This edits the caller's params.
            if (90 == params.rotation || 270 == params.rotation) {
                int t = params.frameWidth;
                params.frameWidth = params.frameHeight;
                params.frameHeight = t;
            }
            // For OES frames at 90 or 270, mirrorX and mirrorY act on the opposite entry groups
            // from other frames. Each edit negates two entries and toggles the third between 0 and
            // 1.
            if (params.externalOes && (params.rotation == 90 || params.rotation == 270)) {
                if (params.mirrorX) {
                    texBuffer[0] *= -1; texBuffer[1] *= -1;
                    texBuffer[2] = (0.0f != texBuffer[2]) ? 0.0f : 1.0f;
                }
                if (params.mirrorY) {
                    texBuffer[4] *= -1; texBuffer[5] *= -1;
                    texBuffer[6] = (0.0f != texBuffer[6]) ? 0.0f : 1.0f;
                }
            } else {
                if (params.mirrorX) {
                    texBuffer[4] *= -1; texBuffer[5] *= -1;
                    texBuffer[6] = (0.0f != texBuffer[6]) ? 0.0f : 1.0f;
                }
                if (params.mirrorY) {
                    texBuffer[0] *= -1; texBuffer[1] *= -1;
                    texBuffer[2] = (0.0f != texBuffer[2]) ? 0.0f : 1.0f;
                }
            }
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            // Vertices are recomputed only when the frame size or scale mode changes. A new
            // renderer starts at 0x0, so its first frame always computes them.
            if (params.frameWidth != frameWidth || params.frameHeight != frameHeight || scaleMode != params.scaleMode) {
                frameWidth = params.frameWidth;
                frameHeight = params.frameHeight;
                scaleMode = params.scaleMode;
                updateVertices(frameWidth, frameHeight, surfaceWidth, surfaceHeight);
                glProgram.setVertexBuffer(vertexBuffer);
            }
            if (params.externalOes) {
                glProgram.drawOes(params.textureId, texBuffer, surfaceWidth, surfaceHeight, 0, 0, surfaceWidth, surfaceHeight);
            } else {
                glProgram.drawRgb(params.textureId, texBuffer, surfaceWidth, surfaceHeight, 0, 0, surfaceWidth, surfaceHeight);
            }
        }

        /**
         * Resets the quad to full screen, then scales one axis. Mode 1 fits: a 1280x720 frame in a
         * 1080x1920 view gives 777600 < 2457600, so y becomes ±0.316 and there are bars above and
         * below. Mode 2 fills: the same sizes set x to ±3.16, cropping the sides. Any other mode
         * stretches to full screen.
         */
        void updateVertices(int frameWidth, int frameHeight, int viewWidth, int viewHeight) {
            // A zero or negative size leaves the previous quad in place.
            if (frameWidth <= 0 || frameHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
                return;
            }
            vertexBuffer.put(0, -1);
            vertexBuffer.put(1, -1);
            vertexBuffer.put(2, 1);
            vertexBuffer.put(3, -1);
            vertexBuffer.put(4, -1);
            vertexBuffer.put(5, 1);
            vertexBuffer.put(6, 1);
            vertexBuffer.put(7, 1);
            if (1 == scaleMode) {
                if (viewWidth * frameHeight > frameWidth * viewHeight) {
                    float f = (float) (frameWidth * viewHeight) / (viewWidth * frameHeight);
                    vertexBuffer.put(0, -f);
                    vertexBuffer.put(2, f);
                    vertexBuffer.put(4, -f);
                    vertexBuffer.put(6, f);
                } else if (viewWidth * frameHeight < frameWidth * viewHeight) {
                    float f = (float) (viewWidth * frameHeight) / (frameWidth * viewHeight);
                    vertexBuffer.put(1, -f);
                    vertexBuffer.put(3, -f);
                    vertexBuffer.put(5, f);
                    vertexBuffer.put(7, f);
                }
            } else if (2 == scaleMode) {
                if (frameWidth * viewHeight > viewWidth * frameHeight) {
                    float f = (float) (frameWidth * viewHeight) / (viewWidth * frameHeight);
                    vertexBuffer.put(0, -f);
                    vertexBuffer.put(2, f);
                    vertexBuffer.put(4, -f);
                    vertexBuffer.put(6, f);
                } else if (frameWidth * viewHeight < viewWidth * frameHeight) {
                    float f = (float) (viewWidth * frameHeight) / (frameWidth * viewHeight);
                    vertexBuffer.put(1, -f);
                    vertexBuffer.put(3, -f);
                    vertexBuffer.put(5, f);
                    vertexBuffer.put(7, f);
                }
            }
        }
    }

    /**
     * Owns the EGL core, the window surface and the current FrameRenderer. All EGL and GL work
     * runs on its RenderThread, through posted jobs and the queue start and stop callbacks.
     */
    static class EglRenderer implements RenderThread.RunnableQueueListener {
        /**
         * The shared context EGL was last built with. Each job compares it by reference with its
         * frame's context.
         */
        private EGLContext eglContext = null;
        private EglCore eglCore = null;
        private EGLSurface eglSurface = null;
        private RenderThread renderThread = null;
        private FrameRenderer frameRenderer = null;
        private int viewWidth = 0;
        private int viewHeight = 0;
        private SurfaceHolder surfaceHolder;

        EglRenderer(SurfaceHolder surface) {
            surfaceHolder = surface;
            renderThread = new RenderThread(this);
            renderThread.setPriority(Thread.MAX_PRIORITY);
        }

        private void initializeEgl(EGLContext context) {
            ErrorLogHelper.logInfo(TAG, "initialize EGL begin eglContext=" + context);

            // Releases the old renderer while its context is still current, then the old surface
            // and core, before new ones are made.
            shutdownEgl();

            eglContext = context;
            try {
                eglCore = new EglCore(context, 1);
                eglSurface = eglCore.createWindowSurface(surfaceHolder);
                // If surface creation fails or throws, eglSurface stays null, so every later job
                // rebuilds EGL and skips drawing.
                if (null != eglSurface) {
                    eglCore.makeCurrent(eglSurface);
                }
            } catch (Exception ex) {
                ErrorLogHelper.logError(TAG, "initializeEGL Exception " + ex.toString());
            }

            ErrorLogHelper.logInfo(TAG, "initialize EGL success!");
        }

        private void shutdownEgl() {
            ErrorLogHelper.logInfo(TAG, "shutdown EGL start");
            if (null != frameRenderer) {
                frameRenderer.release();
                frameRenderer = null;
            }
            if (null != eglCore) {
                eglCore.makeNothingCurrent();
                if (null != eglSurface) {
                    eglCore.releaseSurface(eglSurface);
                    eglSurface = null;
                }
                eglCore.release();
                eglCore = null;
            }
            ErrorLogHelper.logInfo(TAG, "shutdown EGL end");
        }

        void resize(final int width, final int height) {
            // Stored for renderers created later, including those on the replacement thread.
            viewWidth = width;
            viewHeight = height;
            renderThread.runOnQueue(new Runnable() {
                @Override
                public void run() {
                    if (frameRenderer != null) {
                        frameRenderer.setViewport(width, height);
                    }
                }
            }, true);
            // 重建渲染线程，以新尺寸重新初始化 EGL
            stopThread();
            // The new thread's start callback rebuilds EGL with the last context, and the next
            // request creates a renderer at viewWidth and viewHeight.
            renderThread = new RenderThread(this);
            renderThread.setPriority(Thread.MAX_PRIORITY);
            startThread();
        }

        void stopThread() {
            renderThread.stopQueue();
            // Waits at most 1000 ms, then drops the reference anyway. requestRender and
            // startThread need a thread, so after this only resize, which makes a new one, may be
            // used.
            renderThread.waitForStop(1000);
            renderThread = null;
        }

        void requestRender(final RendererFactory factory, final FrameRenderer.FrameParams params) {
            renderThread.post(new Runnable() {
                @Override
                public void run() {
                    // A frame that carries a context after a native job, or a null-context reDraw
                    // after a GLES frame, rebuilds EGL. This is what switches the renderer kind.
                    if (params.eglContext != eglContext || null == eglSurface) {
                        initializeEgl(params.eglContext);
                        if (null != frameRenderer) {
                            frameRenderer.release();
                            frameRenderer = null;
                        }
                    }
                    // The factory is consulted only when no renderer exists. The new renderer is
                    // given the latest view size.
                    if (null == frameRenderer) {
                        frameRenderer = factory.create();
                        frameRenderer.setViewport(viewWidth, viewHeight);
                    }
                    // The renderer is still created without a window surface, but nothing is
                    // drawn.
                    if (null == eglSurface) {
                        return;
                    }
                    try {
                        frameRenderer.renderFrame(params);
                        eglCore.swapBuffers(eglSurface);
                        // Notifies only after the swap succeeds. An exception skips the
                        // notification.
                        if (params.capture) {
                            CaptureUtil.notifyFrameRendered();
                        }
                    }catch (Exception ex) {
                        ErrorLogHelper.logError(TAG, "renderer frame process error." + ex.toString());
                    }
                }
            });
        }

        void startThread() {
            renderThread.startQueue();
        }

        @Override
        public void onRunnableQueueStart() {
            // Builds EGL with the last known shared context, which is null before any frame has
            // arrived.
            initializeEgl(eglContext);
        }

        @Override
        public void onRunnableQueueStop() {
            // Releases the renderer and EGL resources on the render thread that created them.
            shutdownEgl();
        }
    }
}
