package com.huawei.hwmsdk.enums;

/**
 * Indicates auto mute type.
 */
public enum AutoMuteType {
    // 自动静音类型
    /**
     * Indicates auto mute type of default.:默认
     **/
    AUTO_MUTE_TYPE_DEFAULT(0, "Indicates auto mute type of default.:默认"),
    /**
     * Indicates auto mute type of mute.:静音
     **/
    AUTO_MUTE_TYPE_MUTE(1, "Indicates auto mute type of mute.:静音"),
    /**
     * Indicates auto mute type of unmute.:非静音
     **/
    AUTO_MUTE_TYPE_UNMUTE(2, "Indicates auto mute type of unmute.:非静音");

    private int value;
    private String description;

    private AutoMuteType(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Three codes, 0 to 2. DEFAULT (0) is distinct from both MUTE and UNMUTE, and any other code
     * yields null rather than falling back to DEFAULT.
     */
    public static AutoMuteType enumOf(int num) {
        for (AutoMuteType element : values()) {
            if (element.value == num) {
                return element;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

}
