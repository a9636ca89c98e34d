package com.huawei.hwmsdk.model.result;

/**
 * 媒体帧数据。
 */
public class MediaFrameBuffer {
    /**
     * 媒体帧数据
     */
    private byte[] buffer;

    /**
     * 媒体帧数据PlaneBuffer::buffer的总大小
     */
    private int bufferSize;

    /**
     * 为具体填充的数据大小
     */
    private int dataSize;

    /**
     * 获取{@link #buffer}
     *
     * @return 媒体帧数据
     */
    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * 设置{@link #buffer}
     *
     * @param buffer 媒体帧数据
     * @return 对象实例
     */
    public MediaFrameBuffer setBuffer(byte[] buffer) {
        // Keeps the array reference, so later writes to the caller's array show through getBuffer.
        this.buffer = buffer;
        return this;
    }

    /**
     * 获取{@link #bufferSize}
     *
     * @return 媒体帧数据PlaneBuffer::buffer的总大小
     */
    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * 设置{@link #bufferSize}
     *
     * @param bufferSize 媒体帧数据PlaneBuffer::buffer的总大小
     * @return 对象实例
     */
    public MediaFrameBuffer setBufferSize(int bufferSize) {
        // Neither size is checked against buffer.length or against the other; callers must keep
        // dataSize within bufferSize themselves.
        this.bufferSize = bufferSize;
        return this;
    }

    /**
     * 获取{@link #dataSize}
     *
     * @return 为具体填充的数据大小
     */
    public int getDataSize() {
        return dataSize;
    }

    /**
     * 设置{@link #dataSize}
     *
     * @param dataSize 为具体填充的数据大小
     * @return 对象实例
     */
    public MediaFrameBuffer setDataSize(int dataSize) {
        this.dataSize = dataSize;
        return this;
    }
}
