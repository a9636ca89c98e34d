/*
 * Draws a texture over a full-rectangle quad by passing the quad's vertex and texture-coordinate
 * buffers, strides and counts to a FrameRenderer. The quad is built once in the constructor and
 * reused on every drawFrame. The texture-id getter and setter go straight to the renderer.
 */
package unnamed;

public class GlTextureRenderer
{
    private final QuadRect quadRect;

    private FrameRenderer renderer;

    public GlTextureRenderer(FrameRenderer renderer)
    {
        this.quadRect = new QuadRect(QuadRect.Shape.FULL_RECTANGLE);
        this.renderer = renderer;
    }

    public int getTextureId()
    {
        return renderer.getTextureId();
    }

    public void setTextureId(int textureId)
    {
        renderer.setTextureId(textureId);
    }

    /**
     * 绘制帧
     *
     * @param textureId 纹理id
     * @param mvpMatrix 视图投影矩阵
     * @param texMatrix 纹理矩阵
     */
    public void drawFrame(int textureId, float[] mvpMatrix, float[] texMatrix)
    {
        // Vertex offset 0 draws from the quad's first vertex. The textureId argument is drawn
        // here, separate from any id stored through setTextureId.
        renderer.draw(mvpMatrix,
                quadRect.getVertexBuffer(),
                0,
                quadRect.getVertexStride(),
                quadRect.getVertexCount(),
                quadRect.getTexCoordBuffer(),
                texMatrix,
                quadRect.getTexCoordStride(),
                textureId,
                quadRect.getTexCoordCount());
    }

    /**
     * The renderer reference is cleared in both cases, so no other method may be called
     * afterwards. With releaseAll false the renderer is dropped without its own release being
     * called.
     */
    public void release(boolean releaseAll)
    {
        if(renderer != null)
        {
            if(releaseAll)
            {
                renderer.release();
            }
            renderer = null;
        }
    }
}
