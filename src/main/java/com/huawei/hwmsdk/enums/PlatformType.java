/*
 * Enumerates platform or terminal types as integer values with descriptions. The values are not
 * contiguous: 0 to 6 cover the first group, and 100 to 108 cover the welink and maxhub entries and
 * the last constant. Lookups from an integer go through enumOf, and getValue gives the integer
 * back.
 */
package com.huawei.hwmsdk.enums;

/**
 * 平台类型 即终端类型
 *
 */

public enum PlatformType {
    /**
     * win
     */
    PLATFORM_WIN(0, "Indicates win.:win平台"),
    /**
     * mac
     */
    PLATFORM_MAC(1, "Indicates mac.:mac平台"),
    /**
     * android
     */
    PLATFORM_ANDROID(2, "Indicates android.:android平台"),
    /**
     * ios
     */
    PLATFORM_IOS(3, "Indicates ios.:ios平台"),
    /**
     * tv版
     */
    PLATFORM_HWMTV_HWMEETING(4, "Indicates hwm tv.:tv版"),
    /**
     * android pad
     */
    PLATFORM_ANDROID_PAD(5, "Indicates android pad.:android pad"),
    /**
     * ios pad
     */
    PLATFORM_IOS_PAD(6, "Indicates ios pad.:ios pad"),
    /**
     * welink win
     */
    PLATFORM_WELINK_WIN(100, "Indicates welink win.:welink win平台"),
    /**
     * welink mac
     */
    PLATFORM_WELINK_MAC(101, "Indicates welink mac.:welink mac平台"),
    /**
     * welink Android Phone
     */
    PLATFORM_WELINK_ANDROID_PHONE(102, "Indicates welink android phone.:welink android 手机平台"),
    /**
     * welink IOS iPhone
     */
    PLATFORM_WELINK_IOS_IPHONE(103, "Indicates welink ios phone.:welink ios平台"),

    /**
     * maxhub
     */
    PLATFORM_MAXHUB_HWMEETING(104, "Indicates maxhub .:maxhub"),

    /**
     * maxhub welink
     */
    PLATFORM_MAXHUB_WELINK(105, "Indicates maxhub welink.:maxhub welink"),


    /**
     * welink Android pad
     */
    PLATFORM_WELINK_ANDROID_PAD(106, "Indicates welink android pad.:welink Android平板"),

    /**
     * welink IOS ipad
     */
    PLATFORM_WELINK_IOS_IPAD(107, "Indicates welink ios pad.:welink ios平板"),

    /**
     * Takes 108, one above the last welink entry at 107, and enumOf resolves 108 to it like any
     * other constant.
     */
    PLATFORM_TYPE_BUTT(108, "TODO");

    private int value;
    private String description;

    PlatformType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Walks the constants in order; numbers in the gaps, such as 7 or 99, and anything above 108
     * match nothing and return null.
     */
    public static PlatformType enumOf(int value) {
        for (PlatformType code : PlatformType.values()) {
            if (code.value == value) {
                return code;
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
