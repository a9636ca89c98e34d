// Stand-in for the media engine's shader drawer (GlUtils), part of the engine's GL renderer, which is
// not rebuilt here. It completes a filter's shader with the declarations of its input format, keeps
// it, and hands out the 4x4 texture matrices that its callers name; no GL call is made, so nothing
// is drawn.
package unnamed;

import android.opengl.Matrix;

import java.nio.FloatBuffer;

public class GlUtils implements YuvUploader {
    public enum TextureFormat { RGBA, OES, NV21 }

    private RenderCallback renderCallback;

    private String fragmentShader;

    private FloatBuffer vertexBuffer;

    public GlUtils(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    /** Puts the declarations of the input format's samplers and coordinate before a shader's body. */
    public static String buildFragmentShader(String body, TextureFormat format) {
        switch (format) {
            case OES:
                return "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
                    + "varying vec2 tc;\nuniform samplerExternalOES tex;\n" + body;
            case NV21:
                return "precision mediump float;\nvarying vec2 tc;\nuniform sampler2D y_tex;\n"
                    + "uniform sampler2D vu_tex;\n" + body;
            default:
                return "precision mediump float;\nvarying vec2 tc;\nuniform sampler2D tex;\n" + body;
        }
    }

    public static float[] createTextureMatrix() {
        return identityMatrix();
    }

    public static float[] textureRotate0() {
        return identityMatrix();
    }

    public static float[] textureRotate90() {
        return rotate90Matrix();
    }

    public static float[] textureRotate180() {
        return rotate180Matrix();
    }

    public static float[] textureRotate270() {
        return rotate270Matrix();
    }

    /** A raw (camera buffer) frame is stored upside down against a texture: flipped, then turned. */
    private static float[] rawRotate(float[] rotation) {
        float[] matrix = new float[16];
        Matrix.multiplyMM(matrix, 0, rotation, 0, rgbTextureMatrix(), 0);
        return matrix;
    }

    public static float[] rawRotate0() {
        return rgbTextureMatrix();
    }

    public static float[] rawRotate90() {
        return rawRotate(rotate90Matrix());
    }

    public static float[] rawRotate180() {
        return rawRotate(rotate180Matrix());
    }

    public static float[] rawRotate270() {
        return rawRotate(rotate270Matrix());
    }

    public static float[] identityMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }

    private static float[] rotateMatrix(float degrees) {
        float[] matrix = identityMatrix();
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f);
        Matrix.rotateM(matrix, 0, degrees, 0f, 0f, 1f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f);
        return matrix;
    }

    public static float[] rotate90Matrix() {
        return rotateMatrix(90f);
    }

    public static float[] rotate180Matrix() {
        return rotateMatrix(180f);
    }

    public static float[] rotate270Matrix() {
        return rotateMatrix(270f);
    }

    /** Flips the texture's rows, as an RGB texture read from the bottom up needs. */
    public static float[] rgbTextureMatrix() {
        float[] matrix = identityMatrix();
        Matrix.translateM(matrix, 0, 0f, 1f, 0f);
        Matrix.scaleM(matrix, 0, 1f, -1f, 1f);
        return matrix;
    }

    @Override
    public void setRenderCallback(RenderCallback callback) {
        renderCallback = callback;
    }

    @Override
    public void drawRgba(int textureId, float[] texMatrix, int frameWidth, int frameHeight, int viewportX,
        int viewportY, int viewportWidth, int viewportHeight) {
        drawRgb(textureId, texMatrix, frameWidth, frameHeight, viewportX, viewportY, viewportWidth, viewportHeight);
    }

    @Override
    public void drawNv21(int[] textures, float[] texMatrix, int frameWidth, int frameHeight, int viewportX,
        int viewportY, int viewportWidth, int viewportHeight) {
    }

    @Override
    public void reset() {
        vertexBuffer = null;
    }

    public void updateVertexBuffer(FloatBuffer vertexBuffer) {
        this.vertexBuffer = vertexBuffer;
    }

    @Override
    public void drawOes(int textureId, float[] texMatrix, int frameWidth, int frameHeight, int viewportX,
        int viewportY, int viewportWidth, int viewportHeight) {
    }

    public void drawRgb(int textureId, float[] texMatrix, int frameWidth, int frameHeight, int viewportX,
        int viewportY, int viewportWidth, int viewportHeight) {
    }

    public void drawYuv(int[] yuvTextures, float[] texMatrix, int frameWidth, int frameHeight, int viewportX,
        int viewportY, int viewportWidth, int viewportHeight) {
    }

    public void release() {
        fragmentShader = null;
        vertexBuffer = null;
        renderCallback = null;
    }
}
