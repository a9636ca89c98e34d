/*
 * Holds one watermark image entry as plain state: two enum descriptors, a pixel width and height,
 * a byte buffer and a separate length. Each value is read by a getter and written by a setter that
 * returns this, so an entry can be filled in one chained expression. No method checks a value or
 * derives one field from another.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.WaterMarkDEFormat;
import com.huawei.hwmsdk.enums.WaterMarkDERender;

public class AuxAnnoWaterMarkItem {

    private WaterMarkDEFormat format;
    private WaterMarkDERender renderFlag;
    private int picW;
    private int picH;
    /**
     * setPData keeps the caller's array reference rather than a copy, so later writes to that
     * array show through getPData.
     */
    private byte[] pData;
    private int dataLen;

    public int getDataLen() {
        return dataLen;
    }

    public WaterMarkDEFormat getFormat() {
        return format;
    }

    public byte[] getPData() {
        return pData;
    }

    public int getPicH() {
        return picH;
    }

    public int getPicW() {
        return picW;
    }

    public WaterMarkDERender getRenderFlag() {
        return renderFlag;
    }

    public AuxAnnoWaterMarkItem setDataLen(int dataLen) {
        this.dataLen = dataLen;
        return this;
    }

    public AuxAnnoWaterMarkItem setFormat(WaterMarkDEFormat format) {
        this.format = format;
        return this;
    }

    public AuxAnnoWaterMarkItem setPData(byte[] pData) {
        this.pData = pData;
        return this;
    }

    public AuxAnnoWaterMarkItem setPicH(int picH) {
        this.picH = picH;
        return this;
    }

    public AuxAnnoWaterMarkItem setPicW(int picW) {
        this.picW = picW;
        return this;
    }

    public AuxAnnoWaterMarkItem setRenderFlag(WaterMarkDERender renderFlag) {
        this.renderFlag = renderFlag;
        return this;
    }
}
