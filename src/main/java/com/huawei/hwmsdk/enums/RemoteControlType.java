/*
 * Enumerates four remote control states, coded 0 to 3. enumOf and getValue convert between the
 * integer code and the constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 远程支持类型
 */
public enum RemoteControlType {

    REMOTE_CONTROL_GET(0, " TODO "),

    REMOTE_CONTROL_DEL(1, " TODO "),

    REMOTE_CONTROL_BE_REJECT(2, " TODO "),

    REMOTE_CONTROL_REQUEST(3, " TODO ");

    private int value;

    private String description;

    RemoteControlType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * This is a linear lookup by code. For example, 2 gives REMOTE_CONTROL_BE_REJECT, and any
     * value outside 0 to 3 returns null.
     */
    public static RemoteControlType enumOf(int value) {
        for (RemoteControlType enumValue : RemoteControlType.values()) {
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
