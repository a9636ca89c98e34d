/*
 * A SurfaceView that shows video by posting draw work to a RenderThread bound to its surface
 * holder. Surface callbacks drive that thread's life: surfaceCreated starts it and posts a first
 * native draw, surfaceChanged forwards the size, and surfaceDestroyed stops it. Each posted frame
 * names a factory. drawFrame uses the GLES renderer, which draws a texture from the caller's EGL
 * context with rotation, flips and scaling. reDraw uses the native renderer, which calls JNIBridge
 * under renderLock with the handle from registerNativeObject. surfaceLock guards renderThread, so
 * drawFrame and reDraw post only to a thread that has not been stopped.
 */
package com.huawei.media.oldvideo.render;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.huawei.media.oldvideo.JNIBridge;
import com.huawei.media.oldvideo.VideoRender;
import com.huawei.media.oldvideo.utils.RunnableQueue;

import java.nio.FloatBuffer;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.EglHelper;
import unnamed.GlBufferUtils;
import unnamed.GlTextureDrawer;
import unnamed.VideoRenderParams;
import unnamed.ErrorLogHelper;

/**
 * GLES video render.
 */
public class VideoRenderGLESImpl extends SurfaceView implements VideoRender, SurfaceHolder.Callback {

    /**
     * Frame info.
     */
    static class FrameInfo {
        /**
         * Selects the samplerExternalOES shader and drawOes, otherwise the sampler2D shader and
         * drawRgb.
         */
        public boolean external;
        /**
         * Degrees. Only 90, 180 and 270 pick another texture matrix; any other value draws like 0.
         */
        public int rotation;
        public EGLContext eglContext;
        public int textureId;
        /**
         * Source texture size. GlesRenderer.draw swaps width and height in place for 90 and 270.
         */
        public int width;
        public int height;
        public boolean flipX;
        public boolean flipY;
        /**
         * 1 fits, 2 fills, and any other value stretches; see updateVertices.
         */
        public int scaleMode;
    }

    /**
     * Renderer.
     */
    interface Renderer {
        void setViewSize(int width, int height);

        void draw(FrameInfo info);

        void release();
    }

    /**
     * Draws one texture over the whole viewport and keeps the last frame size and scale mode, so
     * the quad is rebuilt only when one of them changes.
     */
    static class GlesRenderer implements Renderer {
        private GlTextureDrawer program = null;
        /**
         * Clip-space corners (-1,-1), (1,-1), (-1,1), (1,1), with x at even and y at odd indexes.
         * updateVertices scales these values in place.
         */
        private FloatBuffer vertexBuffer = GlBufferUtils.createFloatBuffer(new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F});
        private int viewWidth = 0;
        private int viewHeight = 0;
        private int lastFrameWidth = 0;
        private int lastFrameHeight = 0;
        private int scaleMode = 0;

        @Override
        public void setViewSize(int width, int height) {
            viewWidth = width;
            viewHeight = height;
            // Zeroing the cached frame size makes the next draw recompute the vertices for the new
            // view.
            lastFrameWidth = 0;
            lastFrameHeight = 0;
        }

