/*
 * Codes the audio recording state as stopped (0) or running (1), and converts between code and
 * constant through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 音频录制状态.
 *
 */
public enum AudioRecordState {
    AUDIO_RECORD_STOPPED(0, "Indicates xxxx."),
    AUDIO_RECORD_RUNNING(1, "Indicates xxxx."),;

    AudioRecordState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AudioRecordState enumOf(int value) {
        // Codes other than 0 and 1 find no constant and return null; 0 yields
        // AUDIO_RECORD_STOPPED.
        for (AudioRecordState item : AudioRecordState.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * 取枚举的描述
     *
     * @return 枚举的描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 值转换
     *
     * @return 枚举的Value
     */
    public int getValue() {
        return this.value;
    }

    private int value;

    private String description;
}
