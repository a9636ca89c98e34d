/*
 * Renders video frames into a SurfaceView on a dedicated GL thread. drawFrame draws a texture with
 * a shader, while reDraw and surface creation hand drawing to a native renderer bound to a
 * registered handle. The surface callbacks own that thread: surfaceCreated starts a GLRenderThread
 * and queues a native draw, surfaceChanged forwards the new size, and surfaceDestroyed stops it.
 * Each request is packed into a FrameParams and posted to the thread, which rebuilds EGL when the
 * frame's context differs and creates a renderer from the supplied factory when none exists.
 * renderLock guards the thread reference, and nativeLock guards the native handle and the flags
 * NativeFrameRenderer reads.
 */
package com.huawei.media.video.render;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.VideoRender;

import java.nio.FloatBuffer;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ActivityLogger;
import unnamed.CameraCapture;
import unnamed.EglCore;
import unnamed.GlErrorChecker;
import unnamed.GlUtils;
import unnamed.RenderConfig;
import unnamed.RunnableQueue;

public class VideoRenderGLESImpl extends SurfaceView implements VideoRender, SurfaceHolder.Callback {
    private static final String TAG = "hme_engine_java_gles_impl";

    /**
     * Set true in surfaceCreated and false in surfaceDestroyed. NativeFrameRenderer.draw returns
     * without drawing while it is false.
     */
    private boolean surfaceReady = false;
    private boolean nativeGlCreated = false;

    // 保留前一帧
    private boolean keepLastFrame = true;
    /**
     * Guards nativeHandle, nativeRegistered, nativeGlCreated, resourceFreed and keepLastFrame.
     * These are written by the registration calls on caller threads and read by
     * NativeFrameRenderer on the GL thread.
     */
    private final ReentrantLock nativeLock = new ReentrantLock();

    /**
     * Handle passed to every JNIBridge call. While it is 0, release and setViewSize skip
     * freeGlNative.
     */
    private long nativeHandle = 0;
    private boolean nativeRegistered = false;
    /**
     * Set by javaUpdateResFreeFlag and deRegisterNativeObject and cleared by registerNativeObject.
     * While it is set and keepLastFrame is false, native draws only clear the framebuffer.
     */
    private boolean resourceFreed = false;

    /**
     * Serializes creating, posting to and stopping renderThread between the surface callbacks and
     * the draw entry points. Because of this, a frame is never posted after surfaceDestroyed has
     * cleared the reference.
     */
    private final ReentrantLock renderLock = new ReentrantLock();

    /**
     * Assigned in surfaceCreated when the surface is valid and cleared in surfaceDestroyed. While
     * it is null, drawFrame and reDraw drop their requests.
     */
    private GLRenderThread renderThread = null;
    /**
     * Copied into every frame built by drawFrame. When true, the GL thread calls
     * CameraCapture.awaitFrameUpdate after swapping that frame.
     */
    private boolean remoteFlag = false;

    /**
     * Used by reDraw and surfaceCreated, while drawFrame uses rendererFactory. A factory only
     * takes effect when the GL thread holds no renderer, that is on first use or after an EGL
     * rebuild.
     */
    private RendererFactory nativeFactory = new NativeRendererFactory();
    private RendererFactory rendererFactory = new ShaderRendererFactory();

    interface RendererFactory {
        FrameRenderer createRenderer();
    }

    /**
     * Inner rather than static, so the renderer it creates can reach the outer view's native
     * handle and flags.
     */
    class NativeRendererFactory implements RendererFactory {
        @Override
        public FrameRenderer createRenderer() {
            return new NativeFrameRenderer();
        }
    }

    static class ShaderRendererFactory implements RendererFactory {
        @Override
        public FrameRenderer createRenderer() {
            return new ShaderFrameRenderer();
        }
    }

    interface FrameRenderer {
        void release();

        void setViewSize(int width, int height);

        void draw(FrameParams frame);

        /**
         * Per-frame input built on the caller thread and read on the GL thread.
         * ShaderFrameRenderer swaps width and height on the object itself for 90 and 270, and each
         * call site builds a fresh instance.
         */
        class FrameParams {
            public EGLContext eglContext;
            public int textureId;
            public boolean isExternalOes;
            public int rotation;
            public int width;
            public int height;
            public boolean mirrorX;
            public boolean mirrorY;
            public int frameIndex;
            public boolean remoteFlag;
        }
    }

