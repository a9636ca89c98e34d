package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AudioFrameType;

/**
 * One audio frame together with its format. Setters store values unchecked and chain, and the
 * sizes, lengths and pBuffer.length are never compared with each other here.
 */
public class AudioFrameData {

    private AudioFrameType eFrameType;
    private int iBytesPerSample;
    private int iChannels;
    /**
     * With the meanings documented below, a frame of 480 samples per channel, 2 channels and 2
     * bytes per sample carries 480 × 2 × 2 = 1920 bytes. At iSamplesPerSec 48000, those 480
     * samples span 10 ms.
     */
    private int iSamples;
    private int iSamplesPerSec;
    private byte[] pBuffer;
    /**
     * uiBufferLen and uiDataLen are separate ints. Nothing here keeps uiDataLen within
     * uiBufferLen, or either of them within pBuffer.length.
     */
    private int uiBufferLen;
    private int uiDataLen;

    /**
     * eFrameType
     *
     * @return 麦克风音频帧类型
     */
    public AudioFrameType getEFrameType() {
        return eFrameType;
    }

    /**
     * iBytesPerSample
     *
     * @return 每样本字节数，16bit采样点为2，32bit采样点为4
     */
    public int getIBytesPerSample() {
        return iBytesPerSample;
    }

    /**
     * iChannels
     *
     * @return 音频通道数
     */
    public int getIChannels() {
        return iChannels;
    }

    /**
     * iSamples
     *
     * @return 每个频道的采样帧数
     */
    public int getISamples() {
        return iSamples;
    }

    /**
     * iSamplesPerSec
     *
     * @return 采样率
     */
    public int getISamplesPerSec() {
        return iSamplesPerSec;
    }

    /**
     * pBuffer
     *
     * @return 麦克风音频数据
     */
    public byte[] getPBuffer() {
        // Returns the stored array itself, so writes through it change this frame's data.
        return pBuffer;
    }

    /**
     * uiBufferLen
     *
     * @return 音频数据Buffer的长度
     */
    public int getUiBufferLen() {
        return uiBufferLen;
    }

    /**
     * uiDataLen
     *
     * @return 音频数据长度
     */
    public int getUiDataLen() {
        return uiDataLen;
    }

    /**
     * setEFrameType
     *
     * @param eFrameType 麦克风音频帧类型
     * @return AudioFrameData
     */
    public AudioFrameData setEFrameType(AudioFrameType eFrameType) {
        this.eFrameType = eFrameType;
        return this;
    }

    /**
     * setIBytesPerSample
     *
     * @param iBytesPerSample 每样本字节数，16bit采样点为2，32bit采样点为4
     * @return AudioFrameData
     */
    public AudioFrameData setIBytesPerSample(int iBytesPerSample) {
        this.iBytesPerSample = iBytesPerSample;
        return this;
    }

    /**
     * setIChannels
     *
     * @param iChannels 音频通道数
     * @return AudioFrameData
     */
    public AudioFrameData setIChannels(int iChannels) {
        this.iChannels = iChannels;
        return this;
    }

    /**
     * setISamples
     *
     * @param iSamples 每个频道的采样帧数
     * @return AudioFrameData
     */
    public AudioFrameData setISamples(int iSamples) {
        this.iSamples = iSamples;
        return this;
    }

    /**
     * setISamplesPerSec
     *
     * @param iSamplesPerSec 采样率
     * @return AudioFrameData
     */
    public AudioFrameData setISamplesPerSec(int iSamplesPerSec) {
        this.iSamplesPerSec = iSamplesPerSec;
        return this;
    }

    /**
     * setPBuffer
     *
     * @param pBuffer 麦克风音频数据
     * @return AudioFrameData
     */
    public AudioFrameData setPBuffer(byte[] pBuffer) {
        // Keeps the caller's array without copying, so later writes by the caller show up here.
        this.pBuffer = pBuffer;
        return this;
    }

    /**
     * setUiBufferLen
     *
     * @param uiBufferLen 音频数据Buffer的长度
     * @return AudioFrameData
     */
    public AudioFrameData setUiBufferLen(int uiBufferLen) {
        this.uiBufferLen = uiBufferLen;
        return this;
    }

    /**
     * setUiDataLen
     *
     * @param uiDataLen 音频数据长度
     * @return AudioFrameData
     */
    public AudioFrameData setUiDataLen(int uiDataLen) {
        this.uiDataLen = uiDataLen;
        return this;
    }
}
