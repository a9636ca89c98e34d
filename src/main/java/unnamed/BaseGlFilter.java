/*
 * Wraps one GL drawing pass that renders an input texture into a caller-supplied framebuffer and
 * hands the resulting texture id to the next filter. The constructor builds a renderer from a
 * fragment shader; with no argument that shader samples the texture unchanged. renderFrame first
 * drains queued Runnables, then draws an OES, NV21 or RGBA source across the full width×height
 * viewport. Size and texture matrix are plain fields read on every draw, and changing them through
 * the reset variants also resets the renderer.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.LinkedList;

/**
 * 基础滤镜封装
 */
public class BaseGlFilter implements YuvUploader.RenderCallback {

    /**
     * 渲染区域宽
     */
    protected int width = 0;
    /**
     * 渲染区域高
     */
    protected int height = 0;
    /**
     * 初始化
     */
    protected boolean initialized = false;
    /**
     * 帧监听
     */
    protected FrameListener frameListener = null;
    /**
     * 输出的纹理id，返回给后续的filter使用
     */
    protected int[] outputTexture = new int[]{-1};
    /**
     * 渲染器
     */
    protected YuvUploader renderer = null;
    /**
     * 纹理矩阵
     */
    protected float[] textureMatrix;
    /**
     * 等待任务
     */
    protected final LinkedList pendingTasks = new LinkedList();

    /**
     * Default pass-through shader: each output pixel is the texel of tex at tc.
     */
    public BaseGlFilter() {
        this("precision mediump float;\n" + "uniform sampler2D tex;\n" + "varying vec2 tc;\n" + "void main() {\n" + "    gl_FragColor = texture2D(tex, tc); \n" + "}\n");
    }

    /**
     * 构造函数
     *
     * @param fragmentShader
     */
    public BaseGlFilter(String fragmentShader) {
        textureMatrix = GlUtils.createTextureMatrix();
        renderer = new GlUtils(fragmentShader);
        renderer.setRenderCallback(this);
    }

    /**
     * 标记为未初始化
     */
    public final void markUninitialized() {
        initialized = false;
    }

    /**
     * 渲染到纹理，并且回调到监听
     *
     * @param textures 纹理
     * @param fbo      fbo
     * @param type     类型
     * @return 返回给后续filter使用
     */
    protected int[] renderFrame(int[] textures, FrameBuffer2 fbo, TextureType type) {
        // Queued tasks run here, on the thread issuing the GL calls, before this frame is drawn.
        runPendingTasks();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo.getFramebufferId());
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        // NV21 receives the whole texture array, because its planes come in separate textures. OES
        // and RGBA use only textures[0].
        if (type == TextureType.OES) {
            renderer.drawOes(textures[0], textureMatrix, width, height, 0, 0, width, height);
        } else if (type == TextureType.NV21) {
            renderer.drawNv21(textures, textureMatrix, width, height, 0, 0, width, height);
        } else {
            renderer.drawRgba(textures[0], textureMatrix, width, height, 0, 0, width, height);
        }
        // Rebinds the default framebuffer 0, so later GL drawing no longer lands in this fbo.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        if (frameListener != null) {
            frameListener.onFrameSizeChanged(fbo.getFramebufferId(), fbo.getTextureId());
        }
        outputTexture[0] = fbo.getTextureId();
        return outputTexture;
    }

    /**
     * 获取高度
     *
     * @return 高度
     */
    public int getHeightValue() {
        return height;
    }

    public int getHeightAlias() {
        return height;
    }

    /**
     * 获取宽度
     *
     * @return 宽度
     */
    public int getWidthValue() {
        return width;
    }

    public int getWidthAlias() {
        return width;
    }

    /**
     * Empty hook for subclasses, invoked by the renderer through the RenderCallback it was given
     * in the constructor.
     */
    @Override
    public void onDraw(ShaderProgram program, float[] cvvMatrix, int textureWidth, int textureHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    }

    @Override
    public void onRelease(ShaderProgram program) {
    }

    /**
     * 设置尺寸
     *
     * @param width
     * @param height
     */
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (initialized) {
            return;
        }
        initialized = true;
    }

    /**
     * 设置纹理矩阵
     *
     * @param matrix 矩阵
     */
    public void setTextureMatrix(float[] matrix) {
        // Stores a copy, so later changes to the caller's array don't affect rendering.
        textureMatrix = matrix.clone();
        renderer.reset();
    }

    /**
     * 设置新的尺寸并重置
     *
     * @param width  -
     * @param height -
     */
    public void setSizeAndReset(int width, int height) {
        this.width = width;
        this.height = height;
        renderer.reset();
    }

    /**
     * 渲染所有纹理到已存在的 fbo 中，并返回输出的纹理id，用于进行下一个filter
     *
     * @param texture 纹理
     * @param fbo     帧缓冲对象
     * @return 直接返回fbo的textureId
     */
    public int[] renderToTexture(int[] texture, FrameBuffer2 fbo) {
        // Always treats the input as RGBA.
        return renderFrame(texture, fbo, TextureType.RGBA);
    }

    /**
     * 等待任务
     */
    public void runPendingTasks() {
        // Entries are cast to Runnable, so anything else added to pendingTasks throws
        // ClassCastException here.
        while (!pendingTasks.isEmpty()) {
            ((Runnable) pendingTasks.removeFirst()).run();
        }
    }

    public enum TextureType {
        NV21, RGBA, OES
    }

    public interface FrameListener {
        void onFrameSizeChanged(int fbo, int textureId);
    }
}
