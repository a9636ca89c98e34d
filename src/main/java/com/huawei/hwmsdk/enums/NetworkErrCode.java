/*
 * Defines the network error codes 1000 to 1003 as enum constants, each keeping its integer code
 * and a description string set by the constructor. enumOf turns a raw code back into its constant,
 * and getValue gives the code.
 */
package com.huawei.hwmsdk.enums;

/**
 * 网络错误码
 */
public enum NetworkErrCode {
    NETWORK_ERR_BEGIN(1000, " TODO "),

    /**
     * [en]Indicates xxxx
     * [cn]xxx
     */
    NETWORK_ERR_UNKNOWN(1001, "[en]Indicates xxxx [cn]xxx"),

    /**
     * [en]Indicates xxxx
     * [cn]xxxx
     */
    NETWORK_ERR_XXX(1002, "[en]Indicates xxxx [cn]xxxx"),

    HWM_NETWORK_ERR_BUTT(1003, " TODO ");

    private int value;

    private String description;

    NetworkErrCode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 通过value获取枚举
     * @param value - 枚举的值
     * @return 获取对应的NetworkErrCode,当为空，返回null
     */
    public static NetworkErrCode enumOf(int value) {
        // enumOf walks values() in declaration order and returns the first constant whose code
        // equals the argument. For example, 1002 yields NETWORK_ERR_XXX, while 999 or 1004 match
        // nothing and fall through to null, so callers must check the result.
        for (NetworkErrCode enumValue : NetworkErrCode.values()) {
            if (enumValue.value == value) {
                return enumValue;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
