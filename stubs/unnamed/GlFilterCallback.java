// Stand-in for the media engine's filter hooks (GlFilterCallback) that its GL thread calls on a beauty
// processor; the engine is not rebuilt. A processor hears the end of its filter chain through it:
// the chain's last framebuffer and texture go to processFrame.
package unnamed;

public interface GlFilterCallback extends BaseGlFilter.FrameListener {
    void createFilters();

    void processFrame(int framebufferId, int textureId);

    void resetFilters();

    void destroyFilters();

    @Override
    default void onFrameSizeChanged(int fbo, int textureId) {
        processFrame(fbo, textureId);
    }
}
