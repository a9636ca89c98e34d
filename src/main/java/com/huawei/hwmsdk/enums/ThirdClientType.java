/*
 * Maps the native integers 0 and 1 to the pad and mobile third-party client constants, each with a
 * readable description, and converts codes back through enumOf.
 */
package com.huawei.hwmsdk.enums;

/**
 * Third client type.
 */
public enum ThirdClientType {
    THIRD_CLIENT_TYPE_PAD(0, "Indicates third client type pad."),
    THIRD_CLIENT_TYPE_MOBILE(1, "Indicates third client type mobile."),;

    ThirdClientType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ThirdClientType enumOf(int value) {
        // The two values are distinct, so the first match is the only one; any other code, such as
        // 2 or -1, falls through to null.
        for (ThirdClientType item : ThirdClientType.values()) {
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