    /**
     * Draws a 2D or external OES texture onto a quad. It rotates and mirrors the image through the
     * texture-coordinate matrix and scales the quad vertices to match the frame's aspect ratio to
     * the view's.
     */
    static class ShaderFrameRenderer implements FrameRenderer {
        private GlUtils program = null;
        /**
         * Quad corners in clip space, initially covering the whole view. updateVertices rewrites
         * them in place.
         */
        private FloatBuffer vertexBuffer = GlErrorChecker.createFloatBuffer(
                new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f});
        private int viewWidth = 0;
        private int viewHeight = 0;
        /**
         * Frame size and frameIndex from the last recompute. A change in any of the three makes
         * draw recompute the vertices.
         */
        private int lastWidth = 0;
        private int lastHeight = 0;
        private int lastFormat = 0;

        @Override
        public void release() {
            if (program != null) {
                program.release();
                program = null;
            }
        }

        @Override
        public void setViewSize(int width, int height) {
            viewWidth = width;
            viewHeight = height;
        }

        @Override
        public void draw(FrameParams frame) {
            // The program is built once, on the first draw, with a shader chosen by that frame's
            // isExternalOes. The OES variant needs the samplerExternalOES extension, and the built
            // program is kept for later frames.
            if (program == null) {
                final String fshDefTx2D = "precision mediump float;\n" + "uniform sampler2D tex;\n"
                        + "varying vec2 tc;\n" + "void main() {\n"
                        + "    gl_FragColor = texture2D(tex, tc); \n" + "}\n";
                final String fshDefTxOES = "#extension GL_OES_EGL_image_external : require\n"
                        + "precision mediump float;\n" + "uniform samplerExternalOES tex;\n"
                        + "varying vec2 tc;\n" + "void main() {\n"
                        + "    gl_FragColor = texture2D(tex, tc); \n" + "}\n";
                program = new GlUtils(frame.isExternalOes ? fshDefTxOES : fshDefTx2D);
            }
            // Any rotation other than 90, 180 or 270 falls back to the identity matrix.
            float[] srcTexCoord = GlUtils.identityMatrix();
            switch (frame.rotation) {
                case 90:
                    srcTexCoord = GlUtils.rotate90Matrix();
                    break;
                case 180:
                    srcTexCoord = GlUtils.rotate180Matrix();
                    break;
                case 270:
                    srcTexCoord = GlUtils.rotate270Matrix();
                    break;
                default:
                    srcTexCoord = GlUtils.identityMatrix();
                    break;
            }
            // Cloned so the mirror edits below change a private copy, not the array the GlUtils
            // call returned.
            float[] texCoordBuffer = srcTexCoord.clone();

            // 旋转90/270时调换宽高
            if ((90 == frame.rotation) || (270 == frame.rotation)) {
                // The swap lets the size comparison and vertex scaling below use the displayed
                // orientation. For example, a 1280x720 frame at rotation 90 is treated as
                // 720x1280.
                int temp = frame.width;
                frame.width = frame.height;
                frame.height = temp;
            }

            // 根据镜像标志进行镜像
            // oes纹理且旋转90/270时，上下镜像和左右镜像颠倒
            if (frame.isExternalOes && (frame.rotation == 90 || frame.rotation == 270)) {
                if (frame.mirrorX) {
                    texCoordBuffer[0] = -texCoordBuffer[0];
                    texCoordBuffer[1] = -texCoordBuffer[1];
                    texCoordBuffer[2] = (texCoordBuffer[2] == 0.0f ? 1.0f : 0.0f);
                }
                if (frame.mirrorY) {
                    texCoordBuffer[4] = -texCoordBuffer[4];
                    texCoordBuffer[5] = -texCoordBuffer[5];
                    texCoordBuffer[6] = (texCoordBuffer[6] == 0.0f ? 1.0f : 0.0f);
                }
            } else {
                if (frame.mirrorX) {
                    texCoordBuffer[4] = -texCoordBuffer[4];
                    texCoordBuffer[5] = -texCoordBuffer[5];
                    texCoordBuffer[6] = (texCoordBuffer[6] == 0.0f ? 1.0f : 0.0f);
                }
                if (frame.mirrorY) {
                    texCoordBuffer[0] = -texCoordBuffer[0];
                    texCoordBuffer[1] = -texCoordBuffer[1];
                    texCoordBuffer[2] = (texCoordBuffer[2] == 0.0f ? 1.0f : 0.0f);
                }
            }

            // Clears to opaque black, so any area the quad does not cover shows black.
            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            // frameIndex is stored in lastFormat and chooses the scaling rule in updateVertices,
            // so a change in it recomputes the vertices just like a size change.
            if ((frame.width != lastWidth) || (frame.height != lastHeight)
                    || (lastFormat != frame.frameIndex)) {
                lastWidth = frame.width;
                lastHeight = frame.height;
                lastFormat = frame.frameIndex;
                updateVertices(lastWidth, lastHeight, viewWidth, viewHeight);
                // The recomputed vertices reach the program only through updateVertexBuffer, which
                // is why it follows each recompute.
                program.updateVertexBuffer(vertexBuffer);
            }
            if (frame.isExternalOes) {
                program.drawOes(frame.textureId, texCoordBuffer, viewWidth, viewHeight, 0, 0,
                        viewWidth, viewHeight);
            } else {
                program.drawRgb(frame.textureId, texCoordBuffer, viewWidth, viewHeight, 0, 0, viewWidth,
                        viewHeight);
            }
        }

