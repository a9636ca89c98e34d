/*
 * Runs frames through OpenGL filter chains on a dedicated render thread and hands each result to a
 * FrameListener. Callers set the input size, and optionally the render mode and rotation, then
 * call startRenderThread. When the queue thread starts, onRunnableQueueStart builds the chains,
 * creates an EGL context on a 1x1 offscreen surface, and creates the texture behind
 * getSurfaceTexture. renderFrame feeds a texture into the active chain. The chain reports its
 * output through onFrameSizeChanged, which either reads the frame back as pixels or passes on its
 * texture id. stopRenderThread ends the thread, and the thread's stop callback frees every GL
 * resource.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public class SurfaceRenderer2 implements RunnableQueue.RunnableQueueListener, BaseGlFilter.FrameListener {
    /**
     * Shared EGL context given to EglCore at start. It stays null unless the three-argument
     * constructor is used.
     */
    private EGLContext eglContext = null;
    private EglCore eglCore = null;
    private EGLSurface eglSurface = null;
    protected int width = 0;
    protected int height = 0;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private GLPixelBuffer pixelReader = null;
    private int[] lastSize = new int[] { -1, -1, -1 };
    private ByteBuffer readBuffer = null;
    /**
     * Last requested rotation in degrees. It is kept even while no chain exists, so
     * onRunnableQueueStart can apply it again.
     */
    private int rotation = 0;
    protected InputFormat inputFormat;
    private FrameListener frameListener;
    /**
     * Chain that renderFrame drives and whose last filter sets the size of each delivered frame.
     * It is set to inputChain during setup and cleared on release.
     */
    protected FilterChain activeChain = null;
    protected FilterChain inputChain  = null;
    protected FilterChain outputChain = null;
    private RunnableQueue renderThread = null;

    public enum InputFormat {
        INPUT_FORMAT_NV21,
        INPUT_FORMAT_OES_TEXTURE
    };

    /**
     * Read when the chains are built and on every output frame. A change after start alters how
     * frames are delivered, but the chain layout stays the same until the thread restarts.
     */
    private RenderMode2 renderMode = RenderMode2.TEXTURE;
    public enum RenderMode2 {
        RAW,
        PBO,
        TEXTURE
    };

    public interface FrameListener {
        void onTextureFrame(EGLContext eglContext, int textureId, boolean isOes, int width, int height, int timestamp);
        void onRawFrame(Buffer buffer, int length);
    }

    public SurfaceRenderer2(FrameListener listener) {
        this(listener, InputFormat.INPUT_FORMAT_NV21);
    }

    public SurfaceRenderer2(FrameListener listener, InputFormat format) {
        frameListener = listener;
        inputFormat = format;
    }

    public SurfaceRenderer2(FrameListener listener, InputFormat format, EGLContext eglctx) {
        frameListener = listener;
        inputFormat = format;
        eglContext = eglctx;
    }

    /**
     * Runs on the render thread at start. A zero width or height logs and aborts, which leaves
     * activeChain null, so renderFrame ignores every frame. Existing chains are reused; release
     * sets them back to null so they are rebuilt.
     */
    private void setupFilterChains() {
        if (width == 0 || height == 0) {
            ActivityLogger.error("hme_engine_java[CP]", "width or height is error!");
            return;
        }

        if (inputChain == null) {
            inputChain = new FilterChain(width, height);
        }

        if (outputChain == null) {
            outputChain = new FilterChain(width, height);
        }

        if (renderMode == RenderMode2.TEXTURE) {
            buildTextureFilterChain();
        } else {
            buildRawFilterChain();
        }

        inputChain.setCallback(this);
        outputChain.setCallback(this);
        activeChain = inputChain;
    }

    /**
     * Used for both RAW and PBO modes. NV21 input goes through NV21ShaderFilter and then
     * YuvToRgbFilter. Other input uses YuvFragmentFilter(true) in place of the NV21 shader. The
     * output chain adds BeautySkinFilter before the RGB conversion.
     */
    private void buildRawFilterChain() {
        if (inputFormat == InputFormat.INPUT_FORMAT_NV21) {
            inputChain.addFilter(new NV21ShaderFilter());
            inputChain.addFilter(new YuvToRgbFilter());
            outputChain.addFilter(new NV21ShaderFilter());
            outputChain.addFilter(new BeautySkinFilter());
            outputChain.addFilter(new YuvToRgbFilter());
        } else {
            inputChain.addFilter(new YuvFragmentFilter(true));
            inputChain.addFilter(new YuvToRgbFilter());
            outputChain.addFilter(new YuvFragmentFilter(true));
            outputChain.addFilter(new BeautySkinFilter());
            outputChain.addFilter(new YuvToRgbFilter());
        }
    }

    /**
     * For NV21 input the layout matches the raw one. For OES input the input chain holds only a
     * TransformFilter(true), with no colour conversion filter.
     */
    private void buildTextureFilterChain() {
        if (inputFormat == InputFormat.INPUT_FORMAT_NV21) {
            inputChain.addFilter(new NV21ShaderFilter());
            inputChain.addFilter(new YuvToRgbFilter());
            outputChain.addFilter(new NV21ShaderFilter());
            outputChain.addFilter(new BeautySkinFilter());
            outputChain.addFilter(new YuvToRgbFilter());
        } else {
            inputChain.addFilter(new TransformFilter(true));
            outputChain.addFilter(new YuvFragmentFilter(true));
            outputChain.addFilter(new BeautySkinFilter());
            outputChain.addFilter(new YuvToRgbFilter());
        }
    }

    /**
     * Clears activeChain first so renderFrame stops feeding frames, then releases both chains and
     * the pixel reader. Nulling them lets the next start build fresh ones.
     */
    private void releaseFilterChains() {
        activeChain = null;

        if (inputChain != null) {
            inputChain.release();
            inputChain = null;
        }

        if (outputChain != null) {
            outputChain.release();
            outputChain = null;
        }

        if (pixelReader != null) {
            pixelReader.release();
        }

        pixelReader = null;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * Callback from the chain with its framebuffer and that framebuffer's texture. PBO mode
     * delivers nothing here.
     */
    @Override
    public void onFrameSizeChanged(int fboId, int fboTextureId) {
        if (frameListener == null) {
            return;
        }

        if (renderMode == RenderMode2.RAW) {
            BaseGlFilter filter = activeChain.getLastFilter();

            if (pixelReader == null) {
                pixelReader = new GLPixelBuffer(filter.getWidthValue(), filter.getHeightAlias());
            }

            // Recreate the pixel reader when the output size changed
            if (pixelReader.getWidth() != filter.getWidthValue() || pixelReader.getHeight() != filter.getHeightAlias()) {
                pixelReader.release();
                pixelReader = null;
                pixelReader = new GLPixelBuffer(filter.getWidthValue(), filter.getHeightAlias());
            }

            // Reads the last filter's output from the framebuffer. The reported length is
            // getWidthAlias times getHeightValue times 3/2, so 640 by 480 gives 460800 bytes. The
            // buffer is unmapped even when the read returns null.
            ByteBuffer buffer = pixelReader.readPixelsAsync(fboId, 0, 0, filter.getWidthValue(), filter.getHeightAlias());
            if (buffer != null) {
                frameListener.onRawFrame(buffer, filter.getWidthAlias() * filter.getHeightValue() * 3 / 2);
            }

            pixelReader.unmapBuffer();
        } else if (renderMode == RenderMode2.TEXTURE) {
            BaseGlFilter filter = activeChain.getLastFilter();
            // Texture mode passes the EGL context created at start, the framebuffer texture
            // flagged as non-OES, and a timestamp of zero.
            boolean isOes = false;
            frameListener.onTextureFrame(eglCore.getEglContext(), fboTextureId, isOes,
                    filter.getWidthAlias(), filter.getHeightValue(), 0);
        }
    }

    public int getTextureId() {
        return textureId;
    }

    /**
     * Only OES-input renderers accept frames here. A frame that arrives before the thread runs, or
     * after setup aborted, is dropped silently. The texture id is wrapped in a one-element array
     * for the chain.
     */
    public void renderFrame(int texture) {
        if (inputFormat != InputFormat.INPUT_FORMAT_OES_TEXTURE) {
            return;
        }

        if (renderThread == null || !renderThread.isRunning() || activeChain == null) {
            return;
        }

        activeChain.process(new int[] { texture });
    }

    /**
     * A task posted before startRenderThread or after stopRenderThread is logged and dropped.
     */
    public void postTask(Runnable task) {
        if (renderThread == null) {
            ActivityLogger.error("hme_engine_java[CP]", "task queue is NULL!");
            return;
        }

        renderThread.post(task);
    }

    public void setRenderMode(RenderMode2 mode) {
        renderMode = mode;
    }

    /**
     * Both values must be non-zero before startRenderThread, or the thread is not started.
     */
    public void setInputSize(int w, int h) {
        width = w;
        height = h;
    }

    /**
     * Only TEXTURE mode accepts a rotation; in other modes the previous value is kept. For 90 or
     * 270 degrees every filter is resized with width and height swapped, so a 640 by 480 input
     * sizes the filters at 480 by 640. The first filter then gets the matching rotation matrix,
     * and any angle other than 90, 180 or 270 uses the zero-degree matrix.
     */
    public void setRotation(int degree) {
        if (RenderMode2.TEXTURE != renderMode) {
            return;
        }

        rotation = degree;

        if (activeChain == null) {
            return;
        }

        for (BaseGlFilter filter : (List<BaseGlFilter>) activeChain.getFilters()) {
            if (rotation == 90 || rotation == 270) {
                filter.setSizeAndReset(height, width);
            } else {
                filter.setSizeAndReset(width, height);
            }
        }

        BaseGlFilter filter = activeChain.getFirstFilter();
        if (filter == null) {
            return;
        }

        if (renderMode == RenderMode2.TEXTURE) {
            if (rotation == 90) {
                filter.setTextureMatrix(GlUtils.textureRotate90());
            } else if (rotation == 270) {
                filter.setTextureMatrix(GlUtils.textureRotate270());
            } else if (rotation == 180) {
                filter.setTextureMatrix(GlUtils.textureRotate180());
            } else {
                filter.setTextureMatrix(GlUtils.textureRotate0());
            }
        } else {
            if (rotation == 90) {
                filter.setTextureMatrix(GlUtils.rawRotate90());
            } else if (rotation == 270) {
                filter.setTextureMatrix(GlUtils.rawRotate270());
            } else if (rotation == 180) {
                filter.setTextureMatrix(GlUtils.rawRotate180());
            } else {
                filter.setTextureMatrix(GlUtils.rawRotate0());
            }
        }
    }

    /**
     * The queue is created once, with maximum thread priority, and then reused. A zero input size
     * leaves the queue created but not started, so a later call made after setInputSize can still
     * start it.
     */
    public void startRenderThread() {
        if (renderThread == null) {
            renderThread = new RunnableQueue("hme_engine_java[CP]", this);
            renderThread.setPriority(Thread.MAX_PRIORITY);
        }

        if (renderThread.isRunning()) {
            return;
        }

        if (width == 0 || height == 0) {
            return;
        }

        renderThread.startThread();
    }

    /**
     * Drops the queue after stopping it, so the next startRenderThread creates a new one.
     */
    public void stopRenderThread() {
        if (renderThread == null || !renderThread.isRunning()) {
            return;
        }

        renderThread.stopThread();
        renderThread = null;
    }

    /**
     * Runs on the render thread. The chains are built and the rotation applied before the EGL
     * context is created and made current on a 1x1 offscreen surface. Next a texture is created
     * and wrapped in the SurfaceTexture.
     */
    @Override
    public void onRunnableQueueStart() {
        setupFilterChains();
        setRotation(rotation);

        eglCore = new EglCore(eglContext, 0);
        eglSurface = eglCore.createOffscreenSurface(1, 1);
        eglCore.makeCurrent(eglSurface);

        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        textureId = GlUtils2.createTexture();

        surfaceTexture = new SurfaceTexture(textureId);
    }

    /**
     * Tears down in this order: the chains and pixel reader, then the SurfaceTexture and its
     * texture, and last the EGL surface and context, whose references are then set to null.
     */
    @Override
    public void onRunnableQueueStop() {
        releaseFilterChains();
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
        eglCore.releaseSurface(eglSurface);
        eglCore.release();
        eglCore = null;
        eglSurface = null;
    }
}
