/*
 * Grades a network detection result on three steps, coded 0 for good, 1 for normal and 2 for bad.
 * Declaration order matches the codes, so ordinal() and getValue() agree for every constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * Utils net detect qos.
 */
public enum UtilsNetDetectQos {
    UTILS_NET_DETECT_QOS_GOOD(0, "Indicates utils net detect qos good."),
    UTILS_NET_DETECT_QOS_NORMAL(1, "Indicates utils net detect qos normal."),
    UTILS_NET_DETECT_QOS_BAD(2, "Indicates utils net detect qos bad."),;

    UtilsNetDetectQos(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static UtilsNetDetectQos enumOf(int value) {
        // A code outside 0 to 2 returns null, so a caller must handle a missing grade before it
        // reads getValue or getDescription.
        for (UtilsNetDetectQos item : UtilsNetDetectQos.values()) {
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
