/*
 * Codes the hint carried by an audio interruption, from none at 0 through resume, pause, stop,
 * duck and unduck at 5. enumOf and getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 音频中断提示.
 *
 */
public enum AudioInterruptHint {
    /**
     * Code 0 is HWM_OH_INTERRUPT_HINT_NONE, so enumOf(0) yields a constant; null comes only from
     * codes below 0 or above 5.
     */
    HWM_OH_INTERRUPT_HINT_NONE(0, "Indicates None.:未知状态"),
    HWM_OH_INTERRUPT_HINT_RESUME(1, "Indicates resume.:重新开始"),
    HWM_OH_INTERRUPT_HINT_PAUSE(2, "Indicates pause.:暂停"),
    HWM_OH_INTERRUPT_HINT_STOP(3, "Indicates stop.:停止"),
    HWM_OH_INTERRUPT_HINT_DUCK(4, "Indicates duck.:duck"),
    HWM_OH_INTERRUPT_HINT_UNDUCK(5, "Indicates unduck.:unduck"),;

    AudioInterruptHint(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AudioInterruptHint enumOf(int value) {
        for (AudioInterruptHint item : AudioInterruptHint.values()) {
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
