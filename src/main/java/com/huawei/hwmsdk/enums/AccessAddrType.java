/*
 * Maps the integer codes 0 to 4 to five access address kinds, each with a bilingual description,
 * and converts between code and constant through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 接入地址类型.
 *
 */
public enum AccessAddrType {
    GLOBAL_PROXY(0, "Indicates global proxy.:全局代理. 用于usg接口"),
    REGION_PROXY(1, "Indicates regin proxy.:regin代理. 用于cms接口"),
    IM_PROXY(2, "Indicates im proxy.:im代理. 用于im接口"),
    HTTP_PROXY(3, "Indicates http proxy.:全局代理. 用于其它http接口"),
    OBS_PROXY(4, "Indicates obs proxy.:全局代理. 用于obs接口"),;

    AccessAddrType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AccessAddrType enumOf(int value) {
        // Scans values(), which returns a fresh copy of the constant array on each call. The codes
        // are distinct, so at most one constant matches: enumOf(3) gives HTTP_PROXY, while 5 or -1
        // return null.
        for (AccessAddrType item : AccessAddrType.values()) {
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
