/*
 * Carries a block of screen bytes together with a type code and a length.
 */
package com.huawei.hwmsdk.model.result;

public class ScreenData {
    private int dataType;

    private byte[] data;

    /**
     * Set separately from data, so it can differ from data.length; setData keeps the caller's
     * array reference and does not copy it.
     */
    private int dataLen;

    public int getDataType() {
        return dataType;
    }

    public byte[] getData() {
        return data;
    }

    public int getDataLen() {
        return dataLen;
    }

    public ScreenData setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public ScreenData setData(byte[] data) {
        this.data = data;
        return this;
    }

    public ScreenData setDataLen(int dataLen) {
        this.dataLen = dataLen;
        return this;
    }
}
