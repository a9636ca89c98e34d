/*
 * Frame with a width, a height and, for each of the Y, U and V planes, a ByteBuffer with its row
 * stride and pixel stride. Values come from a Builder through the private constructor, and only
 * getters are exposed. The row stride is the byte distance between the starts of two rows, and the
 * pixel stride is the distance between neighbouring pixels in a row.
 */
package unnamed;

import java.nio.ByteBuffer;

public class YuvFrame extends FrameData {
    private int height;
    private int width;

    // 存储 y 通道像素数据
    private ByteBuffer yPlane;
    /**
     * The byte for column x, row y is at y * yRowStride + x * yPixelStride. For example, with a
     * row stride of 1280 and a pixel stride of 1, point (10, 2) is at offset 2570.
     */
    private int yRowStride;
    private int yPixelStride;

    // 存储 u 通道像素数据
    private ByteBuffer uPlane;
    private int uRowStride;
    private int uPixelStride;

    // 存储 v 通道像素数据
    private ByteBuffer vPlane;
    private int vRowStride;
    private int vPixelStride;

    /**
     * The ByteBuffers are stored by reference, so this frame shares its buffers and their
     * positions with the builder's.
     */
    private YuvFrame(Builder builder) {
        height = builder.height;
        width = builder.width;
        yPlane = builder.yPlane;
        yRowStride = builder.yRowStride;
        yPixelStride = builder.yPixelStride;

        uPlane = builder.uPlane;
        uRowStride = builder.uRowStride;
        uPixelStride = builder.uPixelStride;

        vPlane = builder.vPlane;
        vRowStride = builder.vRowStride;
        vPixelStride = builder.vPixelStride;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ByteBuffer getUPlane() {
        return uPlane;
    }

    public int getURowStride() {
        return uRowStride;
    }

    public int getUPixelStride() {
        return uPixelStride;
    }

    public ByteBuffer getVPlane() {
        return vPlane;
    }

    public int getVRowStride() {
        return vRowStride;
    }

    public int getVPixelStride() {
        return vPixelStride;
    }

    public ByteBuffer getYPlane() {
        return yPlane;
    }

    public int getYRowStride() {
        return yRowStride;
    }

    public int getYPixelStride() {
        return yPixelStride;
    }

    /**
     * Holds one field for each YuvFrame field, which the private constructor copies one to one.
     */
    public static class Builder {
        private int height;
        private int width;
        private ByteBuffer yPlane;
        private int yRowStride;
        private int yPixelStride;

        private ByteBuffer uPlane;
        private int uRowStride;
        private int uPixelStride;

        private ByteBuffer vPlane;
        private int vRowStride;
        private int vPixelStride;
    }
}
