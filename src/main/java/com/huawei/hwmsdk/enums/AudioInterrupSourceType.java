/*
 * Codes the source of an audio interruption as the capturer (0) or the renderer (1), and converts
 * between code and constant through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 音频中断来源类型.
 *
 */
public enum AudioInterrupSourceType {
    HWM_OH_INTERRUPT_CAPTURE(0, "Indicates capture.:采集器"),
    HWM_OH_INTERRUPT_RENDER(1, "Indicates render.:渲染器"),;

    AudioInterrupSourceType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AudioInterrupSourceType enumOf(int value) {
        for (AudioInterrupSourceType item : AudioInterrupSourceType.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Reached for every code other than 0 or 1, so the caller must handle the null result.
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
