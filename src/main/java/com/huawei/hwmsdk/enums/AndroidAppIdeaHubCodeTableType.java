/*
 * Numbers code table types from 0 (default) through 5, with CODE_TABLE_TYPE_END at 6, and converts
 * between code and constant through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 代码表类型.
 *
 */
public enum AndroidAppIdeaHubCodeTableType {
    CODE_TABLE_TYPE_DEFAULT(0, " TODO "),
    CODE_TABLE_TYPE_01(1, " TODO "),
    CODE_TABLE_TYPE_02(2, "TODO"),
    CODE_TABLE_TYPE_03(3, "TODO"),
    CODE_TABLE_TYPE_04(4, "TODO"),
    CODE_TABLE_TYPE_05(5, "TODO"),
    /**
     * END is an ordinary constant, so enumOf(6) returns it instead of null. Only codes below 0 or
     * above 6 yield null.
     */
    CODE_TABLE_TYPE_END(6, "TODO"),;

    AndroidAppIdeaHubCodeTableType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AndroidAppIdeaHubCodeTableType enumOf(int value) {
        // Walks values() in declaration order and stops at the first constant whose code equals
        // the argument.
        for (AndroidAppIdeaHubCodeTableType item : AndroidAppIdeaHubCodeTableType.values()) {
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
