// Stand-in for the media engine's GL worker (BeautyEffect) on which a beauty processor runs; the
// engine and its GL thread are not rebuilt. It keeps the size and state that the processor reads;
// with no GL thread, queued GL work is not run, so frames are not beautified.
package unnamed;

public class BeautyEffect {
    protected int width;

    protected int height;

    protected FilterChain filterChain;

    private GlFilterCallback filterCallback;

    private boolean started;

    private boolean released;

    private boolean frameAvailable;

    public void setFilterCallback(GlFilterCallback callback) {
        filterCallback = callback;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void configureOutputSize(int width, int height) {
        setSize(width, height);
    }

    public void start() {
        started = true;
        released = false;
    }

    public void stop() {
        started = false;
        released = true;
    }

    public void release() {
        stop();
        filterCallback = null;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isPaused() {
        return !started;
    }

    public void setFrameAvailable(boolean available) {
        frameAvailable = available;
    }

    public void queueEvent(Runnable event) {
    }
}
