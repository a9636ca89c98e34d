/*
 * A SurfaceView that draws video on its own EGL render thread. The surface callbacks create an
 * EglRenderThread when the surface is created and stop it when the surface is destroyed, all under
 * renderLock. As a result, drawFrame and reDraw only post work while a thread exists and drop
 * frames otherwise. drawFrame queues a shader draw of a given texture, while reDraw queues a draw
 * through native GL code; on the render thread the matching renderer is built, cached and swapped
 * as the two kinds of frame alternate. The native handle and its readiness flags are shared
 * between registration calls and the render thread, and nativeLock guards them.
 */
package com.huawei.videoengine.render;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.huawei.videoengine.JNIBridge;
import com.huawei.videoengine.VideoRender;
import com.huawei.videoengine.e.EglContextUtil;
import com.huawei.videoengine.e.EglCore;
import com.huawei.videoengine.e.GlProgram;
import com.huawei.videoengine.f.RenderThread;

import java.nio.FloatBuffer;
import java.util.concurrent.locks.ReentrantLock;
import unnamed.ErrorLogHelper;

public class VideoRenderGLESImpl extends SurfaceView implements VideoRender,
        SurfaceHolder.Callback {

    private static String logTag = "hme_engine_java";

    /**
     * Set by the surface callbacks; the native renderer skips drawing while it is false.
     */
    private boolean surfaceValid = false;

    /**
     * True once native GL setup has succeeded for the current handle and size. It is cleared
     * whenever native GL is freed or the object is deregistered, so the next native draw sets GL
     * up again.
     */
    private boolean nativeGlReady = false;
    private boolean registered = false;
    /**
     * nativeLock guards nativeHandle, registered and nativeGlReady between caller threads and the
     * render thread; renderLock guards the renderThread reference against the surface callbacks.
     */
    private ReentrantLock nativeLock = new ReentrantLock();
    private ReentrantLock renderLock = new ReentrantLock();

    private long nativeHandle = 0;
    private EglRenderThread renderThread = null;
    /**
     * Kept as fields because the render thread compares factories by identity: passing the same
     * instance again reuses the cached renderer.
     */
    private FrameRendererFactory nativeRendererFactory = new NativeRendererFactory();
    private FrameRendererFactory shaderRendererFactory = new ShaderRendererFactory();

    public VideoRenderGLESImpl(Context context) {
        super(context);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        ErrorLogHelper.logInfo(logTag, "create video render(GLES), holder=" + holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ErrorLogHelper.logInfo(logTag, "enter surfaceChanged w=" + width + ",h=" +
                height + ",holder=" + holder);
        // Only records the new size here; the render thread applies it to its renderer on its own
        // thread.
        this.renderLock.lock();
        try {
            if (this.renderThread != null) {
                this.renderThread.setSize(width, height);
            }
        } finally {
            this.renderLock.unlock();
        }
        ErrorLogHelper.logInfo(logTag, "leave surfaceChanged.");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ErrorLogHelper.logInfo(logTag, "enter surfaceCreated holder=" + holder);
        this.surfaceValid = true;

        this.renderLock.lock();
        try {
            // A new render thread is made for each created surface, and only if the surface is
            // usable; otherwise drawing stays disabled until the next surfaceCreated.
            if (holder.getSurface().isValid()) {
                this.renderThread = new EglRenderThread(holder);
                this.renderThread.start();
            } else {
                ErrorLogHelper.logError(logTag, "surfaceHolder.getSurface() is invalid");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.renderLock.unlock();
        }
        ErrorLogHelper.logInfo(logTag, "leave surfaceCreated holder=" + holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ErrorLogHelper.logInfo(logTag, "enter surfaceDestroyed holder=" + holder);
        this.surfaceValid = false;

        this.renderLock.lock();
        try {
            if (this.renderThread != null) {
                ErrorLogHelper.logInfo(logTag, "stop renderThread begin");
                // Stopping the thread and clearing the reference inside renderLock ensures that no
                // later drawFrame or reDraw can post work to the stopped thread.
                this.renderThread.stop();
                this.renderThread = null;
                ErrorLogHelper.logInfo(logTag, "stop renderThread end");
            }
        } finally {
            this.renderLock.unlock();
        }
        ErrorLogHelper.logInfo(logTag, "leave surfaceDestroyed holder=" + holder);
    }

    @Override
    public void registerNativeObject(long nHandle) {
        nativeLock.lock();
        try {
            this.nativeHandle = nHandle;
            this.registered = true;
        } finally {
            nativeLock.unlock();
        }
    }

    @Override
    public void deRegisterNativeObject() {
        nativeLock.lock();
        try {
            // With the handle reset to 0, later release and setSize calls skip freeGlNative, and
            // with registered false, native draws return early.
            this.registered = false;
            this.nativeGlReady = false;
            this.nativeHandle = 0;
        } finally {
            nativeLock.unlock();
        }
    }

    @Override
    public void javaUpdateResFreeFlag() {
    }

    @Override
    public void drawFrame(int slot, boolean isOES, int width, int height,
            int rotate, boolean mirrorX, boolean mirrorY, long eglContext) {

        this.renderLock.lock();
        try {
            if (this.renderThread == null)
                return;

            // Each call builds a new params object, because the posted runnable reads it later on
            // the render thread.
            FrameRenderer.FrameParams param = new FrameRenderer.FrameParams();
            param.isOes = isOES;
            param.rotation = rotate;
            // The eglContext handle becomes the share context on the render thread; a value
            // different from the one in use makes the thread rebuild EGL.
            param.handle = eglContext;
            param.textureId = slot;
            param.width = width;
            param.height = height;
            param.mirrorX = mirrorX;
            param.mirrorY = mirrorY;

            this.renderThread.enqueueFrame(this.shaderRendererFactory, param);
        } finally {
            this.renderLock.unlock();
        }
    }

    @Override
    public void reDraw() {
        this.renderLock.lock();
        try {
            if (this.renderThread == null)
                return;

            // Default params carry handle 0. After a drawFrame with a nonzero context, a reDraw
            // therefore makes the render thread rebuild EGL with no share context.
            FrameRenderer.FrameParams param = new FrameRenderer.FrameParams();
            this.renderThread.enqueueFrame(this.nativeRendererFactory, param);
        } finally {
            this.renderLock.unlock();
        }
    }

    @Override
    public void getRemoteSurface() {

    }

    /**
     * One drawing strategy tied to the render thread's current EGL context; EglRenderThread calls
     * its setSize, draw and release.
     */
    static interface FrameRenderer {
        static class FrameParams {
            public boolean isOes;
            public int rotation;
            public long handle;
            public int textureId;
            public int width;
            public int height;
            public boolean mirrorX;
            public boolean mirrorY;
        }

        void setSize(int width, int height);

        void release();

        void draw(FrameParams param);
    }

    static interface FrameRendererFactory {
        FrameRenderer createRenderer();
    }

    /**
     * Draws through native GL code via JNIBridge, using the outer view's shared native state under
     * nativeLock.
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
                    nativeGlReady = false;
                }
            } finally {
                nativeLock.unlock();
            }
        }

        @Override
        public void setSize(int width, int height) {
            nativeLock.lock();
            this.viewWidth = width;
            this.viewHeight = height;
            try {
                if (nativeHandle != 0) {
                    JNIBridge.freeGlNative(nativeHandle);
                    nativeGlReady = false;
                }
            } finally {
                nativeLock.unlock();
            }
        }

        @Override
        public void draw(FrameParams param) {
            nativeLock.lock();
            try {
                if (!registered || !surfaceValid) {
                    return;
                }
                // Native GL is set up on the first draw that has a known view size; the view width
                // and height are passed as the windows and whandle arguments. A nonzero result
                // skips the frame and leaves nativeGlReady false, so setup is tried again on the
                // next frame.
                if (!nativeGlReady && viewWidth > 0 && viewHeight > 0) {

                    int windows = this.viewWidth;
                    int whandle = this.viewHeight;
                    if (JNIBridge.createOpenGLNative( nativeHandle,
                            windows, whandle) != 0) {
                        return;
                    }
                    nativeGlReady = true;
                }
                JNIBridge.drawNative(nativeHandle);
            } finally {
                nativeLock.unlock();
            }
        }
    }

    class NativeRendererFactory implements FrameRendererFactory {
        @Override
        public FrameRenderer createRenderer() {
            return new NativeFrameRenderer();
        }
    }

    /**
     * Draws a GL texture as a quad filling the view, scaled to keep the frame's aspect ratio, with
     * rotation and mirroring applied through the texture coordinates.
     */
    static class ShaderFrameRenderer implements FrameRenderer {
        private GlProgram program = null;
        /**
         * Four x,y vertex pairs at the corners of clip space, in the order bottom-left,
         * bottom-right, top-left, top-right; adjustAspect shrinks them in place.
         */
        private FloatBuffer vertexBuffer = EglContextUtil
                .toFloatBuffer(new float[] { -1.0f, -1.0f, 1.0f, -1.0f, -1.0f,
                        1.0f, 1.0f, 1.0f });
        private int viewWidth = 0;
        private int viewHeight = 0;
        private int frameWidth = 0;
        private int frameHeight = 0;

        @Override
        public void release() {
            if (program != null) {
                program.release();
                program = null;
            }
        }

        @Override
        public void setSize(int width, int height) {
            this.viewWidth = width;
            this.viewHeight = height;
            this.frameWidth = 0;
            this.frameHeight = 0;
        }

        @Override
        public void draw(FrameParams param) {
            // init program
            if (program == null) {
                String fs;
                // The first frame's isOes flag picks the fragment shader, which is kept until
                // release. An external OES texture needs the extension line and
                // samplerExternalOES, while a regular texture uses sampler2D.
                if (param.isOes) {
                    fs = "#extension GL_OES_EGL_image_external : require\n"
                            + "precision mediump float;\n"
                            + "uniform samplerExternalOES tex;\n"
                            + "varying vec2 tc;\n" + "void main() {\n"
                            + "    gl_FragColor = texture2D(tex, tc); \n"
                            + "}\n";
                } else {
                    fs = "precision mediump float;\n"
                            + "uniform sampler2D tex;\n" + "varying vec2 tc;\n"
                            + "void main() {\n"
                            + "    gl_FragColor = texture2D(tex, tc); \n"
                            + "}\n";
                }

                program = new GlProgram(fs);

            }

            // Any rotation other than exactly 90, 180 or 270 uses the identity coordinates.
            float[] texCoord = GlProgram.IDENTITY_COORDS;
            if (90 == param.rotation) {
                texCoord = GlProgram.ROT_90;
            } else if (180 == param.rotation) {
                texCoord = GlProgram.ROT_180;
            } else if (270 == param.rotation) {
                texCoord = GlProgram.ROT_270;
            }

            // Cloned because the mirroring below edits entries in place, and the shared GlProgram
            // arrays must stay unchanged.
            texCoord = texCoord.clone();

            // mirrorY negates the nonzero entries at indices 0 and 1 and flips index 2 between 0
            // and 1; mirrorX does the same for indices 4, 5 and 6.
            if (param.mirrorY) {
                if (texCoord[0] != 0)
                    texCoord[0] = -texCoord[0];
                if (texCoord[1] != 0)
                    texCoord[1] = -texCoord[1];
                if (texCoord[2] != 0)
                    texCoord[2] = 0;
                else
                    texCoord[2] = 1;
            }

            if (param.mirrorX) {
                if (texCoord[4] != 0)
                    texCoord[4] = -texCoord[4];
                if (texCoord[5] != 0)
                    texCoord[5] = -texCoord[5];
                if (texCoord[6] != 0)
                    texCoord[6] = 0;
                else
                    texCoord[6] = 1;
            }

            // Clearing to opaque black fills the bars that the aspect-corrected quad leaves
            // uncovered.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT
                    | GLES20.GL_DEPTH_BUFFER_BIT);

            // Vertices are recomputed only when the frame or view size changes. frameWidth starts
            // at 0 and is reset by setSize, so the next frame with a real size sets them.
            if (param.width != frameWidth || param.height != frameHeight) {
                this.frameWidth = param.width;
                this.frameHeight = param.height;
                adjustAspect(this.frameWidth, this.frameHeight, this.viewWidth,
                        this.viewHeight);
                program.setVertices(this.vertexBuffer);
            }

            // Both branches use the whole view as the viewport; only the texture target differs.
            if (param.isOes) {
                program.drawOesTexture(param.textureId, texCoord,
                        this.viewWidth, this.viewHeight, 0, 0, this.viewWidth,
                        this.viewHeight);
            } else {
                program.drawTexture(param.textureId, texCoord, this.viewWidth,
                        this.viewHeight, 0, 0, this.viewWidth, this.viewHeight);
            }
        }

        /**
         * Resets the quad to full clip space, then shrinks one axis by comparing cross products,
         * so no division is needed to compare the two ratios. For a 1080x1920 view and a 640x480
         * frame, width is 518400 and height is 1228800, so y is scaled to 0.421875; this matches
         * 810 of 1920 pixels when the frame fills the 1080-pixel width. Equal products keep the
         * full quad, and any nonpositive size leaves the buffer unchanged.
         */
        void adjustAspect(int frameWidth, int frameHeight, int areaWidth,
                int areaHeight) {
            if (frameWidth > 0 && frameHeight > 0 && areaWidth > 0
                    && areaHeight > 0) {

                this.vertexBuffer.put(0, -1);
                this.vertexBuffer.put(1, -1);
                this.vertexBuffer.put(2, 1);
                this.vertexBuffer.put(3, -1);
                this.vertexBuffer.put(4, -1);
                this.vertexBuffer.put(5, 1);
                this.vertexBuffer.put(6, 1);
                this.vertexBuffer.put(7, 1);

                int width = areaWidth * frameHeight;
                int height = frameWidth * areaHeight;
                float value;
                // The area is relatively wider than the frame, so x shrinks and bars appear at the
                // left and right.
                if (width > height) {
                    value = (float) height / width;
                    this.vertexBuffer.put(0, -value);
                    this.vertexBuffer.put(2, value);
                    this.vertexBuffer.put(4, -value);
                    this.vertexBuffer.put(6, value);
                } else if (width < height) {
                    value = (float) width / height;
                    this.vertexBuffer.put(1, -value);
                    this.vertexBuffer.put(3, -value);
                    this.vertexBuffer.put(5, value);
                    this.vertexBuffer.put(7, value);
                }
            }
        }
    }

    static class ShaderRendererFactory implements FrameRendererFactory {
        @Override
        public FrameRenderer createRenderer() {
            return new ShaderFrameRenderer();
        }
    }

    /**
     * Owns one render thread and its EGL state. The EGL core, window surface, cached renderer and
     * the factory that made it are used by runnables posted to glThread and by the init and
     * shutdown callbacks.
     */
    static class EglRenderThread implements RenderThread.Callback {
        /**
         * Handle of the parent context that the current EGL context shares with; 0 means there is
         * no parent.
         */
        private long eglContextHandle = 0;
        private SurfaceHolder holder = null;
        private EglCore eglCore = null;
        private EGLSurface eglSurface = null;
        private RenderThread glThread = null;
        private FrameRenderer renderer = null;
        private FrameRendererFactory rendererFactory = null;
        private int viewWidth = 0;
        private int viewHeight = 0;

        EglRenderThread(SurfaceHolder surfaceHolder) {
            this.holder = surfaceHolder;
            this.glThread = new RenderThread(this);
        }

        /**
         * Releases the renderer while the context is still current, then detaches the context,
         * destroys the surface and releases EGL. The renderer reference itself is kept here;
         * enqueueFrame drops it after a context change.
         */
        private void shutdownEgl() {
            ErrorLogHelper.logInfo(logTag, "shutdown EGL start");
            if (this.renderer != null) {
                this.renderer.release();
            }
            if (this.eglCore != null) {
                this.eglCore.releaseCurrent();

                if (this.eglSurface != null) {
                    this.eglCore.destroySurface(this.eglSurface);
                }
                this.eglCore.release();

                this.eglCore = null;
            }
            ErrorLogHelper.logInfo(logTag, "shutdown EGL end");
        }

        private void initEgl(long eglContext) {
            ErrorLogHelper.logInfo(logTag, "initialize EGL begin " + eglContext);

            // Tearing down first lets this run again on a context change without leaving the
            // previous context alive.
            shutdownEgl();

            eglContextHandle = eglContext;

            EGLContext parentEglCtx = null;
            if (eglContext != 0) {
                parentEglCtx = EglContextUtil.contextFromHandle(eglContext);
            }
            // With handle 0 the parent is null, so the new context shares with none; otherwise
            // objects such as textures from the caller's context become usable in this one.
            this.eglCore = new EglCore(parentEglCtx, 1);
            this.eglSurface = this.eglCore.createWindowSurface(holder);
            // If the window surface cannot be created, the context is not made current.
            if (this.eglSurface == null)
                return;
            this.eglCore.makeCurrent(this.eglSurface);

            ErrorLogHelper.logInfo(logTag, "initialize EGL success!");
        }

        @Override
        public void onInit() {
            // Uses the handle last seen, which is 0 for a freshly built thread.
            this.initEgl(this.eglContextHandle);
        }

        void start() {
            this.glThread.start();
        }

        /**
         * Stops the thread, then joins it with a limit of 1000 before dropping the reference;
         * posting work after this is not possible.
         */
        void stop() {
            this.glThread.stop();
            this.glThread.join(1000);
            this.glThread = null;
        }

        void enqueueFrame(final FrameRendererFactory factory,
                final FrameRenderer.FrameParams param) {
            this.glThread.post(new Runnable() {
                @Override
                public void run() {
                    // A frame from a different shared context rebuilds EGL against that context.
                    // The renderer built for the old context is released and dropped, so a fresh
                    // one is made below.
                    if (param.handle != eglContextHandle) {
                        shutdownEgl();
                        initEgl(param.handle);
                        if (renderer != null) {
                            renderer.release();
                            renderer = null;
                        }
                    }

                    // The cached renderer is reused only for the same factory; a context change or
                    // a different factory replaces it.
                    if (renderer == null || rendererFactory != factory) {
                        if (renderer != null) {
                            renderer.release();
                        }
                        rendererFactory = factory;
                        renderer = factory.createRenderer();
                        // A new renderer gets the last size passed to setSize, because it did not
                        // receive the earlier size posts.
                        renderer.setSize(viewWidth, viewHeight);
                    }

                    renderer.draw(param);

                    // Each queued frame is presented right after it is drawn.
                    eglCore.swapBuffers(eglSurface);
                }
            });
        }

        /**
         * Stores the size for renderers created later, and also posts it so the current renderer
         * is resized on the render thread in order with the queued frames.
         */
        void setSize(int width, int height) {
            this.viewWidth = width;
            this.viewHeight = height;

            this.glThread.post(new Runnable() {
                @Override
                public void run() {
                    if (renderer != null) {
                        renderer.setSize(width, height);
                    }
                }
            });
        }

        @Override
        public void onShutdown() {
            // EGL is torn down from the thread's shutdown callback.
            this.shutdownEgl();
        }
    }
}
