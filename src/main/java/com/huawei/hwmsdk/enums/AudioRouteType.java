/*
 * Numbers four constants 0 to 3, AUDIO_ROUTE_EARPIECE, AUDIO_ROUTE_SPEAK, AUDIO_ROUTE_HEADSET and
 * AUDIO_ROUTE_BLUETOOTH in that order, each with a description, and decodes an int through enumOf.
 */
package com.huawei.hwmsdk.enums;

/**
 * Audio route type.
 */
public enum AudioRouteType {
    AUDIO_ROUTE_EARPIECE(0, "Indicates audio route earpiece."),
    AUDIO_ROUTE_SPEAK(1, "Indicates audio route speak."),
    AUDIO_ROUTE_HEADSET(2, "Indicates audio route headset."),
    AUDIO_ROUTE_BLUETOOTH(3, "Indicates audio route bluetooth."),;

    AudioRouteType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AudioRouteType enumOf(int value) {
        // Linear scan over the four constants: enumOf(2) returns AUDIO_ROUTE_HEADSET after three
        // comparisons, and enumOf(4) returns null.
        for (AudioRouteType item : AudioRouteType.values()) {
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

    /**
     * Assigned once in the constructor.
     */
    private int value;

    private String description;
}
