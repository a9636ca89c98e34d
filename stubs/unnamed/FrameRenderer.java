// Stand-in for the media engine's texture shader program (FrameRenderer), part of the engine's GL
// renderer, which is not rebuilt here. It keeps its target and texture id; nothing is drawn.
package unnamed;

import java.nio.FloatBuffer;

public class FrameRenderer {
    public enum TextureTarget { TEXTURE_2D, TEXTURE_EXT }

    private final TextureTarget target;

    private int textureId;

    public FrameRenderer(TextureTarget target) {
        this.target = target;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexStride, int vertexCount,
        FloatBuffer texBuffer, float[] texMatrix, int texStride, int textureId, int texCoordCount) {
        this.textureId = textureId;
    }

    public void release() {
    }
}