        @Override
        public void draw(FrameInfo info) {
            // The program is built once per renderer, from the external flag of the first frame it
            // draws, and is dropped only by release.
            if (program == null) {
                String fragmentShader;
                if (info.external) {
                    fragmentShader = "#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;\n" +
                        "uniform samplerExternalOES tex;\n" +
                        "varying vec2 tc;\n" +
                        "void main() {\n" +
                        "    gl_FragColor = texture2D(tex, tc); \n" +
                        "}\n";
                } else {
                    fragmentShader = "precision mediump float;\n" +
                        "uniform sampler2D tex;\n" +
                        "varying vec2 tc;\n" +
                        "void main() {\n" +
                        "    gl_FragColor = texture2D(tex, tc); \n" +
                        "}\n";
                }
                program = new GlTextureDrawer(fragmentShader);
            }
            float[] textureVerts = GlTextureDrawer.TEX_MATRIX_0;
            float[] targetTexture = textureVerts;
            if (90 == info.rotation) {
                targetTexture = GlTextureDrawer.TEX_MATRIX_90;
            } else if (180 == info.rotation) {
                targetTexture = GlTextureDrawer.TEX_MATRIX_180;
            } else if (270 == info.rotation) {
                targetTexture = GlTextureDrawer.TEX_MATRIX_270;
            }
            // The flips below write into this array. Without the clone they would change the
            // shared TEX_MATRIX constants for every later frame.
            targetTexture = targetTexture.clone();
            // The swap makes the aspect math use the displayed orientation: a 640x480 frame at 90
            // degrees is fitted as 480x640. It changes the FrameInfo that was passed in.
            if (90 == info.rotation || 270 == info.rotation) {
                int vswap = info.width;
                info.width = info.height;
                info.height = vswap;
            }
            // For external textures at 90 or 270 degrees, flipX and flipY act on the opposite
            // entry groups from all other cases.
            if (!info.external || (info.rotation != 90 && info.rotation != 270)) {
                if (info.flipX) {
                    // A flip negates two entries and toggles the third: any nonzero value becomes
                    // 0, and 0 becomes 1.
                    targetTexture[4] = -targetTexture[4];
                    targetTexture[5] = -targetTexture[5];
                    targetTexture[6] = (targetTexture[6] != 0) ? 0 : 1;
                }
                if (info.flipY) {
                    targetTexture[0] = -targetTexture[0];
                    targetTexture[1] = -targetTexture[1];
                    targetTexture[2] = (targetTexture[2] != 0) ? 0 : 1;
                }
            } else {
                if (info.flipX) {
                    targetTexture[0] = -targetTexture[0];
                    targetTexture[1] = -targetTexture[1];
                    targetTexture[2] = (targetTexture[2] != 0) ? 0 : 1;
                }
                if (info.flipY) {
                    targetTexture[4] = -targetTexture[4];
                    targetTexture[5] = -targetTexture[5];
                    targetTexture[6] = (targetTexture[6] != 0) ? 0 : 1;
                }
            }
            // Clearing to opaque black leaves black wherever a fitted quad does not cover the
            // view.
            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
            // Vertices are recomputed only when the frame size or the scale mode differs from the
            // last drawn frame, or after the view size was set.
            if (info.width != lastFrameWidth || info.height != lastFrameHeight || scaleMode != info.scaleMode) {
                lastFrameWidth = info.width;
                lastFrameHeight = info.height;
                scaleMode = info.scaleMode;
                updateVertices(info.width, info.height, viewWidth, viewHeight);
                // The buffer is handed over only after a rebuild; unchanged frames reuse the
                // vertices already set.
                program.setVertices(vertexBuffer);
            }
            if (info.external) {
                // The viewport is always the full view, and the quad inside it decides the shown
                // area.
                program.drawOes(info.textureId, targetTexture,
                    viewWidth, viewHeight,
                    0, 0, viewWidth, viewHeight);
            } else {
                program.drawRgb(info.textureId, targetTexture,
                    viewWidth, viewHeight,
                    0, 0, viewWidth, viewHeight);
            }
        }

        @Override
        public void release() {
            // Can be called more than once; a draw after release builds a new program.
            if (program != null) {
                program.release();
                program = null;
            }
        }

