/*
 * Numbers twelve constants with consecutive codes 0 to 11, from CLIENT_DEVICE_UNKNOWN to
 * CLIENT_DEVICE_TV, each with a description; getValue gives the code and enumOf maps a code back.
 */
package com.huawei.hwmsdk.enums;

/**
 * Client device type.
 */
public enum ClientDeviceType {
    /**
     * Code 0 is CLIENT_DEVICE_UNKNOWN, but enumOf never falls back to it: an unlisted code yields
     * null, not this constant.
     */
    CLIENT_DEVICE_UNKNOWN(0, "Indicates client device unknown."),
    CLIENT_DEVICE_PSTN(1, "Indicates client device pstn."),
    CLIENT_DEVICE_HARD(2, "Indicates client device hard."),
    CLIENT_DEVICE_SMARTROOM(3, "Indicates client device smartroom."),
    CLIENT_DEVICE_OTHER(4, "Indicates client device other."),
    CLIENT_DEVICE_TYPE_THIRD(5, "Indicates client device type third."),
    CLIENT_DEVICE_DESKTOP(6, "Indicates client device desktop."),
    CLIENT_DEVICE_MOBILE(7, "Indicates client device mobile."),
    CLIENT_DEVICE_PAD(8, "Indicates client device pad."),
    CLIENT_DEVICE_MINI(9, "Indicates client device mini."),
    CLIENT_DEVICE_WEB(10, "Indicates client device web."),
    CLIENT_DEVICE_TV(11, "Indicates client device tv."),;

    ClientDeviceType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ClientDeviceType enumOf(int value) {
        // Linear scan of up to twelve constants: enumOf(7) returns CLIENT_DEVICE_MOBILE on the
        // eighth comparison, and enumOf(12) checks all twelve before returning null.
        for (ClientDeviceType item : ClientDeviceType.values()) {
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
