/*
 * Codes whether an audio interruption is forced (0) or shared (1), and converts between code and
 * constant through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 音频中断强制类型.
 *
 */
public enum AudioInterrupForceType {
    HWM_OH_INTERRUPT_FORCE(0, "Indicates force.:强制"),
    HWM_OH_INTERRUPT_SHARE(1, "Indicates share.:共享"),;

    AudioInterrupForceType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AudioInterrupForceType enumOf(int value) {
        // Only 0 and 1 match. Any other code, e.g. 2, skips both constants and returns null.
        for (AudioInterrupForceType item : AudioInterrupForceType.values()) {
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