        /**
         * Reads the scaleMode field, not a parameter, so draw must store the frame's mode first.
         * On any non-positive size it returns without touching the buffer, and because draw has
         * already recorded that frame size, the old vertices stay until the size, the mode or the
         * view changes.
         */
        void updateVertices(int texWidth, int texHeight, int ctlWidth, int ctlHeight) {
            if (texWidth <= 0 || texHeight <= 0 || ctlWidth <= 0 || ctlHeight <= 0) {
                return;
            }
            // Resets to the full quad so an earlier fit or fill does not carry over.
            vertexBuffer.put(0, -1);
            vertexBuffer.put(1, -1);
            vertexBuffer.put(2, 1);
            vertexBuffer.put(3, -1);
            vertexBuffer.put(4, -1);
            vertexBuffer.put(5, 1);
            vertexBuffer.put(6, 1);
            vertexBuffer.put(7, 1);
            // calculate frame display stretch area
            switch (scaleMode) {
                case 1: // fit inside the view, keeping the aspect ratio
                {
                    // Compares aspect ratios by cross-multiplying int products. A 640x480 frame in
                    // a 1080x1920 view gives 518400 against 1228800, so the second branch runs
                    // with ratio 0.421875, and the quad's y spans ±0.421875.
                    if (ctlWidth * texHeight > texWidth * ctlHeight) {
                        // frame is narrower than the view, shrink the width
                        float ratio = texWidth * ctlHeight / (float) (ctlWidth * texHeight);
                        vertexBuffer.put(0, -ratio);
                        vertexBuffer.put(2, ratio);
                        vertexBuffer.put(4, -ratio);
                        vertexBuffer.put(6, ratio);
                    } else if (ctlWidth * texHeight < texWidth * ctlHeight) {
                        // frame is wider than the view, shrink the height
                        float ratio = ctlWidth * texHeight / (float) (texWidth * ctlHeight);
                        vertexBuffer.put(1, -ratio);
                        vertexBuffer.put(3, -ratio);
                        vertexBuffer.put(5, ratio);
                        vertexBuffer.put(7, ratio);
                    }
                    break;
                }
                case 2: // fill the view, keeping the aspect ratio
                {
                    // The same 640x480 frame in 1080x1920 takes the first branch with ratio
                    // 1228800/518400 ≈ 2.37. x then spans ±2.37, past clip space, so the sides are
                    // cut off. Equal aspect ratios match neither branch and keep the full quad.
                    if (texWidth * ctlHeight > ctlWidth * texHeight) {
                        // frame is wider than the view, stretch the width
                        float ratio = texWidth * ctlHeight / (float) (ctlWidth * texHeight);
                        vertexBuffer.put(0, -ratio);
                        vertexBuffer.put(2, ratio);
                        vertexBuffer.put(4, -ratio);
                        vertexBuffer.put(6, ratio);
                    } else if (texWidth * ctlHeight < ctlWidth * texHeight) {
                        // frame is narrower than the view, stretch the height
                        float ratio = ctlWidth * texHeight / (float) (texWidth * ctlHeight);
                        vertexBuffer.put(1, -ratio);
                        vertexBuffer.put(3, -ratio);
                        vertexBuffer.put(5, ratio);
                        vertexBuffer.put(7, ratio);
                    }
                    break;
                }
                default: // stretch to the whole view
                    break;
            }
        }
    }

    /**
     * Renderer factory.
     */
    interface RendererFactory {
        Renderer createRenderer();
    }

    class GlesRendererFactory implements RendererFactory {

        @Override
        public Renderer createRenderer() {
            return new GlesRenderer();
        }
    }

    /**
     * Non-static because NativeRenderer is an inner class that reads the view's handle, flags and
     * renderLock.
     */
    class NativeRendererFactory implements RendererFactory {

        @Override
        public Renderer createRenderer() {
            return new NativeRenderer();
        }
    }

    /**
     * Render thread.
     */
    static class RenderThread implements RunnableQueue.QueueListener {
        private SurfaceHolder holder;
        /**
         * The context last passed to initEgl, compared with each frame's context to decide whether
         * to rebuild.
         */
        private EGLContext eglContext = null;
        private EglHelper eglCore = null;
        private EGLSurface eglSurface = null;
        private RunnableQueue queue = null;
        private Renderer renderer = null;
        /**
         * Written on the caller's thread by setViewSize and read inside posted draws when a new
         * renderer is created.
         */
        private int viewWidth = 0;
        private int viewHeight = 0;

        RenderThread(SurfaceHolder holder) {
            this.holder = holder;
            // The queue is created here, and start begins it. Its start callback sets up EGL.
            queue = new RunnableQueue(this);
        }

        private void initEgl(EGLContext currentContext) {
            ErrorLogHelper.logInfo(TAG, "initialize EGL begin eglContext=" + currentContext);
            // Tears everything down first, including the renderer. The new context is stored even
            // if setup then fails.
            releaseEgl();
            // recreate
            eglContext = currentContext;
            try {
                eglCore = new EglHelper(currentContext, 1);
                eglSurface = eglCore.createWindowSurface(holder);
                if (eglSurface != null) {
                    eglCore.makeCurrent(eglSurface);
                }
            } catch (Exception e) {
                // On failure eglCore or eglSurface may stay null, and postDraw then skips drawing.
                // A null surface makes the next frame try initEgl again.
                e.printStackTrace();
            }
            ErrorLogHelper.logInfo(TAG, "initialize EGL success!");
        }

        private void releaseEgl() {
            ErrorLogHelper.logInfo(TAG, "shutdown EGL start");
            // The renderer is released first, while the EGL context is still current, then nothing
            // is made current before the surface and helper are freed.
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
            ErrorLogHelper.logInfo(TAG, "shutdown EGL end");
        }

        void setViewSize(final int width, final int height) {
            viewWidth = width;
            viewHeight = height;
            // The size is kept above for renderers made later; this post updates only the renderer
            // that exists when it runs.
            queue.post(new Runnable() {
                @Override
                public void run() {
                    if (renderer != null) {
                        renderer.setViewSize(width, height);
                    }
                }
            });
        }

        void stop() {
            queue.stop();
            // Waits at most 1000 ms. The queue's stop callback releases EGL.
            queue.join(1000L);
            // After this any post on this object throws NullPointerException. The view clears its
            // reference under surfaceLock right after stop.
            queue = null;
        }

        void postDraw(final RendererFactory factory, final FrameInfo frame) {
            queue.post(new Runnable() {
                @Override
                public void run() {
                    // init context
                    if (frame.eglContext != eglContext || eglSurface == null) {
                        initEgl(frame.eglContext);
                        if (renderer != null) {
                            renderer.release();
                            renderer = null;
                        }
                    }
                    // A renderer lasts until the next EGL rebuild, so while one exists the factory
                    // passed with a frame is ignored.
                    if (renderer == null) {
                        renderer = factory.createRenderer();
                        // Gives the new renderer the latest size, since a size update posted
                        // earlier reached only the old renderer or none.
                        renderer.setViewSize(viewWidth, viewHeight);
                    }
                    // valid context
                    if (eglCore != null && eglSurface != null) {
                        renderer.draw(frame);
                        eglCore.swapBuffers(eglSurface);
                    }
                }
            });
        }

        void start() {
            queue.start();
        }

        @Override
        public void onRunnableQueueStart() {
            // Uses the stored context, which is still null for a new RenderThread. The first
            // posted frame rebuilds EGL if its context differs.
            initEgl(eglContext);
        }

        @Override
        public void onRunnableQueueStop() {
            releaseEgl();
        }
    }

    /**
     * Keeps only the view size. Native GL state is tied to the outer nativeHandle, and glReady is
     * shared by every NativeRenderer of this view.
     */
    class NativeRenderer implements Renderer {
        private int viewWidth = 0;
        private int viewHeight = 0;

        @Override
        public void setViewSize(int width, int height) {
            renderLock.lock();
            viewWidth = width;
            viewHeight = height;
            try {
                // Freeing native GL on a resize makes the next draw create it again at the new
                // size.
                if (nativeHandle != 0) {
                    JNIBridge.freeGlNative(nativeHandle);
                    glReady = false;
                }
            } finally {
                renderLock.unlock();
            }
        }

        @Override
        public void draw(FrameInfo ignore) {
            renderLock.lock();
            try {
                // Draws nothing until a handle is registered and the surface exists.
                if (!nativeRegistered || !surfaceReady) {
                    return;
                }
                if (!glReady && viewWidth > 0 && viewHeight > 0) {
                    // A nonzero result counts as failure; glReady stays false, so the next draw
                    // tries again.
                    if (JNIBridge.createOpenGLNative(nativeHandle, viewWidth, viewHeight) != 0) {
                        return;
                    }
                    glReady = true;
                }
                // draw
                JNIBridge.drawNative(nativeHandle);
            } finally {
                renderLock.unlock();
            }
        }

        @Override
        public void release() {
            renderLock.lock();
            try {
                // Frees only the GL state. The handle stays registered, so a later native renderer
                // can create GL again.
                if (nativeHandle != 0) {
                    JNIBridge.freeGlNative(nativeHandle);
                    glReady = false;
                }
            } finally {
                renderLock.unlock();
            }
        }
    }

    private static String TAG = "hme_engine_java";
    // surface created
    private boolean surfaceReady = false;
    /**
     * True once createOpenGLNative has succeeded. Cleared by a free, a resize or deregistration.
     */
    private boolean glReady = false;
    // native registered
    private boolean nativeRegistered = false;

    // locker for contexts
    private ReentrantLock renderLock = new ReentrantLock();
    /**
     * Guards renderThread across creation, posting and teardown.
     */
    private ReentrantLock surfaceLock = new ReentrantLock();

    // native handle
    private long nativeHandle = 0;
    /**
     * Null while no valid surface exists; drawFrame and reDraw then drop their work.
     */
    private RenderThread renderThread = null;
    private RendererFactory nativeFactory = new NativeRendererFactory();
    private RendererFactory glesFactory = new GlesRendererFactory();

    /**
     * Construct of VideoRenderGLESImpl.
     *
     * @param context Context.
     * @param params  Render params.
     */
    public VideoRenderGLESImpl(Context context, VideoRenderParams params) {
        // Delegates to the one-argument constructor.
        this(context);
    }

    /**
     * Construct of VideoRenderGLESImpl.
     *
     * @param context Context.
     */
    public VideoRenderGLESImpl(Context context) {
        super(context);
        SurfaceHolder surfaceHolder = getHolder();
        // listen surface change
        surfaceHolder.addCallback(this);
        ErrorLogHelper.logInfo(TAG, "create video render(GLES), holder=" + surfaceHolder);
    }

    /**
     * De-Register native object.
     */
    @Override
    public void deRegisterNativeObject() {
        // Taking renderLock waits for a native draw in progress. After this, native draws return
        // early until a new handle is registered.
        renderLock.lock();
        try {
            nativeRegistered = false;
            glReady = false;
            nativeHandle = 0;
        } finally {
            renderLock.unlock();
        }
    }

    /**
     * Draw frame with GLES.
     *
     * @param eglContext Context.
     * @param textureID  Texture id.
     * @param external   True means external.
     * @param texWidth   Texture width.
     * @param texHeight  Texture height.
     * @param rotation   Rotation.
     * @param flipH      Flip horizontal.
     * @param flipV      Flip vertical.
     * @param scaleMode  Scale mode.
     */
    @Override
    public void drawFrame(EGLContext eglContext, int textureID, boolean external, int texWidth, int texHeight, int rotation, boolean flipH, boolean flipV, int scaleMode) {
        surfaceLock.lock();
        try {
            if (renderThread == null) {
                return;
            }
            // A new FrameInfo for each call, because draw may swap its width and height and reads
            // it later on the queue.
            final FrameInfo info = new FrameInfo();
            info.external = external;
            info.rotation = rotation;
            info.eglContext = eglContext;
            info.textureId = textureID;
            info.width = texWidth;
            info.height = texHeight;
            info.flipX = flipH;
            info.flipY = flipV;
            info.scaleMode = scaleMode;
            renderThread.postDraw(glesFactory, info);
        } finally {
            surfaceLock.unlock();
        }
    }

    @Override
    public void getRemoteSurface() {
    }

    @Override
    public void javaUpdateResFreeFlag() {
    }

    /**
     * Re-draw with empty info.
     */
    @Override
    public void reDraw() {
        surfaceLock.lock();
        try {
            if (renderThread == null) {
                return;
            }
            final FrameInfo info = new FrameInfo();
            // The empty FrameInfo has a null context, and the native renderer ignores its
            // contents.
            renderThread.postDraw(nativeFactory, info);
        } finally {
            surfaceLock.unlock();
        }
    }

    /**
     * Register native object.
     *
     * @param nativeRender Native render handler.
     */
    @Override
    public void registerNativeObject(long nativeRender) {
        renderLock.lock();
        try {
            // Native draws can begin once this is set and the surface is ready.
            nativeHandle = nativeRender;
            nativeRegistered = true;
        } finally {
            renderLock.unlock();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ErrorLogHelper.logInfo(TAG, "enter surfaceChanged w=" + width + ",h=" + height + ",holder=" + holder);
        surfaceLock.lock();
        try {
            // A thread that does not exist yet misses this size, and one started later keeps 0
            // sizes until the next surfaceChanged.
            if (renderThread != null) {
                renderThread.setViewSize(width, height);
            }
        } finally {
            surfaceLock.unlock();
        }
        ErrorLogHelper.logInfo(TAG, "leave surfaceChanged.");
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        ErrorLogHelper.logInfo(TAG, "enter surfaceCreated holder=" + surfaceHolder);
        // Set before the lock and read by NativeRenderer.draw under renderLock.
        surfaceReady = true;
        surfaceLock.lock();
        try {
            // A thread is started only for a valid surface; otherwise renderThread stays null and
            // frames are dropped.
            if (surfaceHolder.getSurface().isValid()) {
                renderThread = new RenderThread(surfaceHolder);
                renderThread.start();
                FrameInfo info = new FrameInfo();
                // This first native post also sets up EGL and creates the native renderer.
                renderThread.postDraw(nativeFactory, info);
            } else {
                ErrorLogHelper.logError(TAG, "surfaceHolder.getSurface() is invalid");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            surfaceLock.unlock();
        }
        ErrorLogHelper.logInfo(TAG, "leave surfaceCreated holder=" + surfaceHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        ErrorLogHelper.logInfo(TAG, "enter surfaceDestroyed holder=" + surfaceHolder);
        // Cleared first, so native draws still queued return without drawing.
        surfaceReady = false;
        surfaceLock.lock();
        try {
            if (renderThread != null) {
                ErrorLogHelper.logInfo(TAG, "stop renderThread begin");
                // Blocks for up to one second while holding surfaceLock, so a concurrent drawFrame
                // or reDraw waits.
                renderThread.stop();
                renderThread = null;
                ErrorLogHelper.logInfo(TAG, "stop renderThread end");
            }
        } finally {
            surfaceLock.unlock();
        }
        ErrorLogHelper.logInfo(TAG, "leave surfaceDestroyed holder=" + surfaceHolder);
    }
}
