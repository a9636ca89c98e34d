package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * 滤镜集合
 */
public class FilterChain {
    private int width;

    private int height;

    private List<BaseGlFilter> filters;

    private BaseGlFilter.FrameListener callback = null;

    private BufferPool bufferPool;

    /**
     * 滤镜链构造器
     *
     * @param width 宽度
     * @param height 高度
     */
    public FilterChain(int width, int height) {
        this.width = width;
        this.height = height;
        bufferPool = new BufferPool();
        filters = new LinkedList<>();
    }

    /**
     * 添加滤镜
     *
     * @param filter 滤镜
     */
    public void addFilter(BaseGlFilter filter) {
        filter.setSize(width, height);
        filters.add(filter);
    }

    /**
     * 释放
     */
    public void release() {
        // After release, the list and the pool are null, so any further call on this chain throws
        // NullPointerException.
        for (BaseGlFilter filter : filters) {
            filter.markUninitialized();
        }
        filters = null;
        callback = null;
        bufferPool.clear();
        bufferPool = null;
    }

    public List<BaseGlFilter> getFilters() {
        return filters;
    }

    /**
     * Both this and getLastFilter throw IndexOutOfBoundsException on an empty chain.
     */
    public BaseGlFilter getFirstFilter() {
        return filters.get(0);
    }

    public BaseGlFilter getLastFilter() {
        return filters.get(filters.size() - 1);
    }

    /**
     * 依次执行滤镜并通知回调
     *
     * @param textureId textureId
     */
    public void process(int[] textureId) {
        // Each filter renders from the previous output into a pooled buffer. The previous buffer
        // goes back to the pool only after the next filter has read it, and the last buffer after
        // it has been handed to the callback, if any.
        int[] tempTextureId = textureId;
        FrameBuffer2 frameBuffer = null;
        for (BaseGlFilter filter : filters) {
            FrameBuffer2 writeBuffer = bufferPool.obtain(filter.getWidthValue(), filter.getHeightAlias());
            tempTextureId = filter.renderToTexture(tempTextureId, writeBuffer);
            if (frameBuffer != null) {
                bufferPool.release(frameBuffer);
            }
            frameBuffer = writeBuffer;
        }
        if (frameBuffer != null) {
            if (callback != null && frameBuffer.getFramebufferId() != 0) {
                callback.onFrameSizeChanged(frameBuffer.getFramebufferId(), frameBuffer.getTextureId());
            }
            bufferPool.release(frameBuffer);
        }
    }

    void setCallback(BaseGlFilter.FrameListener callback) {
        // Ignored while no filter has been added, so call it after addFilter.
        if (filters.size() == 0) {
            return;
        }
        this.callback = callback;
    }
}
