/*
 * Pairs the codes 0 to 2 with three attendee kinds (non-AI, digital human, voice assistant), and
 * converts between code and constant through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 参会类型.
 *
 */
public enum AiAttendeeType {
    AI_ATTENDEE_TYPE_NON_AI(0, "Indicates non ai .:非ai"),
    AI_ATTENDEE_TYPE_DIGITAL_HUMAN_ASSISTANT(1, "Indicates non ai .:数字人"),
    AI_ATTENDEE_TYPE_VOICE_ASSISTANT(2, "Indicates non ai .:语音助手"),;

    AiAttendeeType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AiAttendeeType enumOf(int value) {
        // Compares each constant's code with the argument and returns the first match. Because the
        // codes are unique, enumOf(2) yields AI_ATTENDEE_TYPE_VOICE_ASSISTANT and enumOf(3) falls
        // through to null.
        for (AiAttendeeType item : AiAttendeeType.values()) {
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
