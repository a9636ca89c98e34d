/*
 * Maps codes 0 to 3 onto four corp-type constants and back; enumOf decodes, getValue encodes and
 * getDescription returns a fixed text.
 */
package com.huawei.hwmsdk.enums;

/**
 * Login corp type.
 */
public enum LoginCorpType {
    LOGIN_CORP_TYPE_FREE(0, "Indicates login corp type free."),
    LOGIN_CORP_TYPE_ENTERPRISE(1, "Indicates login corp type enterprise."),
    LOGIN_CORP_TYPE_PUBLIC_REGISTER(2, "Indicates login corp type public register."),
    LOGIN_CORP_TYPE_PROFESSIONAL(3, "Indicates login corp type professional."),;

    LoginCorpType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static LoginCorpType enumOf(int value) {
        // Matches on the value field; enumOf(3) returns LOGIN_CORP_TYPE_PROFESSIONAL and enumOf(4)
        // returns null.
        for (LoginCorpType item : LoginCorpType.values()) {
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
     * Set once by the constructor and not written anywhere else in the enum.
     */
    private int value;

    private String description;
}
