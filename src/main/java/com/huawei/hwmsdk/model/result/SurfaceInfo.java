/*
 * Couples a byte array with an int size that is set separately; the setter stores the array
 * reference as passed, so later changes the caller makes to it show through getHdcData.
 */
package com.huawei.hwmsdk.model.result;

public class SurfaceInfo {

    private byte[] hdcData;

    private int dataSize;

    public int getDataSize() {
        return dataSize;
    }

    public byte[] getHdcData() {
        return hdcData;
    }

    public SurfaceInfo setDataSize(int dataSize) {
        this.dataSize = dataSize;
        return this;
    }

    public SurfaceInfo setHdcData(byte[] hdcData) {
        this.hdcData = hdcData;
        return this;
    }
}
