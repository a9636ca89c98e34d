/*
 * Codes an audience kind as not applicable (0), ordinary (1) or live (2), and converts between
 * code and constant through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 旁听类型.
 *
 */
public enum AudiendeType {
    AUDIENCE_TYPE_NA(0, "Na.:不涉及"),
    AUDIENCE_TYPE_MMR(1, "MMR audience.:普通观众"),
    AUDIENCE_TYPE_LIVE(2, "Live audience.:直播观众"),
    ;

    AudiendeType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AudiendeType enumOf(int value) {
        // Code 0 maps to AUDIENCE_TYPE_NA rather than null; only codes outside 0 to 2 return null.
        for (AudiendeType item : AudiendeType.values()) {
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
