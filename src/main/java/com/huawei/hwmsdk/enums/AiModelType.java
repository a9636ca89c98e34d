/*
 * Lists twelve AI model kinds under the codes 1 to 12 and converts between code and constant
 * through enumOf and getValue. Every constant carries the same description text, so only the name
 * and code tell them apart.
 */
package com.huawei.hwmsdk.enums;

/**
 * AI模型类型.
 *
 */
public enum AiModelType {
    HWM_AI_MODEL_TYPE_AUDIO_AINR(1, " TODO "),
    HWM_AI_MODEL_TYPE_AUDIO_VAD(2, " TODO "),
    HWM_AI_MODEL_TYPE_AUDIO_HC(3, " TODO "),
    HWM_AI_MODEL_TYPE_AUDIO_DRB(4, " TODO "),
    HWM_AI_MODEL_TYPE_AUDIO_AIRES(5, " TODO "),
    HWM_AI_MODEL_TYPE_AUDIO_MOS(6, " TODO "),
    HWM_AI_MODEL_TYPE_AUDIO_ASD(7, " TODO "),
    HWM_AI_MODEL_TYPE_AUDIO_ED(8, " TODO "),
    HWM_AI_MODEL_TYPE_AUDIO_PNR(9, " TODO "),
    HWM_AI_MODEL_TYPE_AUDIO_PNREMB(10, " TODO "),
    HWM_AI_MODEL_TYPE_AUDIO_PNR_CLUSTER(11, " TODO "),
    HWM_AI_MODEL_TYPE_AUDIO_MUSIC_DETECT(12, " TODO "),;

    AiModelType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AiModelType enumOf(int value) {
        // Codes start at 1, so enumOf(0) finds no constant and returns null, as does any code
        // above 12. enumOf(12) returns HWM_AI_MODEL_TYPE_AUDIO_MUSIC_DETECT.
        for (AiModelType item : AiModelType.values()) {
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
