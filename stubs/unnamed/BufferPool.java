// Stand-in for the media engine's framebuffer pool (BufferPool) that a filter chain draws through;
// the engine is not rebuilt. It keeps released framebuffers and hands one of the asked size back.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BufferPool {
    private final List<FrameBuffer2> free = new ArrayList<>();

    public FrameBuffer2 obtain(int width, int height) {
        for (FrameBuffer2 buffer : free) {
            if (buffer.getWidth() == width && buffer.getHeight() == height) {
                free.remove(buffer);
                return buffer;
            }
        }
        return new FrameBuffer2(width, height, false);
    }

    public void release(FrameBuffer2 buffer) {
        free.add(buffer);
    }

    public void clear() {
        for (FrameBuffer2 buffer : free) {
            buffer.release();
        }
        free.clear();
    }
}
