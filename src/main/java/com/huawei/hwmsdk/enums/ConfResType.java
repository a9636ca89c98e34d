/*
 * Maps resource type codes to two named constants with descriptions.
 */
package com.huawei.hwmsdk.enums;

public enum ConfResType {
    CONF_RESTYPE_DEFAULT(0, "default:默认"),
    CONF_RESTYPE_SHARE_VMR(3, "share vmr:共享vmr");

    private int value;
    private String description;

    ConfResType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Codes skip from 0 to 3, so enumOf(3) returns CONF_RESTYPE_SHARE_VMR while enumOf(1) or
     * enumOf(2) return null; use getValue, not ordinal(), to get the code.
     */
    public static ConfResType enumOf(int value) {
        ConfResType[] t = ConfResType.values();
        for (ConfResType temp : t)
            if (temp.value == value)
                return temp;
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
