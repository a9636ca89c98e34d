/*
 * Describes one watermark image: its file name, WatermarkFormat, raw bytes in pData with a length
 * dataLen, picture size picW by picH, and a WatermarkRender flag. Setters return this for chaining
 * and perform no checks.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.WatermarkFormat;
import com.huawei.hwmsdk.enums.WatermarkRender;

/**
 * 水印对象信息
 */
public class AnnoWaterMarkItem {
    /**
     * dataLen is stored independently of pData, so setting the array does not update it; for a
     * 1024-byte array the filler must also call setDataLen(1024).
     */
    private int dataLen;
    private String fileName;
    private WatermarkFormat format;
    private byte[] pData;
    private int picH;
    private int picW;
    private WatermarkRender renderFlag;

    public int getDataLen() {
        return this.dataLen;
    }

    public String getFileName() {
        return this.fileName;
    }

    public WatermarkFormat getFormat() {
        return this.format;
    }

    public byte[] getPData() {
        return this.pData;
    }

    public int getPicH() {
        return this.picH;
    }

    public int getPicW() {
        return this.picW;
    }

    public WatermarkRender getRenderFlag() {
        return this.renderFlag;
    }

    public AnnoWaterMarkItem setDataLen(int dataLen) {
        this.dataLen = dataLen;
        return this;
    }

    public AnnoWaterMarkItem setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public AnnoWaterMarkItem setFormat(WatermarkFormat format) {
        this.format = format;
        return this;
    }

    /**
     * Keeps the caller's array reference, so later writes to that array show through getPData.
     */
    public AnnoWaterMarkItem setPData(byte[] pData) {
        this.pData = pData;
        return this;
    }

    public AnnoWaterMarkItem setPicH(int picH) {
        this.picH = picH;
        return this;
    }

    public AnnoWaterMarkItem setPicW(int picW) {
        this.picW = picW;
        return this;
    }

    public AnnoWaterMarkItem setRenderFlag(WatermarkRender renderFlag) {
        this.renderFlag = renderFlag;
        return this;
    }
}