        /**
         * Resets the quad to full view, then scales one axis by the ratio of the two aspect
         * ratios. With lastFormat 1 the quad fits inside the view, and with 2 it extends past the
         * view to fill it. Any other value, or equal aspect ratios, keeps the full quad.
         */
        void updateVertices(int imageWidth, int imageHeight, int viewWidth, int viewHeight) {
            // A non-positive dimension, such as a view size still at 0, returns early and leaves
            // the buffer as it was.
            if ((imageWidth <= 0) || (imageHeight <= 0) || (viewWidth <= 0) || (viewHeight <= 0)) {
                return;
            }
            vertexBuffer.put(0, -1); // x0
            vertexBuffer.put(1, -1); // y0
            vertexBuffer.put(2, 1); // x1
            vertexBuffer.put(3, -1); // y1
            vertexBuffer.put(4, -1); // x2
            vertexBuffer.put(5, 1); // y2
            vertexBuffer.put(6, 1); // x3
            vertexBuffer.put(7, 1); // y3

            if (lastFormat == 1) {
                // Example for 1: a 1080x1920 view and a 640x480 image give 518400 < 1228800. The
                // else branch then scales y by 518400/1228800 = 0.421875, so the image sits inside
                // the view with black bands above and below.
                if ((viewWidth * imageHeight) > (imageWidth * viewHeight)) {
                    float factor = imageWidth * viewHeight / (float) (viewWidth * imageHeight);
                    vertexBuffer.put(0, -factor);
                    vertexBuffer.put(2, factor);
                    vertexBuffer.put(4, -factor);
                    vertexBuffer.put(6, factor);
                } else if ((viewWidth * imageHeight) < (imageWidth * viewHeight)) {
                    float factor = viewWidth * imageHeight / (float) (imageWidth * viewHeight);
                    vertexBuffer.put(1, -factor);
                    vertexBuffer.put(3, -factor);
                    vertexBuffer.put(5, factor);
                    vertexBuffer.put(7, factor);
                }
            } else if (lastFormat == 2) {
                // Example for 2 with the same sizes: 1228800 > 518400, so x is scaled by
                // 1228800/518400 ≈ 2.37. The image then fills the view height and its sides fall
                // outside the view.
                if ((imageWidth * viewHeight) > (viewWidth * imageHeight)) {
                    float factor = imageWidth * viewHeight / (float) (viewWidth * imageHeight);
                    vertexBuffer.put(0, -factor);
                    vertexBuffer.put(2, factor);
                    vertexBuffer.put(4, -factor);
                    vertexBuffer.put(6, factor);
                } else if ((imageWidth * viewHeight) < (viewWidth * imageHeight)) {
                    float factor = viewWidth * imageHeight / (float) (imageWidth * viewHeight);
                    vertexBuffer.put(1, -factor);
                    vertexBuffer.put(3, -factor);
                    vertexBuffer.put(5, factor);
                    vertexBuffer.put(7, factor);
                }
            }
        }
    }

    /**
     * Draws through JNIBridge using the outer nativeHandle. Every method takes nativeLock because
     * the registration calls change the handle and its flags from other threads.
     */
    class NativeFrameRenderer implements FrameRenderer {
        private int viewWidth = 0;
        private int viewHeight = 0;

        @Override
        public void release() {
            nativeLock.lock();
            try {
                if (nativeHandle != 0) {
                    JNIBridge.freeGlNative(nativeHandle);
                    // Cleared so that a later draw creates native GL again while a handle is
                    // registered.
                    nativeGlCreated = false;
                }
            } finally {
                nativeLock.unlock();
            }
        }

        @Override
        public void setViewSize(int width, int height) {
            nativeLock.lock();
            viewWidth = width;
            viewHeight = height;
            try {
                // Frees any native GL built for the old size, so the next draw recreates it with
                // the new width and height.
                if (nativeHandle != 0) {
                    JNIBridge.freeGlNative(nativeHandle);
                    nativeGlCreated = false;
                }
            } finally {
                nativeLock.unlock();
            }
        }

        @Override
        public void draw(FrameParams frame) {
            nativeLock.lock();
            try {
                // With keepLastFrame false, a freed state only clears the framebuffer to
                // transparent black. With keepLastFrame true, the call falls through to the
                // registration and surface checks below.
                if (resourceFreed && !keepLastFrame) {
                    ActivityLogger.info(TAG,
                            "native opengl will free, clear frameBuffer");
                    // 主动清理一次FrameBuffer
                    GLES20.glClearColor(0, 0, 0, 0);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                    return;
                }
                if (!nativeRegistered || !surfaceReady) {
                    return;
                }
                // Native GL is created lazily, once a positive view size is known. A nonzero
                // return leaves nativeGlCreated false, so the next draw tries again.
                if (!nativeGlCreated && (viewWidth > 0) && (viewHeight > 0)) {
                    int ret = JNIBridge.createOpenGLNative(nativeHandle, viewWidth, viewHeight);
                    if (ret != 0) {
                        return;
                    }
                    nativeGlCreated = true;
                }
                JNIBridge.drawNative(nativeHandle);
            } finally {
                nativeLock.unlock();
            }
        }
    }

    /**
     * Holds the EGL objects and the current renderer, and its queued tasks and queue callbacks are
     * what touch them. resize and renderFrame are the entry points the outer view posts through,
     * and resize also stores the view size on the calling thread.
     */
    static class GLRenderThread implements RunnableQueue.RunnableQueueListener {
        private SurfaceHolder holder;

        /**
         * Context the current EGL objects were built from. renderFrame compares each frame's
         * context against it to decide whether to rebuild.
         */
        private EGLContext eglContext = null;
        private EglCore eglCore = null;
        private EGLSurface eglSurface = null;
        private RunnableQueue glThread = null;
        private FrameRenderer renderer = null;

        private int viewWidth = 0;
        private int viewHeight = 0;

        GLRenderThread(SurfaceHolder holder) {
            this.holder = holder;
            glThread = new RunnableQueue(TAG, this);
            glThread.setPriority(Thread.MAX_PRIORITY);
        }

        /**
         * Tears down the previous EGL state and renderer first. If construction throws, eglSurface
         * stays null, so the next renderFrame calls initEgl again instead of drawing.
         */
        private void initEgl(EGLContext eglContext) {
            ActivityLogger.info(TAG,
                    "initialize EGL begin eglContext=" + eglContext);
            releaseEgl();
            this.eglContext = eglContext;
            try {
                eglCore = new EglCore(eglContext, 1);
                eglSurface = eglCore.createWindowSurface(holder);
                if (eglSurface != null) {
                    eglCore.makeCurrent(eglSurface);
                }
            } catch (Exception e) {
                ActivityLogger.error(TAG, "initializeEGL Exception!" + e.toString());
                return;
            }
            ActivityLogger.info(TAG, "initialize EGL success!");
        }

        private void releaseEgl() {
            ActivityLogger.info(TAG, "shutdown EGL start");
            // The renderer is released before the EGL objects it was drawing with are torn down.
            if (renderer != null) {
                renderer.release();
                renderer = null;
            }
            if (eglCore != null) {
                eglCore.makeNothingCurrent();
                if (eglSurface != null) {
                    eglCore.releaseSurface(eglSurface);
                    eglSurface = null;
                }
                eglCore.release();
                eglCore = null;
            }
            ActivityLogger.info(TAG, "shutdown EGL end");
        }

        /**
         * The size is stored before posting, so a renderer that renderFrame creates later picks it
         * up. The posted task presents one cleared frame and then hands the size to an existing
         * renderer.
         */
        void resize(final int w, final int h) {
            viewWidth = w;
            viewHeight = h;
            glThread.postClearingPending(new Runnable() {
                @Override
                public void run() {
                    if (renderer != null) {
                        GLES20.glClearColor(0, 0, 0, 0);
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                        if ((eglCore != null) && (eglSurface != null)) {
                            try {
                                eglCore.swapBuffers(eglSurface);
                            } catch (Exception e) {
                                ActivityLogger.error(TAG,
                                        "renderer frame process error." + e.toString());
                            }
                        }
                        renderer.setViewSize(w, h);
                    }
                }
            }, true);
        }

        void renderFrame(final RendererFactory factory, final FrameRenderer.FrameParams frame) {
            glThread.post(new Runnable() {
                @Override
                public void run() {
                    // A different context or a missing surface triggers an EGL rebuild. reDraw and
                    // surfaceCreated post frames with a null context while drawFrame posts the
                    // caller's context, so alternating between them rebuilds EGL and the renderer
                    // each time.
                    if ((frame.eglContext != eglContext) || (eglSurface == null)) {
                        initEgl(frame.eglContext);
                        if (renderer != null) {
                            renderer.release();
                            renderer = null;
                        }
                    }
                    // The factory is consulted only here. A frame's factory is therefore ignored
                    // while an earlier renderer is still alive.
                    if (renderer == null) {
                        renderer = factory.createRenderer();
                        renderer.setViewSize(viewWidth, viewHeight);
                    }
                    // A draw or swap exception is logged and that frame is dropped, while the
                    // queue keeps running.
                    if ((eglCore != null) && (eglSurface != null)) {
                        try {
                            renderer.draw(frame);
                            eglCore.swapBuffers(eglSurface);
                            if (frame.remoteFlag) {
                                CameraCapture.awaitFrameUpdate();
                            }
                        } catch (Exception e) {
                            ActivityLogger.error(TAG,
                                    "renderer frame process error." + e.toString());
                        }
                    }
                }
            });
        }

        /**
         * Starts the queue, whose onRunnableQueueStart builds EGL from the stored context, which
         * is still null before any frame.
         */
        void start2() {
            glThread.startThread();
        }

        /**
         * Stops the queue and waits through awaitStop with 1000L before dropping it. EGL and the
         * renderer are released in onRunnableQueueStop.
         */
        void stop() {
            glThread.stopThread();
            glThread.awaitStop(1000L);
            glThread = null;
        }

        @Override
        public void onRunnableQueueStart() {
            initEgl(eglContext);
        }

        @Override
        public void onRunnableQueueStop() {
            releaseEgl();
        }
    }

    public VideoRenderGLESImpl(Context context) {
        super(context);
        SurfaceHolder surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        ActivityLogger.info(TAG,
                "create video render(GLES), holder=" + surfaceHolder);
    }

    /**
     * isRemote becomes remoteFlag.
     */
    public VideoRenderGLESImpl(Context context, RenderConfig config, boolean isRemote) {
        this(context);
        remoteFlag = isRemote;
    }

    /**
     * Zeroing the handle makes later release and setViewSize calls skip freeGlNative. Clearing
     * nativeRegistered makes native draws return before any JNIBridge call.
     */
    @Override
    public void deRegisterNativeObject() {
        nativeLock.lock();
        try {
            nativeRegistered = false;
            nativeGlCreated = false;
            nativeHandle = 0;
            resourceFreed = true;
        } finally {
            nativeLock.unlock();
        }
    }

    @Override
    public void drawFrame(final EGLContext eglContext, final int textureId,
                          final boolean isExternalOes, final int width, final int height,
                          final int rotation, final boolean xMirror, final boolean yMirror,
                          final int frameIndex) {
        renderLock.lock();
        try {
            // A request made while no render thread exists is dropped.
            if (renderThread == null) {
                return;
            }
            FrameRenderer.FrameParams frame = new FrameRenderer.FrameParams();
            frame.isExternalOes = isExternalOes;
            frame.rotation = rotation;
            frame.eglContext = eglContext;
            frame.textureId = textureId;
            frame.width = width;
            frame.height = height;
            frame.mirrorX = xMirror;
            frame.mirrorY = yMirror;
            frame.frameIndex = frameIndex;
            frame.remoteFlag = remoteFlag;
            // Always passes the shader factory, but the renderer that actually draws is whichever
            // one the GL thread already holds.
            renderThread.renderFrame(rendererFactory, frame);
        } finally {
            renderLock.unlock();
        }
    }

    @Override
    public void getRemoteSurface() {
    }

    @Override
    public void javaUpdateResFreeFlag() {
        ActivityLogger.info(TAG,
                "javaUpdateResFreeFlag native opengl will free");
        nativeLock.lock();
        try {
            // Only the freed flag changes; the handle stays registered. With keepLastFrame true,
            // native draws therefore continue.
            resourceFreed = true;
        } finally {
            nativeLock.unlock();
        }
    }

    @Override
    public void reDraw() {
        renderLock.lock();
        try {
            if (renderThread == null) {
                return;
            }
            // An empty frame with a null context and zero texture and size.
            // NativeFrameRenderer.draw reads none of these fields.
            FrameRenderer.FrameParams frame = new FrameRenderer.FrameParams();
            renderThread.renderFrame(nativeFactory, frame);
        } finally {
            renderLock.unlock();
        }
    }

    @Override
    public void registerNativeObject(long nativeHandle) {
        nativeLock.lock();
        try {
            // Storing the handle and clearing resourceFreed re-enables native drawing on the GL
            // thread.
            this.nativeHandle = nativeHandle;
            nativeRegistered = true;
            resourceFreed = false;
        } finally {
            nativeLock.unlock();
        }
    }

    @Override
    public void setKeepLastFrame(boolean keepLastFrame) {
        nativeLock.lock();
        try {
            this.keepLastFrame = keepLastFrame;
        } finally {
            nativeLock.unlock();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int pixelFormat, int width, int height) {
        ActivityLogger.info(TAG,
                "enter surfaceChanged w=" + width + ",h=" + height + ",holder=" + holder);
        renderLock.lock();
        try {
            // Size changes that arrive while no render thread exists are ignored.
            if (renderThread != null) {
                renderThread.resize(width, height);
            }
        } finally {
            renderLock.unlock();
        }
        ActivityLogger.info(TAG, "leave surfaceChanged.");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ActivityLogger.info(TAG,
                "enter surfaceCreated holder=" + holder);
        // Set before the thread starts, so the native draw queued below passes the surfaceReady
        // check.
        surfaceReady = true;
        renderLock.lock();
        try {
            // With an invalid surface no thread is created, and drawFrame and reDraw stay no-ops
            // until the next surfaceCreated.
            if (holder.getSurface().isValid()) {
                renderThread = new GLRenderThread(holder);
                renderThread.start2();
                FrameRenderer.FrameParams frame = new FrameRenderer.FrameParams();
                // Queued right away, so a registered native handle is drawn once the thread has
                // set up EGL.
                renderThread.renderFrame(nativeFactory, frame);
            } else {
                ActivityLogger.error(TAG, "surfaceHolder.getSurface() is invalid");
            }
        } catch (Exception e) {
            ActivityLogger.error(TAG, "GLThread create Exception!");
        } finally {
            renderLock.unlock();
        }
        ActivityLogger.info(TAG,
                "leave surfaceCreated holder=" + holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ActivityLogger.info(TAG,
                "enter surfaceDestroyed holder=" + holder);
        // Cleared before the thread is stopped, so native draws that check the flag afterwards
        // return without drawing.
        surfaceReady = false;
        renderLock.lock();
        try {
            if (renderThread != null) {
                ActivityLogger.info(TAG, "stop renderThread begin");
                // Stopping while holding renderLock keeps drawFrame, reDraw and surfaceChanged
                // from posting to the queue while it shuts down.
                renderThread.stop();
                renderThread = null;
                ActivityLogger.info(TAG, "stop renderThread end");
            }
        } finally {
            renderLock.unlock();
        }
        ActivityLogger.info(TAG,
                "leave surfaceDestroyed holder=" + holder);
    }
}
