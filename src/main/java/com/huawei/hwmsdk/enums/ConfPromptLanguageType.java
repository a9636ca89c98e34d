/*
 * Selects a conference prompt language by code, 0 for the ZH_CN constant and 1 for the EN_US
 * constant. enumOf does the lookup and getValue does the reverse.
 */
package com.huawei.hwmsdk.enums;

/**
 * Conf prompt language type.
 */
public enum ConfPromptLanguageType {
    CONF_PROMPT_LANGUAGE_ZH_CN(0, "Indicates conf prompt language zh cn."),
    CONF_PROMPT_LANGUAGE_EN_US(1, "Indicates conf prompt language en us."),;

    ConfPromptLanguageType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ConfPromptLanguageType enumOf(int value) {
        // enumOf(1) returns CONF_PROMPT_LANGUAGE_EN_US on the second comparison. Any code beyond 0
        // and 1 gives null, since no fallback language is chosen here.
        for (ConfPromptLanguageType item : ConfPromptLanguageType.values()) {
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
