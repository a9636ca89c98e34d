/*
 * Defines the two language codes, 0 for simplified Chinese and 1 for US English, each with a
 * description, and maps integers back to them.
 */
package com.huawei.hwmsdk.enums;

/**
 * 语言代码
 *
 */
public enum LanguageType {
    /// 简体中文
    LANGUAGE_TYPE_ZH_CN(0, "Indicates ZH_CN:简体中文"),
    /// 美国英文
    LANGUAGE_TYPE_EN_US(1, "Indicates EN_US:美国英文");

    private int value;
    private String description;

    LanguageType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns null for any integer other than 0 or 1, such as 2.
     */
    public static LanguageType enumOf(int value) {
        for (LanguageType code : LanguageType.values()) {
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
