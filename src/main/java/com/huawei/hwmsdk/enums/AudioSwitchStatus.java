/*
 * Codes the audio switch mode as auto (0), open (1) or close (2), and converts between code and
 * constant through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 音频开关模式.
 *
 */
public enum AudioSwitchStatus {
    AUDIO_SWITCH_AUTO(0, "Indicates audio switch mode is auto.:自动模式"),
    AUDIO_SWITCH_OPEN(1, "Indicates audio switch mode is open.:开启模式"),
    AUDIO_SWITCH_CLOSE(2, "Indicates audio switch mode is close.:关闭模式"),;

    AudioSwitchStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AudioSwitchStatus enumOf(int value) {
        // Scans all three constants for an equal code. enumOf(2) returns AUDIO_SWITCH_CLOSE, and
        // any code outside 0 to 2 returns null.
        for (AudioSwitchStatus item : AudioSwitchStatus.values()) {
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
