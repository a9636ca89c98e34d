/*
 * Surface renderer whose size is fixed from screen dimensions at construction; redraw just calls
 * draw.
 */
package unnamed;

public class GlSizedLayer extends BaseSurfaceRenderer
{
    public GlSizedLayer(EglCore eglCore, int screenWidth, int screenHeight)
    {
        super(eglCore);

        this.setSize(screenWidth, screenHeight);
    }

    /**
     * 刷新显示
     */
    public void redraw()
    {
        draw();
    }
}
