/*
 * Codes audio as connected (0) or disconnected (1), and converts between code and constant through
 * enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 音频状态.
 *
 */
public enum AudioState {
    /**
     * Code 0 means connected, so 0 is not a none value: enumOf(0) returns AUDIO_STATE_CONNECTED,
     * and only codes other than 0 and 1 give null.
     */
    AUDIO_STATE_CONNECTED(0, "Indicates xxxx.:音频已连接"),
    AUDIO_STATE_DISCONNECTED(1, "Indicates xxxx.:音频已断开"),;

    AudioState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AudioState enumOf(int value) {
        for (AudioState item : AudioState.values()) {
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
