/*
 * Holds a byte buffer with a data size, height and width, each set through a chaining setter.
 */
package com.huawei.hwmsdk.model.result;

public class WhiteboardSurfaceInfo {
    private int dataSize;

    private byte[] hdcData;

    private int height;

    private int width;

    public int getDataSize() {
        return this.dataSize;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's writes change this object's data;
     * dataSize is kept separately and is not checked against the array length.
     */
    public byte[] getHdcData() {
        return this.hdcData;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public WhiteboardSurfaceInfo setDataSize(int dataSize) {
        this.dataSize = dataSize;
        return this;
    }

    public WhiteboardSurfaceInfo setHdcData(byte[] hdcData) {
        this.hdcData = hdcData;
        return this;
    }

    public WhiteboardSurfaceInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public WhiteboardSurfaceInfo setWidth(int width) {
        this.width = width;
        return this;
    }
}
