/*
 * Holds two int values, hdDecoder and hdEncoder, which are 0 until set; values pass through
 * unchecked and each setter returns this.
 */
package com.huawei.hwmsdk.model.result;

public class VideoHdAccelerate {
    private int hdDecoder;
    private int hdEncoder;

    public int getHdDecoder() {
        return hdDecoder;
    }

    public int getHdEncoder() {
        return hdEncoder;
    }

    public VideoHdAccelerate setHdDecoder(int hdDecoder) {
        this.hdDecoder = hdDecoder;
        return this;
    }

    public VideoHdAccelerate setHdEncoder(int hdEncoder) {
        this.hdEncoder = hdEncoder;
        return this;
    }
}
