/*
 * Selects which annotations a hit test covers: all (0), all but one person's (1), or one person's
 * (2), with HIT_TSET_MODE_BUTT at 3. enumOf and getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 获取标注命中测试模式.
 *
 */
public enum AnnoHitTestMode {
    HIT_TEST_ALL(0, "Indicates all annotation in the region:区域内的全部标注"),
    HIT_TEST_OTHERS(1, "Indicates all annotation except someone:除某人外的全部标注"),
    HIT_TEST_SOMEONE(2, "Indicates someone's annotation:某人的标注"),
    /**
     * Because this is a regular constant, enumOf(3) returns it rather than null, so a code of 3
     * passes the lookup.
     */
    HIT_TSET_MODE_BUTT(3, "TODO"),;

    AnnoHitTestMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AnnoHitTestMode enumOf(int value) {
        for (AnnoHitTestMode item : AnnoHitTestMode.values()) {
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
