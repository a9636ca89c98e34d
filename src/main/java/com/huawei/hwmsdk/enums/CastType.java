/*
 * Names screen-casting kinds (wired, wireless, whole screen or single app) with codes from -1 to
 * 4. enumOf maps a code to a constant, getValue reverses it, and getDescription returns the text
 * passed in.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates cast type.
 */
public enum CastType {

    // 投屏类型
    /**
     * indicates unknow.:未知类型
     **/
    CAST_TYPE_UNKNOWN(-1, "indicates unknow.:未知类型"),
    /**
     * indicates unknow.:有线投屏HDMI
     **/
    CAST_TYPE_WIRED_HDMI(0, "indicates unknow.:有线投屏HDMI"),
    /**
     * indicates unknow.:有线投屏TYPEC
     **/
    CAST_TYPE_WIRED_TYPEC(1, "indicates unknow.:有线投屏TYPEC"),
    // 无线投屏
    /**
     * indicates unknow.:无线投屏
     **/
    CAST_TYPE_WIRELESS(2, "indicates unknow.:无线投屏"),
    /**
     * indicates unknow.:屏幕
     **/
    CAST_TYPE_SCREEN(3, "indicates unknow.:屏幕"),
    /**
     * indicates unknow.:应用
     **/
    CAST_TYPE_APP(4, "indicates unknow.:应用");

    private int value;
    private String description;

    private CastType(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * A code with no match, such as 5, returns null and is not mapped to CAST_TYPE_UNKNOWN; only
     * -1 itself yields that constant.
     */
    public static CastType enumOf(int num) {
        for (CastType element : values()) {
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
