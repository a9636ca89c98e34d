/*
 * Grades audio quality from 0 (normal, or no audio data) up to 3 (very bad), with higher codes
 * meaning worse quality. enumOf and getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 音频质量等级.
 *
 */
public enum AudioQualityLevel {
    AUDIO_QUALITY_NORMAL(0, "Indicates normal value:默认值。音频质量正常或没有音频信息"),
    AUDIO_QUALITY_NOT_GOOD(1, "Indicates audio quality not good:音频质量不好"),
    AUDIO_QUALITY_BAD(2, "Indicates audio quality bad:音频质量较差"),
    AUDIO_QUALITY_VERY_BAD(3, "Indicates audio quality very bad:音频质量非常差"),;

    AudioQualityLevel(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AudioQualityLevel enumOf(int value) {
        // Exact match only: a code such as 4 does not clamp to AUDIO_QUALITY_VERY_BAD but returns
        // null.
        for (AudioQualityLevel item : AudioQualityLevel.values()) {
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
