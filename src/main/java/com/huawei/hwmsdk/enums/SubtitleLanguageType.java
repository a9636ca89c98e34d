package com.huawei.hwmsdk.enums;

/**
 * 字幕语言。
 */
public enum SubtitleLanguageType
{
    /**
     * Indicates ZH_CN:简体中文
     */
    ZH_CN(0, "Indicates ZH_CN:\u7b80\u4f53\u4e2d\u6587"),

    /**
     * Indicates EN_US:美国英文
     */
    EN_US(1, "Indicates EN_US:\u7f8e\u56fd\u82f1\u6587"),

    /**
     * Indicates EN_ORIGINAL:源语言
     */
    ORIGIN(2, "Indicates EN_ORIGINAL:\u6e90\u8bed\u8a00"),

    /**
     * Indicates EN_GEM:德语
     */
    GERMAN(3, "Indicates EN_GEM:\u5fb7\u8bed"),

    /**
     * Indicates French.:法语
     */
    FRENCH(4, "Indicates French.:\u6cd5\u8bed"),

    /**
     * Indicates Russian.:俄语
     */
    RUSSIAN(5, "Indicates Russian.:\u4fc4\u8bed"),

    /**
     * Indicates Japanese.:日语
     */
    JAPANESE(6, "Indicates Japanese.:\u65e5\u8bed"),

    /**
     * Indicates Korea.:韩语
     */
    KOREA(7, "Indicates Korea.:\u97e9\u8bed"),

    /**
     * Indicates Spanish.:西班牙语
     */
    SPANISH(8, "Indicates Spanish.:\u897f\u73ed\u7259\u8bed"),

    /**
     * Indicates Portuguese.:葡萄牙语
     */
    PORTUGUESE(9, "Indicates Portuguese.:\u8461\u8404\u7259\u8bed"),

    /**
     * Indicates Arabic.:阿拉伯语
     */
    ARABIC(10, "Indicates Arabic.:\u963f\u62c9\u4f2f\u8bed"),

    /**
     * Indicates Italian.:意大利语
     */
    ITALIAN(11, "Indicates Italian.:\u610f\u5927\u5229\u8bed"),

    /**
     * Indicates Thai.:泰语
     */
    THAI(12, "Indicates Thai.:\u6cf0\u8bed"),

    /**
     * Indicates Indonesian.:印度尼西亚语
     */
    INDONESIAN(13, "Indicates Indonesian.:\u5370\u5ea6\u5c3c\u897f\u4e9a\u8bed"),

    /**
     * Indicates Malay.:马来语
     */
    MALAY(14, "Indicates Malay.:\u9a6c\u6765\u8bed"),

    /**
     * Indicates Turkish.:土耳其语
     */
    TURKISH(15, "Indicates Turkish.:\u571f\u8033\u5176\u8bed");

    /**
     * Code matched by enumOf. The 16 languages use 0 to 15 contiguously, with ORIGIN at 2 standing
     * for the source language rather than a fixed one.
     */
    private int value;

    private String description;

    private SubtitleLanguageType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Get enum from int value.
     *
     * @param intValue Int value
     * @return The enum represented by intValue
     */
    public static SubtitleLanguageType enumOf(int intValue)
    {
        // Scans up to 16 constants per call. Only the value field decides which code maps to which
        // language; declaration order does not.
        for (SubtitleLanguageType t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Codes outside 0..15, such as 16, give null.
        return null;
    }

    public String getDescription()
    {
        return description;
    }

    public int getValue()
    {
        return value;
    }
}
