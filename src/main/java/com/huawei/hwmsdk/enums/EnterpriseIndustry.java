/*
 * Lists seventeen industry categories with codes 0 to 16, from internet through individual to
 * other. enumOf and getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * Enterprise industry.
 */
public enum EnterpriseIndustry {
    INTERNET(0, "Indicates internet."),
    IT_AND_COMMUNICATION(1, "Indicates it and communication."),
    ECOMMERCE(2, "Indicates ecommerce."),
    BIG_DATA(3, "Indicates big data."),
    GAME(4, "Indicates game."),
    ONLINE_AUDIO_VIDEO(5, "Indicates online audio video."),
    CONSTRUCT_ESTATE(6, "Indicates construct estate."),
    EDUCATION(7, "Indicates education."),
    FINANCE(8, "Indicates finance."),
    MEDIA(9, "Indicates media."),
    ENERGY(10, "Indicates energy."),
    HEALTHCARE(11, "Indicates healthcare."),
    GOVERNMENT(12, "Indicates government."),
    PRODUCT_MANUFACT(13, "Indicates product manufact."),
    SERVICE(14, "Indicates service."),
    INDIVIDUAL(15, "Indicates individual."),
    OTHER(16, "Indicates other."),;

    EnterpriseIndustry(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static EnterpriseIndustry enumOf(int value) {
        // Scans all seventeen in order, so enumOf(16) returns OTHER only after seventeen
        // comparisons. A code of 17 or any negative code returns null; an unknown code does not
        // fall back to OTHER.
        for (EnterpriseIndustry item : EnterpriseIndustry.values()) {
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
     * Code compared by enumOf; the seventeen values are distinct, so each maps back to one
     * constant.
     */
    private int value;

    private String description;
}
