// Stand-in for the media engine's texture drawer type (YuvUploader), part of the engine's GL renderer,
// which is not rebuilt here. The filters draw through it and get its program hooks.
package unnamed;

public interface YuvUploader {
    interface RenderCallback {
        void onDraw(ShaderProgram program, float[] texMatrix, int textureWidth, int textureHeight, int viewportX,
            int viewportY, int viewportWidth, int viewportHeight);

        void onRelease(ShaderProgram program);

        default void onInit(ShaderProgram program) {
        }

        default void setUniforms(ShaderProgram program) {
        }

        default void prepareDraw(ShaderProgram program, float[] texMatrix, int textureWidth, int textureHeight,
            int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        }

        default void onPrepareDraw(ShaderProgram program, float[] texMatrix, int textureWidth, int textureHeight,
            int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        }
    }

    void setRenderCallback(RenderCallback callback);

    void drawOes(int textureId, float[] texMatrix, int frameWidth, int frameHeight, int viewportX, int viewportY,
        int viewportWidth, int viewportHeight);

    void drawRgba(int textureId, float[] texMatrix, int frameWidth, int frameHeight, int viewportX, int viewportY,
        int viewportWidth, int viewportHeight);

    void drawNv21(int[] textures, float[] texMatrix, int frameWidth, int frameHeight, int viewportX, int viewportY,
        int viewportWidth, int viewportHeight);

    void reset();
}
