package unnamed;

/**
 * How fast a shared-content view redraws: the frame rate that the view is capped at.
 */
public enum RenderMode2 {
    RENDER_MODE_LOW_SPEED(5),
    RENDER_MODE_MEDIUM_SPEED(10),
    RENDER_MODE_FULL_SPEED(15);

    private final int frameRate;

    RenderMode2(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getFrameRate() {
        return frameRate;
    }
}
