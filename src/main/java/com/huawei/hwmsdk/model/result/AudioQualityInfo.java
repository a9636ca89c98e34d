/*
 * Pairs the send-side and receive-side audio quality levels of one report. Each level is read by
 * its getter and written by a setter that returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AudioQualityLevel;

public class AudioQualityInfo {

    /**
     * Both levels stay null until set, and nothing here ties one to the other, so either may be
     * set alone.
     */
    private AudioQualityLevel sendQuality;
    private AudioQualityLevel recvQuality;

    /**
     * recvQuality
     *
     * @return 音频接收质量
     */
    public AudioQualityLevel getRecvQuality() {
        return recvQuality;
    }

    /**
     * sendQuality
     *
     * @return 音频发送质量
     */
    public AudioQualityLevel getSendQuality() {
        return sendQuality;
    }

    /**
     * setRecvQuality
     *
     * @param recvQuality 音频接收质量
     * @return AudioQualityInfo
     */
    public AudioQualityInfo setRecvQuality(AudioQualityLevel recvQuality) {
        this.recvQuality = recvQuality;
        return this;
    }

    /**
     * setSendQuality
     *
     * @param sendQuality 音频发送质量
     * @return AudioQualityInfo
     */
    public AudioQualityInfo setSendQuality(AudioQualityLevel sendQuality) {
        this.sendQuality = sendQuality;
        return this;
    }
}
